/*
 * Pairs a logo location string with a selected flag, and both can be changed after construction.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class LogoUri
{
    private String logoUri;
    private boolean selected;

    public LogoUri(String logoUri, boolean selected)
    {
        super();
        Intrinsics.checkNotNullParameter(logoUri, "logoUri");
        this.logoUri = logoUri;
        this.selected = selected;
    }

    public final String getLogoUri()
    {
        return this.logoUri;
    }

    public final void setLogoUri(String logoUri)
    {
        Intrinsics.checkNotNullParameter(logoUri, "<set-?>");
        this.logoUri = logoUri;
    }

    public final boolean getSelected()
    {
        return this.selected;
    }

    public final void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Wraps the uri and the flag in braces. For example, "logo.png" with selected true gives
     * "{logo.png - true}", which keeps entries distinct when a list of them is printed.
     */
    @Override
    public String toString()
    {
        return "{"+logoUri+" - "+selected+"}";
    }

}
