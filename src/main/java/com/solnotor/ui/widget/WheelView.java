/*
 * Picker that keeps a float position, the item index on the centre line, and draws each item
 * offset from it by index distance times item height. Touch drives position through moveTo, which
 * clamps it and reports onSelecting each time the rounded index changes. Release hands a rounded
 * target to settleOn, whose animation walks position there and then sets selected and reports
 * onSelected. setData and setDefault jump straight to an index, cancel any settling and report
 * nothing; a new touch also cancels a running settle.
 */
package com.solnotor.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Vertical picker of strings: the item on the centre line is the selected one. Dragging or flinging
 * scrolls the items and the wheel settles on the nearest one; tapping an item above or below the
 * centre scrolls it there.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        /** The item on the centre line changed while the wheel is still moving. */
        void onSelecting(int id, String text);

        /** The wheel stopped on this item. */
        void onSelected(int id, String text);
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final float FLING_SECONDS = 0.25f;

    /**
     * Holds its own copy of the caller's list, so later changes to that list do not reach the
     * wheel.
     */
    private ArrayList<String> items = new ArrayList<String>();
    /** Index of the item on the centre line, fractional while the wheel moves. */
    private float position;
    /**
     * selected changes only when a settle ends or setDefault runs. lastReported tracks the rounded
     * position during motion, so onSelecting fires once per item passed.
     */
    private int selected;
    private int lastReported = -1;
    private OnSelectListener onSelectListener;

    private final float itemHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp per item; all the scroll maths divides pixel distances by this height.
        itemHeight = dp(40);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(sp(15));
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(Color.BLACK);
        selectedTextPaint.setTextSize(sp(17));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(dp(1));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Shows these items; the selection keeps its index as far as the new list reaches. */
    public void setData(ArrayList<String> data) {
        stopSettling();
        items = data == null ? new ArrayList<String>() : new ArrayList<String>(data);
        // The old index is clamped to the new list; for example, 7 becomes 2 for a three-item
        // list.
        setDefault(selected);
    }

    /** Puts the item of this index on the centre line without telling the listener. */
    public void setDefault(int index) {
        stopSettling();
        // On an empty list the upper bound is -1 and max then gives 0, a case getSelectedText
        // guards.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        position = selected;
        lastReported = selected;
        invalidate();
    }

    public String getSelectedText() {
        return items.isEmpty() ? "" : items.get(selected);
    }

    public int getListSize() {
        return items.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is five items (200 dp) tall and 100 dp wide, adjusted by resolveSize to
        // the parent's limits.
        int height = resolveSize(Math.round(itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize(Math.round(dp(100)), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int centreItem = Math.round(position);
        for (int i = 0; i < items.size(); i++) {
            // With position 2.4 and 100 px items, item 3 sits 60 px below the centre and item 2
            // sits 40 px above it.
            float itemCenterY = centerY + (i - position) * itemHeight;
            if (itemCenterY < -itemHeight || itemCenterY > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == centreItem ? selectedTextPaint : textPaint;
            // Offsetting by half of ascent plus descent centres the glyphs vertically on
            // itemCenterY.
            float baseline = itemCenterY - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel ignores touches, so moveTo and settleOn are never reached with an empty
        // list.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle; the cancelled animation then skips onSelected.
                stopSettling();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a gesture that started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on down is what brings the later move and up events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop counts as a tap, not a drag.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger down by one item height lowers position by one, bringing
                    // the previous item to the centre.
                    moveTo(position - (event.getY() - lastY) / itemHeight);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fling projects a quarter second ahead: at -1600 px/s (upward) with 100 px
                    // items, the target is position plus 4.
                    target = position - velocityTracker.getYVelocity() * FLING_SECONDS / itemHeight;
                } else {
                    // A tap's distance from the centre picks the item: 130 px below with 100 px
                    // items gives position plus 1.3, which rounds to plus 1.
                    target = position + (event.getY() - getHeight() / 2f) / itemHeight;
                }
                settleOn(Math.round(target));
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleOn(Math.round(position));
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float newPosition) {
        // Clamping keeps position between the first and last index, so dragging past an end stops
        // there.
        position = Math.max(0, Math.min(newPosition, items.size() - 1));
        int centreItem = Math.round(position);
        if (centreItem != lastReported) {
            lastReported = centreItem;
            if (onSelectListener != null) {
                onSelectListener.onSelecting(centreItem, items.get(centreItem));
            }
        }
        invalidate();
    }

    private void settleOn(int index) {
        // A strong fling can aim past the list, so the target is clamped to its ends.
        final int target = Math.max(0, Math.min(index, items.size() - 1));
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also calls onAnimationEnd, so this flag keeps a stopped settle
            // from committing its target.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Landing exactly on target removes any float error left by the animation before
                // selected is set.
                moveTo(target);
                selected = target;
                if (onSelectListener != null) {
                    onSelectListener.onSelected(target, items.get(target));
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
