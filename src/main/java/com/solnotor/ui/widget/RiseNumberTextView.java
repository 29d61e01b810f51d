/*
 * A TextView that counts its text up from 0 to a target number over one second using a
 * ValueAnimator. setNumber stores the target and resets the start, and start() launches the float
 * or int animator unless one is already running. Each frame rewrites the text, using the pattern
 * ##0.00 in float mode, and the frame whose fraction reaches 1 clears the running flag and calls
 * the EndListener.
 */
package com.solnotor.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solnotor.utils.TextUtil;

public class RiseNumberTextView extends TextView {
    static final int digitLimits[] = {10 - 1, 100 - 1, 1000 - 1, 10000 - 1, 100000 - 1, 1000000 - 1, 10000000 - 1, 100000000 - 1, 1000000000 - 1, Integer.MAX_VALUE};

    /**
     * Set to running in start() and back to limbo on the final frame; it blocks overlapping runs.
     */
    int animating = limbo;
    float endValue;
    private long duration = 1000;
    private float start;
    /**
     * Chooses which animator start() launches; setNumber sets float mode.
     */
    private int mode = mode_float;

    private final static int limbo = 0;
    private final static int running = 1;
    private final static int mode_int = 1;
    private final static int mode_float = 2;
    boolean formatDecimals = true;

    EndListener endListener = null;//结束事件

    public interface EndListener {
        public void onEnd();
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

    }

    /**
     * Each frame, the animated Float's string is parsed and formatted. When that string matches
     * endValue's, the text is formatted from endValue itself, so the last frame shows the exact
     * target. Both branches of the formatDecimals test do the same work.
     */
    private void startFloatAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (formatDecimals == true) {

                    setText("" + TextUtil.getDecimalFormat("##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue+"")){
                    setText(TextUtil.getDecimalFormat("##0.00").format(Double.parseDouble(endValue+"")));}
                } else {
                    setText("" + TextUtil.getDecimalFormat("##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    if (animation.getAnimatedValue().toString().equalsIgnoreCase(endValue+"")){
                        setText(TextUtil.getDecimalFormat("##0.00").format(Double.parseDouble(endValue+"")));}
                }
                // Completion is detected inside the update listener. The flag is cleared before
                // onEnd runs, so the listener may call start() again.
                if (animation.getAnimatedFraction() >= 1f) {
                    animating = limbo;
                    if (null != endListener) {
                        endListener.onEnd();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    private void startIntAnimation() {
        // The casts truncate toward zero, so a target of 9.99 counts to 9.
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) start, (int) endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1f) {
                    animating = limbo;
                    if (null != endListener) {
                        endListener.onEnd();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Returns this so calls chain, as in setNumber(x).start(); each run counts from 0.
     */
    public RiseNumberTextView setNumber(float endNumber) {
        System.out.println(endNumber);
        this.endValue = endNumber;
        mode = mode_float;
        start = 0;
        return this;
    }


    public boolean isAnimating() {
        return this.animating == running;
    }

    /**
     * A call made while an animation runs is ignored rather than restarting it.
     */
    public void start() {
        if (isAnimating()) {
            //do nothing
        } else {
            animating = running;
            if (mode == mode_int) {
                startIntAnimation();
            } else {
                startFloatAnimation();
            }
        }

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * The listener fires once per completed run, on the animation's final frame.
     */
    public void setOnEnd(EndListener endListener) {
        this.endListener = endListener;
    }
}
