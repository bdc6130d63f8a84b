/*
 * Wraps a list of LogoUri entries. The constructor and the getter pass the list reference through
 * without copying, so changes made through the returned list change this model's contents.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LogoModel
{
    private ArrayList<LogoUri> logoList;

    public LogoModel(ArrayList<LogoUri> logoList)
    {
        super();
        Intrinsics.checkNotNullParameter(logoList, "logoList");
        this.logoList = logoList;
    }

    public final ArrayList<LogoUri> getLogoList()
    {
        return this.logoList;
    }

    public final void setLogoList(ArrayList<LogoUri> logoList)
    {
        Intrinsics.checkNotNullParameter(logoList, "<set-?>");
        this.logoList = logoList;
    }

}
