package com.solnotor.ui.widget.datepicker;

import android.animation.ValueAnimator;

/**
 * Fades one cell of the selected week in: its alpha runs from 0 to 255 once per selection.
 */
public class CellAnimator {
    private final ValueAnimator animator = ValueAnimator.ofInt(0, 255);
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private int alpha;
    private boolean started;

    public CellAnimator() {
        animator.setDuration(CalendarView.animationDuration);
        animator.addUpdateListener(animation -> {
            alpha = (int) animation.getAnimatedValue();
            if (updateListener != null) {
                updateListener.onAnimationUpdate(animation);
            }
        });
    }

    public int getAlpha() {
        return alpha;
    }

    public void setUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * CalendarView asks for the start on every frame its stagger animator shows this cell, so
     * only the first call after a reset starts the fade.
     */
    public void start() {
        if (!started) {
            started = true;
            animator.start();
        }
    }

    public void reset() {
        animator.cancel();
        started = false;
        alpha = 0;
    }
}
