package com.solnotor.support.anim;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.solnotor.support.helper.BaseViewAnimator;

/**
 * The view animations that AnimPlayer plays; each call gives a new animator.
 */
public enum Techniques {

    /** Moves the view left and right a few times with a falling swing, as a warning. */
    Shake {
        @Override
        public BaseViewAnimator getAnimator() {
            return new BaseViewAnimator() {
                @Override
                protected void animateView(View target) {
                    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "translationX",
                            0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
                }
            };
        }
    };

    public abstract BaseViewAnimator getAnimator();
}
