/*
 * Handles the set-gesture prompt from AccountAndSafeActivity: the positive button opens
 * LockSetupActivity, and the negative one stores "ok" under "nextGuesture", which
 * checkGestureState reads to stop prompting.
 */
package com.solnotor.ui.setting;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.ui.gesture.LockSetupActivity;
import com.solnotor.utils.PreferencesUtils;

class GesturePromptCallback extends MaterialDialog.ButtonCallback {
    final AccountAndSafeActivity activity;

    GesturePromptCallback(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        activity.startActivity(new Intent(this.activity, LockSetupActivity.class));
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        PreferencesUtils.putString(this.activity, "nextGuesture", "ok");
    }
}
