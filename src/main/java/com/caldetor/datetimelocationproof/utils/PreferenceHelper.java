package com.caldetor.datetimelocationproof.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.models.LogoUri;

import gb.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Every accessor reads and writes the one CALDETOR_PREFS file, opened in MODE_PRIVATE (0).
 */
public final class PreferenceHelper {
    public final SharedPreferences preferences;

    public static final PreferenceHelperFactory factory = new PreferenceHelperFactory();


    public final boolean getBoolean(String str, boolean z) {
        j_2.e("key", str);
        return this.preferences.getBoolean(str, z);
    }

    public final float getFloat(String str, float z) {
        return this.preferences.getFloat(str, z);
    }

    /**
     * The default comes before the key here, unlike getBoolean and getString. putInt2 likewise
     * takes the value first.
     */
    public final int getInt(int i, String str) {
        return this.preferences.getInt(str, i);
    }

    public final String getString(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    /**
     * An unset key falls back to the JSON of an empty list, so callers get an empty list rather
     * than null.
     */
    public final ArrayList<ColorModel> getColorModels2() {
        Gson gson = new Gson();
        Type type = new ColorListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        Object result = gson.fromJson(String.valueOf(this.preferences.getString("colorsList", json)), type);
        j_2.d("gson.fromJson(getColorModels(), type)", result);

        return (ArrayList) result;
    }

    public final ArrayList<ColorModel> getColorModelsBG2() {
        Gson gson = new Gson();
        Type type = new BgColorListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        Object result = gson.fromJson(String.valueOf(this.preferences.getString("colorsListBG", json)), type);
        j_2.d("gson.fromJson(getColorModelsBG(), type)", result);

        return (ArrayList) result;
    }

    public final ArrayList<LogoUri> getLogoModels(Context context) {
        Gson gson = new Gson();
        Type type = new LogoListToken().getType();
        ArrayList arrayList = new ArrayList();

        String json = new Gson().toJson(arrayList);
        String string = this.preferences.getString("logo_models", json);
        j_2.b(string);
        Object result = gson.fromJson(string, type);
        j_2.d("gson.fromJson(getLogoModelsStr(context), type)", result);

        return (ArrayList) result;
    }

    public final void putBoolean2(String str, boolean z) {
        j_2.e("key", str);
        // apply writes to disk in the background. Later reads through these preferences already
        // see the new value.
        this.preferences.edit().putBoolean(str, z).apply();
    }

    public final void putFloat2(String str, float z) {
        this.preferences.edit().putFloat(str, z).apply();
    }

    public final void putInt2(int i, String str) {
        j_2.e("key", str);
        this.preferences.edit().putInt(str, i).apply();
    }

    public final void putString2(String str, String str2) {
        j_2.e("value", str2);
        this.preferences.edit().putString(str, str2).apply();
    }

    public final void saveLogoModels(Context context, ArrayList<LogoUri> arrayList) {
        j_2.e("logoUri", arrayList);
        String json = new Gson().toJson(arrayList);
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putString("logo_models", json).apply();
        edit.apply();
    }

    public final static class PreferenceHelperFactory {

        /**
         * Each call builds a new helper, but all helpers share the same preferences file.
         */
        public final synchronized PreferenceHelper getInstance(Context context) {
            j_2.e("context", context);
            return new PreferenceHelper(context);
        }

    }

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("CALDETOR_PREFS", 0);
    }
}
