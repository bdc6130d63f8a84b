/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Three lists are
 * stored there as JSON strings and rebuilt with Gson and the matching type tokens. Callers get an
 * instance through factory or Companion, which are the same object and hand out a new helper on
 * every call, while all helpers share the same underlying file. Setters write with apply(), and
 * the int methods take the value or default before the key.
 */
package com.caldetor.datetimelocationproof.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.models.LogoUri;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Every accessor reads and writes the one CALDETOR_PREFS file, opened in MODE_PRIVATE (0).
 */
public final class PreferenceHelper {
    public final SharedPreferences preferences;

    public static final PreferenceHelperFactory factory = new PreferenceHelperFactory();
    /**
     * The same object as factory, so both reach the same getInstance.
     */
    public static final PreferenceHelperFactory Companion = factory;
    /**
     * The same object as preferences, assigned in the constructor.
     */
    public final SharedPreferences prefs;

    /**
     * Creates a new helper on every call; nothing is cached.
     */
    public static PreferenceHelper getInstance(Context context) {
        return factory.getInstance(context);
    }


    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getBoolean(key, defaultValue);
    }

    public final float getFloat(String key, float defaultValue) {
        return this.preferences.getFloat(key, defaultValue);
    }

    /**
     * The default comes first and the key second, so getInt(0, "altitude_value_position") yields 0
     * when that key was never written.
     */
    public final int getInt(int defaultValue, String key) {
        return this.preferences.getInt(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    /**
     * Reads the colorsList key. When the key is absent, the default is the JSON text of an empty
     * list, "[]", so the result is an empty list instead of null. Stored text that is not valid
     * JSON makes Gson throw.
     */
    public final ArrayList<ColorModel> getColorModels2() {
        Gson gson = new Gson();
        Type type = new ColorListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        Object result = gson.fromJson(String.valueOf(this.preferences.getString("colorsList", json)), type);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(getColorModels(), type)");

        return (ArrayList) result;
    }

    /**
     * Works like getColorModels2 but for the colorsListBG key.
     */
    public final ArrayList<ColorModel> getColorModelsBG2() {
        Gson gson = new Gson();
        Type type = new BgColorListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        Object result = gson.fromJson(String.valueOf(this.preferences.getString("colorsListBG", json)), type);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(getColorModelsBG(), type)");

        return (ArrayList) result;
    }

    /**
     * Reads the logo_models key written by saveLogoModels, with the same empty-list default.
     */
    public final ArrayList<LogoUri> getLogoModels(Context context) {
        Gson gson = new Gson();
        Type type = new LogoListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        String string = this.preferences.getString("logo_models", json);
        Intrinsics.checkNotNull(string);
        Object result = gson.fromJson(string, type);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(getLogoModelsStr(context), type)");

        return (ArrayList) result;
    }

    public final ArrayList<ColorModel> getColorsList() {
        return getColorModels2();
    }

    public final ArrayList<ColorModel> getBgColorsList() {
        return getColorModelsBG2();
    }

    public final ArrayList<LogoUri> getLogoUris(Context context) {
        return getLogoModels(context);
    }

    /**
     * The plain put methods only forward to their numbered counterparts, which do the writing.
     */
    public final void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public final void putFloat(String key, float value) {
        putFloat2(key, value);
    }

    public final void putInt(int value, String key) {
        putInt2(value, key);
    }

    public final void putString(String key, String value) {
        putString2(key, value);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    public final void putBoolean2(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public final void putFloat2(String key, float value) {
        this.preferences.edit().putFloat(key, value).apply();
    }

    public final void putInt2(int value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences.edit().putInt(key, value).apply();
    }

    /**
     * Only value is null-checked here; the key goes straight to the editor.
     */
    public final void putString2(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.preferences.edit().putString(key, value).apply();
    }

    /**
     * Serialises the whole list to JSON, replacing any list stored before under logo_models.
     */
    public final void saveLogoModels(Context context, ArrayList<LogoUri> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "logoUri");
        String json = new Gson().toJson(arrayList);
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putString("logo_models", json).apply();
        edit.apply();
    }

    public final static class PreferenceHelperFactory {

        /**
         * Synchronized, yet it builds a fresh helper each time. Android returns the same
         * SharedPreferences object for the same file name, so separate helpers see the same
         * values.
         */
        public final synchronized PreferenceHelper getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new PreferenceHelper(context);
        }

        public final PreferenceHelper get(Context context) {
            return getInstance(context);
        }

        public final PreferenceHelper create(Context context) {
            return getInstance(context);
        }

        public final PreferenceHelper invoke(Context context) {
            return getInstance(context);
        }

    }

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("CALDETOR_PREFS", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    // Key first, value second (ColorSelectionFragment's order); the same as putInt(value, key).
    public final void putInt(String key, int value) {
        putInt(value, key);
    }
}
