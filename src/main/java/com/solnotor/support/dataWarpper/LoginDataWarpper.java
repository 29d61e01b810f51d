/*
 * Caches the logged-in user's data: a LoginBean serialised as JSON under the "loginData"
 * preference, plus an in-memory copy of its session id shared by all the static methods.
 * saveLoginBean fills both, and getSessionId lazily refills the memory copy from preferences.
 * clearLoginData empties both, which is what makes isLoggedIn turn false. The mobile number is
 * stored after passing through JniManager.encrypt and is decrypted only by getMobileNumber.
 */
package com.solnotor.support.dataWarpper;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.manager.JniManager;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

/**
 * 登录相关数据缓存
 */
public class LoginDataWarpper
{
    /**
     * Memory copy of the session id. Null means it is not loaded yet or was cleared, and it is
     * read and written under the class lock in the synchronized methods.
     */
    private static String sessionId;

    /**
     * Resets the cached id too, so the next getSessionId call reloads from preferences.
     */
    public static synchronized void clearLoginData(Context context)
    {
        sessionId = null;
        PreferencesUtils.putString(context, "loginData", null);
    }


    public static synchronized void saveLoginBean(Context context, LoginBean bean) {
        // Cached in memory first, so later getSessionId calls skip the preference read.
        sessionId = bean.getData().getSessionId();
        String chars = null;

        // Changes the caller's bean in place: after this call its mobile number holds the value
        // JniManager.encrypt returned.
        chars = JniManager.encrypt(bean.getData().getMobileNumber());
        bean.getData().setMobileNumber(chars);

        PreferencesUtils.putString(context, "loginData", GsonParseUtil.getGson().toJson(bean));
    }

    public static void setShowAddRateType(Context context, String str)
    {
        PreferencesUtils.putString(context, "showAddRateType", str);
    }

    public static synchronized String getSessionId(Context context)
    {
        // Lazy load. A null result (no stored bean, or any exception while reading) leaves the
        // field null, so the next call tries preferences again.
        if (sessionId == null)
        {
            try
            {
                LoginBean bean = getLoginBean(context);
                if (bean != null)
                {
                    sessionId = bean.getData().getSessionId();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return sessionId;
    }

    public static synchronized void updateLoginBean(Context context, LoginBean bean)
    {
        // Writes the bean as given: the mobile number is not encrypted here, and the memory
        // session id is left unchanged.
        PreferencesUtils.putString(context, "loginData", GsonParseUtil.getGson().toJson(bean));
    }

    public static void setStudent(Context context, String string)
    {
        PreferencesUtils.putString(context, "isStudent", string);
    }

    public static LoginBean getLoginBean(Context context)
    {
        LoginBean infoBean = null;
        // Any exception while reading or parsing is printed and null is returned. This method does
        // not take the class lock.
        try
        {
            String data = PreferencesUtils.getString(context, "loginData");
            infoBean = GsonParseUtil.parseBean(data, LoginBean.class);
            if(infoBean == null) {
                return null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return infoBean;
        }
        return infoBean;
    }

    public static void setOwnerActivityId(Context context, String str)
    {
        PreferencesUtils.putString(context, "ownerActivityId", str);
    }

    public static String getMobileNumber(Context context) {
        LoginBean bean = LoginDataWarpper.getLoginBean(context);
        if (bean == null) {
            return null;
        }
        // Logs the stored, still-encrypted value before decrypting it.
        LogUtils.debug(bean.getData().getMobileNumber());
        String chars = JniManager.decrypt(bean.getData().getMobileNumber());
        return chars;
    }

    public static String getPassword(Context context)
    {
        LoginBean bean = LoginDataWarpper.getLoginBean(context);
        if (bean == null) {
            return null;
        }
        // Returned as stored; unlike the mobile number, it does not go through JniManager.
        return bean.getData().getPassword();
    }

    public static boolean isLoggedIn(Context context)
    {
        // True only for a non-empty session id, so an empty string counts as logged out.
        return !TextUtils.isEmpty(getSessionId(context));
    }

    public static String getShowAddRateType(Context context)
    {
        // Returns "3" when nothing has been set.
        return PreferencesUtils.getString(context, "showAddRateType", "3");
    }

    public static String getOwnerActivityId(Context context)
    {
        // Returns "0" when nothing has been set.
        return PreferencesUtils.getString(context, "ownerActivityId", "0");
    }
}
