/*
 * Gson type token for a list of ColorModel, used when reading the colorsList preference.
 */
package com.caldetor.datetimelocationproof.utils;

import com.caldetor.datetimelocationproof.models.ColorModel;

import java.util.ArrayList;

public final class ColorListToken extends com.google.gson.reflect.TypeToken<ArrayList<ColorModel>> {
}
