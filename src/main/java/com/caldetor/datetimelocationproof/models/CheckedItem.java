package com.caldetor.datetimelocationproof.models;

import gb.Intrinsics;

/**
 * A title with a checked flag; both can change after construction.
 */
public final class CheckedItem
{
    private String title;
    private boolean checked;

    public CheckedItem(String title, boolean checked)
    {
        super();
        Intrinsics.e("title", title);
        this.title = title;
        this.checked = checked;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setTitle(String title)
    {
        Intrinsics.e("<set-?>", title);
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
