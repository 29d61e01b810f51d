package com.solnotor.ui.eventActivity;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.solnotor.support.helper.BaseViewAnimator;

/**
 * Fades the view out while it rises by a quarter of its height.
 */
public class FadeOutUpAnimator extends BaseViewAnimator {

    @Override
    protected void animateView(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                ObjectAnimator.ofFloat(target, "translationY", 0, -target.getHeight() / 4f));
    }
}
