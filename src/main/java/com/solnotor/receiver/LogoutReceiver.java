/*
 * Handles a logout broadcast. Only when the intent's "logout" extra equals "ok" does it wipe the
 * cached login data and then post a LogoutEvent to EventBus subscribers.
 */
package com.solnotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LogoutEvent;

import de.greenrobot.event.EventBus;

/**
 * 注销登录广播接收器
 */
public class LogoutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String logout = intent.getStringExtra("logout");
        // Comparing from the literal lets a missing extra (null) fall through, so any other
        // broadcast is ignored.
        if("ok".equals(logout)){
            LoginDataWarpper.clearLoginData(context);
            // Posted after clearing, so subscribers that check isLoggedIn already see no session.
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
