/*
 * Gson type token for a list of LogoUri, used when reading the logo_models preference.
 */
package com.caldetor.datetimelocationproof.utils;

import com.caldetor.datetimelocationproof.models.LogoUri;

import java.util.ArrayList;

public final class LogoListToken extends com.google.gson.reflect.TypeToken<ArrayList<LogoUri>> {
}
