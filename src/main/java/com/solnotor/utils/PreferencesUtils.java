/*
 * Each method opens the same private preferences file and reads or writes one typed value by key.
 * The getters without a default fall back to null, -1 or false.
 */
package com.solnotor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnotor.manager.AppConfig;

/**
 * SharedPreferences access on the file that {@link AppConfig#DEFAULT_SP_NAME} names.
 */
public class PreferencesUtils {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(AppConfig.DEFAULT_SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Null when the key has never been stored.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // A key stored under another type makes SharedPreferences throw ClassCastException.
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() writes synchronously and returns whether the value reached storage, and each
        // put method passes that result back.
        return preferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // False when the key has never been stored.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }
}
