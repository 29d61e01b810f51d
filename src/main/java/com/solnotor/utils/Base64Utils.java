package com.solnotor.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * Null (as DES.encrypt gives on failure) encodes to an empty string.
     */
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
