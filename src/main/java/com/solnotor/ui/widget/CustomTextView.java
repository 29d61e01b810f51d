/*
 * Scrolls its single line of text horizontally in an endless loop using a Scroller. startMarquee
 * starts one pass from scrollOffset. computeScroll detects when that pass has finished and calls
 * resetScroll, which sets the offset to minus the view width and starts the next pass. The view
 * stays invisible until the first pass begins.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

public class CustomTextView extends TextView {
    private Scroller scroller;
    private int rndDuration = 6000;
    private int scrollOffset = 0;
    private boolean canStartScroll = true;

    public CustomTextView(Context context) {
        this(context, null);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    /**
     * 计算文字滚动的距离
     *
     * @return 文字滚动的距离
     */
    private int calculateScrollDistance() {
        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        String str = getText().toString();
        paint.getTextBounds(str, 0, str.length(), bounds);
        // Adding the view width lets the text travel from fully off the right edge to fully off
        // the left edge.
        return bounds.width() + getWidth(); // 文字长度加上控件宽度
    }

    /**
     * 准备重新滚动
     */
    public void resetScroll() {
        scrollOffset = getWidth() * (-1);
        canStartScroll = true;
        startMarquee();
    }

    /**
     * 开始滚动
     */
    public void startMarquee() {
        if (canStartScroll) {
            setHorizontallyScrolling(true);
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);

            int scrollingLen = calculateScrollDistance();
            int distance = scrollingLen - (getWidth() + scrollOffset);
            // Scales rndDuration by the share of the full distance still to cover. With text 300
            // px wide in a 200 px view, the first pass from offset 0 covers 300 of 500 px in 3600
            // ms, and later passes from -200 cover 500 px in 6000 ms.
            int duration = new Double(rndDuration * distance * 1.00000d / scrollingLen).intValue();
            setVisibility(VISIBLE);
            scroller.startScroll(scrollOffset, 0, distance, 0, duration);
            invalidate();
            // Cleared so that computeScroll restarts only after this pass finishes.
            canStartScroll = false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.isFinished() && !canStartScroll) {
            resetScroll();
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }
}
