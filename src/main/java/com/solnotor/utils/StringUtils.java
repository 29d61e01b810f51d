/*
 * Resolves the id against the context's current locale and configuration.
 */
package com.solnotor.utils;

import android.content.Context;

/**
 * String resources by id.
 */
public class StringUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
