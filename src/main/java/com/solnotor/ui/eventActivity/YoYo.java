/*
 * Fluent builder for starting a BaseViewAnimator on a view. with wraps an animator in an
 * AnimationComposer, whose setters record the duration, interpolator and listeners. playOn sets
 * the target, copies those settings into a YoYo and starts it at once. It returns a YoYoString
 * that holds the animator and the target.
 */
package com.solnotor.ui.eventActivity;

import android.view.View;
import android.view.animation.Interpolator;

import com.solnotor.support.helper.BaseViewAnimator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;

public class YoYo {
	private BaseViewAnimator animator;
	private long duration;
	private long startDelay;
	private List<AnimatorListener> listeners;
	private Interpolator interpolator;
	private View target;

	/**
	 * Copies references, not contents: the listener list is the composer's own list.
	 */
	YoYo(AnimationComposer animationComposer) {
		this.animator = animationComposer.animator;
		this.duration = animationComposer.duration;
		this.startDelay = animationComposer.delay;
		this.interpolator = animationComposer.interpolator;
		this.listeners = animationComposer.listeners;
		this.target = animationComposer.target;
	}

	/**
	 * Order is fixed: playOn binds the target, then duration, interpolator and delay are applied,
	 * then listeners are added, and only then does start run.
	 */
	final BaseViewAnimator start() {
		this.animator.playOn(this.target);
		this.animator.setDuration(this.duration).setInterpolator(this.interpolator).setStartDelay(this.startDelay);
		// An empty list skips the loop; each listener is added once per start call.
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

	public static AnimationComposer with(BaseViewAnimator animator) {
		return new AnimationComposer(animator);
	}

    public static final class AnimationComposer {
    	BaseViewAnimator animator;
    	List<AnimatorListener> listeners = new ArrayList<AnimatorListener>();
    	/**
    	 * Defaults are 1000 ms duration and zero delay; delay has no setter here, so it stays 0
    	 * unless set directly from within the package.
    	 */
    	long duration = 1000;
    	long delay = 0;
    	Interpolator interpolator;
    	View target;

    	AnimationComposer(BaseViewAnimator animator) {
    		this.animator = animator;
    	}

    	public AnimationComposer setDuration(long duration) {
    		this.duration = duration;
    		return this;
    	}

    	public AnimationComposer setInterpolator(Interpolator interpolator) {
    		this.interpolator = interpolator;
    		return this;
    	}

    	public AnimationComposer addListener(AnimatorListener listener) {
    		this.listeners.add(listener);
    		return this;
    	}

    	public YoYoString playOn(View target) {
    		this.target = target;
    		// The animation starts before this returns, so setters called afterwards on the
    		// composer do not affect it.
    		return new YoYoString((new YoYo(this)).start(), this.target);
    	}

    }

    public static final class YoYoString {
    	private BaseViewAnimator animator;
    	private View target;

    	/**
    	 * Holds the started animator and its view, and exposes no methods.
    	 */
    	YoYoString(BaseViewAnimator animator, View target) {
    		this.target = target;
    		this.animator = animator;
    	}

    }
}
