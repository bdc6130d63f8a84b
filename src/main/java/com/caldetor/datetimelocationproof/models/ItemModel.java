/*
 * Mutable pairing of a non-null title with a long id. Nothing here checks the id or keeps ids
 * unique.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class ItemModel
{
    private String title;
    private long id;

    /**
     * The id is stored as given, so any long is accepted, including 0 and negative values.
     */
    public ItemModel(String title, long id)
    {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.id = id;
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

    public final long getId()
    {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
