/*
 * Drives auto-rotation: a what 0 message moves the ViewPager forward one page with animation, then
 * schedules the next such message 5000 ms later, so rotation repeats until the messages are
 * removed.
 */
package com.solnotor.ui.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class RotateViewPager$MyHandler extends Handler {

	final RotateViewPager pager;

	RotateViewPager$MyHandler(RotateViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;

		case 0:
			int next = this.pager.viewPager.getCurrentItem() + 1;
			this.pager.viewPager.setCurrentItem(next, true);
			RotateViewPager.postNextPage(this.pager, 5000L);
			break;
		}
	}
}
