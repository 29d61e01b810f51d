package com.solnotor.utils;

import android.content.Context;
import android.os.Build;

public class PhoneUtils {

    /**
     * Maker, model and Android version, sent with the login requests.
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
