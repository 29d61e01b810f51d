/*
 * Treats a non-empty stored session id as logged in, and opens the login screen when there is
 * none.
 */
package com.solnotor.support.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;

public class LoginChecker {
    /**
     * On false the login activity has already been started, so callers should stop the action this
     * check guards.
     */
    public boolean checkAndProcess(Context context) {
        if (!hasLogined(context)) {
            goToLogin(context);
            return false;
        }else{
            return true;
        }
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, CaiShenLoginActivity.class);
        context.startActivity(intent);
    }

    public static boolean hasLogined(Context context) {
        // A null session id and an empty one both count as logged out.
        return !TextUtils.isEmpty(LoginDataWarpper.getSessionId(context));
    }

}
