package com.solnotor.ui;

import android.content.Intent;
import android.os.Bundle;

import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.PreferencesUtils;

/**
 * Launcher: stores the screen resolution that every request sends, then opens the guide on the
 * first run, the gesture lock when a logged-in user has set one, and the main screen otherwise.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void initContent() {
        PreferencesUtils.putString(this, "resolution",
                ActivityUtil.getScreenPixels(this, "W") + "*" + ActivityUtil.getScreenPixels(this, "H"));
        if (PreferencesUtils.getBoolean(this, "isFirstJoin", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (LoginDataWarpper.isLoggedIn(this) && LockerDataWarpper.hasGestureLock(this)) {
            Bundle lockBundle = new Bundle();
            lockBundle.putInt("lockIntent", LockIntent.LAUCH_VERTIFY.ordinal());
            startActivity(new Intent(this, LockActivity.class).putExtra("lockBoundle", lockBundle));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
