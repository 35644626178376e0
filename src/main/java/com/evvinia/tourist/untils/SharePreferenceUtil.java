/*
 * Keeps the user's values in one private SharedPreferences file; each call opens it by name and
 * each setter writes with commit, so the value is on disk when the call returns and the calling
 * thread waits for it.
 */
package com.evvinia.tourist.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage for the signed-in user's data, kept in one preferences file.
 */
public class SharePreferenceUtil {
    private static final String SP_NAME = "spNameUser";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String getStringData(Context context, String key) {
        // A missing key reads as "" here, 0 for ints and false for booleans, so a stored empty or
        // zero value looks the same as no value.
        return sp(context).getString(key, "");
    }

    public static void setIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static int getIntData(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleangData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void cleanData(Context context, String key) {
        // Removes only this key; the other entries in the file stay.
        sp(context).edit().remove(key).commit();
    }
}
