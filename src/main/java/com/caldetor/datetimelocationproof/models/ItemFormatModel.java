/*
 * Holds a title, a subtitle and an Integer resource id. Every constructor path ends in the
 * two-string constructor, which does the null checks and sets resourceId to 0. The other
 * constructors then overwrite the fields it set.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemFormatModel
{
    private String title;
    private String subTitle;
    /**
     * Declared as Integer, so setResourceId can store null, although every constructor stores a
     * number.
     */
    private Integer resourceId;

    public ItemFormatModel(String subTitle)
    {
        // With only a subtitle given, the title becomes "-". Assigning subTitle again stores the
        // value the delegate already set.
        this("-", subTitle);
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.subTitle = subTitle;
    }

    public ItemFormatModel(String title, String subTitle)
    {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.subTitle = subTitle;
        this.resourceId = 0;
    }

    public ItemFormatModel(String title, String subTitle, int resourceId)
    {
        // Delegates with "-" as the subtitle and then replaces title, subtitle and resourceId. For
        // example, ("Date", "dd/MM", 5) ends with subtitle "dd/MM" and resourceId 5 rather than 0.
        this(title, "-");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.subTitle = subTitle;
        this.resourceId = resourceId;
    }

    // bit 0 of the mask means the title was omitted and defaults to "-"
    public ItemFormatModel(String title, String subTitle, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 or 3 with title "x" gives title "-". Mask 0 or 2 keeps "x", since
        // only bit 0 is tested.
        this((mask & 1) != 0 ? "-" : title, subTitle);
    }

    public final Integer getResourceId() {
        return this.resourceId;
    }

    public final void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
        this.subTitle = subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
