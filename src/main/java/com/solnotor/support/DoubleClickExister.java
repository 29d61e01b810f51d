package com.solnotor.support;

import android.app.Activity;
import android.os.SystemClock;

import com.solnotor.utils.UIUtils;

/**
 * Back-press helper: the first press warns, a second press within {@link #INTERVAL} ms closes the
 * activity.
 */
public class DoubleClickExister {

    private static final long INTERVAL = 2000;
    private long lastClickTime;

    public void checkExit(Activity activity) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            activity.finish();
        } else {
            lastClickTime = now;
            UIUtils.showToast(activity, "再按一次退出程序");
        }
    }
}
