/*
 * Click listener for the share button that opens a share popup built from the activity's share
 * items.
 */
package com.solnotor.ui.eventActivity;

import android.view.View;

import com.solnotor.ui.userInfo.SharePopWindow;

class WheelWebViewActivity$2 implements View.OnClickListener {
    final WheelWebViewActivity activity;

    WheelWebViewActivity$2(WheelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 80 is Gravity.BOTTOM, so the popup anchors to the bottom of the decor view with no
        // offset.
        new SharePopWindow(this.activity, true, null, this.activity.shareItems).showAtLocation(this.activity.getWindow().getDecorView(), 80, 0, 0);
    }
}
