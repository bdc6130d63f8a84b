package com.caldetor.datetimelocationproof.models;

import gb.Intrinsics;

import java.util.ArrayList;

/**
 * The list is stored and returned as the same reference, so changes made through getLogoList()
 * change this model.
 */
public final class LogoModel
{
    private ArrayList<LogoUri> logoList;

    public LogoModel(ArrayList<LogoUri> logoList)
    {
        super();
        Intrinsics.e("logoList", logoList);
        this.logoList = logoList;
    }

    public final ArrayList<LogoUri> getLogoList()
    {
        return this.logoList;
    }

    public final void setLogoList(ArrayList<LogoUri> logoList)
    {
        Intrinsics.e("<set-?>", logoList);
        this.logoList = logoList;
    }

}
