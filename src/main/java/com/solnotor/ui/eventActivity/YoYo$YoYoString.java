package com.solnotor.ui.eventActivity;

import android.view.View;

import com.solnotor.support.helper.BaseViewAnimator;

/**
 * Only holds the started animator and its target. It has no methods of its own.
 */
public final class YoYo$YoYoString {
	private BaseViewAnimator animator;
	private View target;

	YoYo$YoYoString(BaseViewAnimator animator, View target) {
		this.target = target;
		this.animator = animator;
	}

}
