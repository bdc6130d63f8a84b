/*
 * Describes one row of a list: an identifier, a title, either subtitle text or an array of
 * CheckedItem sub-entries, a position, checked and expanded flags, and a view type. The array
 * constructor delegates to the string constructor with "-" as the subtitle and then fills
 * subTitleArr. The string constructor leaves subTitleArr null, and getSubTitleArr then throws
 * rather than returning null.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class FileNameModel
{
    private String identifier;
    private String title;
    private String subTitle;
    private int position;
    private boolean checked;
    private boolean expanded;
    private int viewType;
    /**
     * Public, so it can be read or written directly, skipping both the null check in
     * setSubTitleArr and the uninitialized check in getSubTitleArr.
     */
    public CheckedItem[] subTitleArr;

    public FileNameModel(String identifier, String title, CheckedItem[] subTitleArr, int position, boolean checked,
                         boolean expanded, int viewType)
    {
        // Java requires this(...) to come first, so the delegate has already rejected a null
        // identifier or title before these lines run. Only the subTitleArr check below can newly
        // fail.
        this(identifier, title, "-", position, checked, expanded, viewType);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitleArr, "subTitleArr");
        this.subTitleArr = subTitleArr;
    }

    public FileNameModel(String identifier, String title, String subTitle,
                         int position, boolean checked, boolean expanded, int viewType)
    {
        super();
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.identifier = identifier;
        this.title = title;
        this.subTitle = subTitle;
        this.position = position;
        this.checked = checked;
        this.expanded = expanded;
        this.viewType = viewType;
    }

    public final String getIdentifier()
    {
        return this.identifier;
    }

    public final void setIdentifier(String identifier)
    {
        Intrinsics.checkNotNullParameter(identifier, "<set-?>");
        this.identifier = identifier;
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

    public final String getSubTitle()
    {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle)
    {
        Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
        this.subTitle = subTitle;
    }

    public final int getPosition()
    {
        return this.position;
    }

    public final void setPosition(int position)
    {
        this.position = position;
    }

    public final boolean getChecked()
    {
        return this.checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public final boolean getExpanded()
    {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public final int getViewType()
    {
        return this.viewType;
    }

    public final void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

    public final CheckedItem[]  getSubTitleArr()
    {
        // Copied into a local so that the null test and the return use the same reference.
        CheckedItem[] subTitleArr = this.subTitleArr;
        if (subTitleArr == null) {
            // This call always throws UninitializedPropertyAccessException. The throw null after
            // it only satisfies the compiler's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("subTitleArr");
            throw null;
        }

        return subTitleArr;
    }

    public final void setSubTitleArr(CheckedItem[] subTitleArr)
    {
        Intrinsics.checkNotNullParameter(subTitleArr, "<set-?>");
        this.subTitleArr = subTitleArr;
    }
}
