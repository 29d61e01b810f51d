/*
 * Click listener for the back icon that closes the feedback screen by finishing the activity it
 * holds.
 */
package com.solnotor.ui.setting;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    CloseClickListener(FeedBackActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
