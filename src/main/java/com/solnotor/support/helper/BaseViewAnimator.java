/*
 * Base for reusable view animations built on the nineoldandroids AnimatorSet held by each
 * instance. A subclass fills that set in animateView. playOn first resets the target's transform
 * properties and then calls animateView, while start applies the stored duration and starts the
 * set. So playOn should come before start. The setters return this so calls can be chained.
 */
package com.solnotor.support.helper;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class BaseViewAnimator
{

    /**
     * Defaults to 1000. It is kept here and copied onto the set only in startAnimation, so
     * setDuration must be called before start to take effect.
     */
    private long duration = 1000;
    private AnimatorSet animatorSet = new AnimatorSet();

    public BaseViewAnimator setDuration(long duration)
    {
        this.duration = duration;
        return this;
    }

    public BaseViewAnimator setInterpolator(Interpolator interpolator)
    {
        // Unlike duration, the interpolator, listeners and start delay go straight onto the set.
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseViewAnimator addListener(AnimatorListener listener)
    {
        animatorSet.addListener(listener);
        return this;
    }

    public void start()
    {
        startAnimation();
    }

    protected abstract void animateView(View target);


    public BaseViewAnimator setStartDelay(long delay)
    {
        getAnimatorSet().setStartDelay(delay);
        return this;
    }

    public BaseViewAnimator playOn(View view)
    {
        // The reset runs before animateView, so each run starts from alpha 1, scale 1 and no
        // translation or rotation, whatever an earlier animation left behind.
        resetView(view);
        animateView(view);
        return this;
    }

    public void startAnimation()
    {
        if (animatorSet != null)
        {
            animatorSet.setDuration(duration);
            if (animatorSet != null)
            {
                animatorSet.start();
            }

        }
    }

    public AnimatorSet getAnimatorSet()
    {
        return animatorSet;
    }

    public void resetView(View view)
    {
        // A null view is skipped.
        if (view != null)
        {
            ViewHelper.setAlpha(view, 1);
            ViewHelper.setScaleX(view, 1);
            ViewHelper.setScaleY(view, 1);
            ViewHelper.setTranslationX(view, 0);
            ViewHelper.setTranslationY(view, 0);
            ViewHelper.setRotation(view, 0);
            ViewHelper.setRotationY(view, 0);
            ViewHelper.setRotationX(view, 0);
            // The pivot is the centre of the measured size: a 200 by 100 view pivots at (100, 50).
            // A view not yet measured reports 0 and pivots at its top-left corner.
            ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2.0f);
            ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2.0f);
        }
    }
}
