/*
 * A SeekBar that forwards progress changes to one stored listener and reports the starting
 * progress once, after the first layout, so a paired view can take its position before any user
 * input. getCurrentProgressX turns progress into an x coordinate with the same step spacing
 * ScaleView uses for its regions. The one-argument constructor does not register the first-layout
 * report.
 */
package com.solnotor.support.libs.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.solnotor.utils.LogUtils;

public class SeekBarView extends SeekBar {

    OnSeekBarChangeListener changeListener;

    public SeekBarView(Context context) {
        super(context);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener();
    }

    /**
     * This constructor, like the two-argument one, registers the first-layout callback.
     */
    public SeekBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerLayoutListener();
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    // This flag belongs to the anonymous listener, so the report happens only
                    // once; the listener stays registered and keeps logging on every later layout.
                    boolean firstLayout = true;

                    public void onGlobalLayout() {
                        LogUtils.log("onGlobalLayout==============" + getMeasuredWidth());

                        // Report the initial progress once, after the first layout pass
                        if (firstLayout) {
                            // firstLayout is cleared even when no listener is set yet, so a
                            // listener added after the first layout never gets the initial report.
                            if (changeListener != null) {
                                changeListener.onProgressChanged(SeekBarView.this, getProgress(), false);
                            }
                            firstLayout = false;
                        }
                    }
                });
    }

    public float getCurrentProgressX() {
        // For example, with a measured width of 1000, a thumb offset of 50, max 4 and progress 2,
        // the result is (900 / 4) * 2 + 50 = 500.
        float widthPer = (float) (getMeasuredWidth() - getThumbOffset() * 2) / getMax();
        float offset = getThumbOffset();
        float result = widthPer * getProgress() + offset;
        LogUtils.log("getCurrentProgressX---getMeasuredWidth()=" + getMeasuredWidth() + "   getThumbOffset()=" + getThumbOffset() + "   reult=" + result);
        return result;
    }

    /**
     * Stores l and installs a wrapper as the real SeekBar listener. The wrapper reads
     * changeListener on each callback, so normal changes and the first-layout report reach the
     * same target; start and stop tracking are not forwarded.
     */
    public void setSeekBarChangeListener(OnSeekBarChangeListener l) {
        changeListener = l;
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (changeListener != null)
                    changeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        });
    }

}
