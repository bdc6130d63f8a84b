/*
 * Mutable pair of a non-null title and a checked flag; FileNameModel holds an array of these in
 * subTitleArr.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedItem
{
    private String title;
    private boolean checked;

    public CheckedItem(String title, boolean checked)
    {
        super();
        // A null title throws here, before any field is assigned, so a constructed item never
        // holds a null title.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.checked = checked;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setTitle(String title)
    {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final boolean getChecked()
    {
        return this.checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }
}
