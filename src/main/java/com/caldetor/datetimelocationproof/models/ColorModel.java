/*
 * Holds a color int together with its hex code text. The two fields are set independently, so
 * nothing here keeps them matching.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class ColorModel
{
    private int color;

    private String hexCode;

    public ColorModel(int color, String hexCode)
    {
        super();
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        this.color = color;
        this.hexCode = hexCode;
    }

    public final int getColor()
    {
        return this.color;
    }

    public final void setColor(int color)
    {
        this.color = color;
    }

    public final String getHexCode()
    {
        return this.hexCode;
    }

    public final void setHexCode(String hexCode)
    {
        Intrinsics.checkNotNullParameter(hexCode, "<set-?>");
        this.hexCode = hexCode;
    }

    /**
     * Joins the two fields with " - ". For example, color -16777216 with hex "#000000" gives
     * "-16777216 - #000000".
     */
    @Override
    public String toString(){
        return color+" - "+hexCode;
    }

}
