package com.solnotor.ui.eventActivity;

import android.view.View;
import android.view.animation.Interpolator;

import com.solnotor.support.helper.BaseViewAnimator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import java.util.ArrayList;
import java.util.List;

public final class YoYo$AnimationComposer {
	BaseViewAnimator animator;
	List<AnimatorListener> listeners = new ArrayList<AnimatorListener>();
	/**
	 * Defaults to 1000 ms. No setter for delay exists here, so it stays 0 unless set directly in
	 * this package.
	 */
	long duration = 1000;
	long delay = 0;
	Interpolator interpolator;
	View target;

	YoYo$AnimationComposer(BaseViewAnimator animator) {
		this.animator = animator;
	}

	public YoYo$AnimationComposer setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public YoYo$AnimationComposer setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	/**
	 * Listeners accumulate. Adding the same one twice registers it twice.
	 */
	public YoYo$AnimationComposer addListener(AnimatorListener listener) {
		this.listeners.add(listener);
		return this;
	}

	public YoYo$YoYoString playOn(View target) {
		this.target = target;
		// Builds and starts in one call. Setters called after this have no effect on the running
		// animation.
		return new YoYo$YoYoString((new YoYo(this)).start(), this.target);
	}

}
