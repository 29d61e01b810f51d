/*
 * Reads and writes gesture-lock settings through PreferencesUtils: the lock key string, a
 * need-login flag and a wrong-attempt counter, each under its own fixed key. All methods are
 * static and take the Context used for preference access.
 */
package com.solnotor.support.dataWarpper;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.utils.PreferencesUtils;

/**
 * 手势密码相关数据缓存
 */
public class LockerDataWarpper {
    static String lockKey = "lock_key";
    static String needLoginKey = "needLogin";
    static String gestureWrongCountKey = "gesture_wrong_count";

    public static void setGestureWrongCount(Context context, int count) {
        PreferencesUtils.putInt(context, gestureWrongCountKey, count);
    }

    public static void setLockKey(Context context, String lockKeyStr) {
        PreferencesUtils.putString(context, lockKey, lockKeyStr);
    }

    public static boolean hasGestureLock(Context context) {
        // A lock counts as present whenever a non-empty key string is stored; an empty or absent
        // value means no lock.
        return !TextUtils.isEmpty(getLockKey(context));
    }

    public static boolean setNeedLogin(Context context, boolean needLogin) {
        // Returns the boolean reported by PreferencesUtils.putBoolean.
        return PreferencesUtils.putBoolean(context, needLoginKey, needLogin);
    }

    public static String getLockKey(Context context) {
        return PreferencesUtils.getString(context, LockerDataWarpper.lockKey);
    }

    public static int getGestureWrongCount(Context context) {
        // Falls back to 5 when no count has been stored.
        return PreferencesUtils.getInt(context, gestureWrongCountKey, 5);
    }

    public static boolean isNeedLogin(Context context) {
        // Falls back to false when the flag was never stored.
        return PreferencesUtils.getBoolean(context, needLoginKey, false);
    }
}
