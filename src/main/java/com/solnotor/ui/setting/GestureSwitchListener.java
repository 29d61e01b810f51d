/*
 * Reacts to the gesture checkbox. Turning it off starts LockActivity in CLOSE_VERTIFY mode to
 * confirm removal, and turning it on starts LockSetupActivity only when no lock is stored yet.
 * Either way, the gesture row is shown or hidden at once to match the box, before the lock screens
 * report back by event.
 */
package com.solnotor.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.ui.gesture.LockSetupActivity;

class GestureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AccountAndSafeActivity activity;

    GestureSwitchListener(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {

            Intent intent = new Intent(this.activity, LockActivity.class);
            Bundle bdl = new Bundle();
            bdl.putInt("lockIntent", LockIntent.CLOSE_VERTIFY.ordinal());
            intent.putExtra("lockBoundle", bdl);
            this.activity.startActivity(intent);

        } else {
            // Skipping setup when a lock already exists keeps programmatic checks, such as the one
            // in checkGestureState, from reopening setup.
            if (!LockerDataWarpper.hasGestureLock(this.activity)) {
                this.activity.startActivity(new Intent(this.activity, LockSetupActivity.class));
            }
        }
        this.activity.gestureLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
