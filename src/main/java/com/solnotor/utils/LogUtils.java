/*
 * Four methods write one message at debug, verbose, info or error priority, and logException also
 * writes the stack trace.
 */
package com.solnotor.utils;

import android.util.Log;

import com.solnotor.manager.AppConfig;

/**
 * Log output under the tag that {@link AppConfig#DEFAULT_TAG} names.
 */
public class LogUtils {

    public static void debug(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(AppConfig.DEFAULT_TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.v(AppConfig.DEFAULT_TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(AppConfig.DEFAULT_TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(AppConfig.DEFAULT_TAG, String.valueOf(msg));
    }

    public static void logException(Throwable e) {
        // The message is the throwable's toString(), or "null" for a null throwable.
        Log.e(AppConfig.DEFAULT_TAG, String.valueOf(e), e);
    }
}
