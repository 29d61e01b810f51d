package com.solnotor.ui.eventActivity;

import android.view.View;
import android.view.animation.Interpolator;

import com.solnotor.support.helper.BaseViewAnimator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import java.util.Iterator;
import java.util.List;

public class YoYo {
	private BaseViewAnimator animator;
	private long duration;
	private long startDelay;
	private List<AnimatorListener> listeners;
	private Interpolator interpolator;
	private View target;

	YoYo(YoYo$AnimationComposer animationComposer) {
		this.animator = animationComposer.animator;
		this.duration = animationComposer.duration;
		this.startDelay = animationComposer.delay;
		this.interpolator = animationComposer.interpolator;
		this.listeners = animationComposer.listeners;
		this.target = animationComposer.target;
	}

	/**
	 * Plays on the target first, then sets duration, interpolator and delay, and finally starts.
	 * The returned animator is already running.
	 */
	final BaseViewAnimator start() {
		this.animator.playOn(this.target);
		// With no setInterpolator call, null is passed on. startDelay is 0 unless the delay field
		// is set directly.
		this.animator.setDuration(this.duration).setInterpolator(this.interpolator).setStartDelay(this.startDelay);
		// Listeners are added on every start. The list comes from the composer, so it may be
		// empty.
		if (this.listeners.size() > 0) {
			Iterator iterator = this.listeners.iterator();

			while (iterator.hasNext()) {
				AnimatorListener listener = (AnimatorListener) iterator.next();
				this.animator.addListener(listener);
			}
		}

		this.animator.start();
		return this.animator;
	}

	public static YoYo$AnimationComposer with(BaseViewAnimator animator) {
		return new YoYo$AnimationComposer(animator);
	}
}
