/*
 * Gson type token for a list of ColorModel, used when reading background colours.
 */
package com.caldetor.datetimelocationproof.utils;

import com.caldetor.datetimelocationproof.models.ColorModel;

import java.util.ArrayList;

public final class BgColorListToken extends com.google.gson.reflect.TypeToken<ArrayList<ColorModel>> {
}
