/*
 * JSON conversion both ways through the Gson that GsonParseUtil.getGson() returns.
 */
package com.solnotor.utils;

public class GsonUtils {

    public static String toJson(Object object) {
        return GsonParseUtil.getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonParseUtil.getGson().fromJson(json, cls);
    }
}
