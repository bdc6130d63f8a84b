/*
 * Mutable wrapper around one date format string. Both the constructor and the setter pass the
 * value through Intrinsics.e before storing it.
 */
package com.caldetor.datetimelocationproof.models;

import gb.Intrinsics;

public final class DateFormatModel
{
    private String dateFormat;

    public DateFormatModel(String dateFormat)
    {
        super();
        Intrinsics.e("dateFormat", dateFormat);
        this.dateFormat = dateFormat;
    }

    public final String getDateFormat()
    {
        return this.dateFormat;
    }

    public final void setDateFormat(String dateFormat)
    {
        Intrinsics.e("<set-?>", dateFormat);
        this.dateFormat = dateFormat;
    }
}
