package com.solnotor.ui;

import android.content.Intent;

import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.PreferencesUtils;

/**
 * Launcher: stores the screen resolution that every request sends, then opens the guide on the
 * first run and the main screen after it.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void initContent() {
        PreferencesUtils.putString(this, "resolution",
                ActivityUtil.getScreenPixels(this, "W") + "*" + ActivityUtil.getScreenPixels(this, "H"));
        if (PreferencesUtils.getBoolean(this, "isFirstJoin", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
