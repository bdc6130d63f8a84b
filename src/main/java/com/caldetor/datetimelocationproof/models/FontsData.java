/*
 * Holds one mutable font name string, and both the constructor and the setter throw on a null
 * name.
 */
package com.caldetor.datetimelocationproof.models;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the name is kept; the typeface argument is only checked for null.
 */
public final class FontsData
{
    private String typeFaceName;

    public FontsData(String typeFaceName, Typeface typeface)
    {
        super();
        Intrinsics.checkNotNullParameter(typeFaceName, "typeFaceName");
        // A caller must pass a real Typeface even when only the name is wanted, because null is
        // rejected here.
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.typeFaceName = typeFaceName;
    }

    public final String getTypeFaceName() {
        return this.typeFaceName;
    }

    public final void setTypeFaceName(String typeFaceName) {
        Intrinsics.checkNotNullParameter(typeFaceName, "<set-?>");
        this.typeFaceName = typeFaceName;
    }
}
