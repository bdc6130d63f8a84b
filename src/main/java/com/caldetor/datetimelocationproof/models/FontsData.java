package com.caldetor.datetimelocationproof.models;

import android.graphics.Typeface;

import gb.Intrinsics;

/**
 * Only the name is kept; the typeface argument is passed to Intrinsics.e and then dropped.
 */
public final class FontsData
{
    private String typeFaceName;

    public FontsData(String typeFaceName, Typeface typeface)
    {
        super();
        Intrinsics.e("typeFaceName", typeFaceName);
        Intrinsics.e("typeface", typeface);
        this.typeFaceName = typeFaceName;
    }

    public final String getTypeFaceName() {
        return this.typeFaceName;
    }

    public final void setTypeFaceName(String typeFaceName) {
        Intrinsics.e("<set-?>", typeFaceName);
        this.typeFaceName = typeFaceName;
    }
}
