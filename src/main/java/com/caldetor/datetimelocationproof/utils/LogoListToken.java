package com.caldetor.datetimelocationproof.utils;

import com.caldetor.datetimelocationproof.models.LogoUri;

import java.util.ArrayList;

/**
 * Its getType supplies the ArrayList<LogoUri> type to Gson.
 */
public final class LogoListToken extends h9.a_2<ArrayList<LogoUri>> {
}
