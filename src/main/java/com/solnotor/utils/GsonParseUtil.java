/*
 * Parses JSON strings into a bean or a typed list through one lazily created Gson instance shared
 * by all calls.
 */
package com.solnotor.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonParseUtil {

  private static Gson gson;

  public static Gson getGson() {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }

  /**
   * Null or empty input and any Gson error both surface as a plain Exception; the parse error's
   * cause is dropped, leaving only a fixed message.
   */
  public static <T> T parseBean(String responseString, Class<T> bean) throws Exception {
    if (TextUtils.isEmpty(responseString)) {
      throw new Exception("ResponseString cannot be null or empty");
    }
    T t;
    try {
      t = getGson().fromJson(responseString, bean);
    } catch (Exception e) {
      throw new Exception("Parse bean from responseString error");
    }
    return t;
  }

  public static <T> List<T> parseList(String responseString, TypeToken<List<T>> typeToken)
      throws Exception {
    if (TextUtils.isEmpty(responseString)) {
      throw new Exception("ResponseString cannot be null or empty");
    }
    List<T> list;
    try {
      // The TypeToken carries the element type, so Gson builds a List whose elements are real T
      // objects.
      Type type = typeToken.getType();

      list = getGson().fromJson(responseString, type);
    } catch (Exception e) {
      throw new Exception("Parse bean from responseString error");
    }
    return list;
  }
}
