/*
 * Draws a row of month labels meant to sit over a discrete seek bar and turns taps on them into
 * index selections. notifyDataChanged builds one Region per step from the month count, the view
 * width and thumbOffset. onDraw centres each label in its region and marks selectedIndex with a
 * triangle, and onTouchEvent reports the first region that contains the touch to the listener. A
 * change to the data, the width or the offset rebuilds the regions.
 */
package com.solnotor.support.libs.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solnotor.mvp.model.pay.InitOrderInfoBean.DataEntity.MonthRatesEntity;
import com.solnotor.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ScaleView extends View {

    /**
     * Holds a copy of the caller's entries, because setMonthRatesEntityList replaces the contents
     * instead of keeping the caller's list.
     */
    List<MonthRatesEntity> monthRates = new ArrayList<>();
    /**
     * Matched to monthRates by index: region i is both the layout box and the touch target for
     * month i.
     */
    List<Region> regions = new ArrayList<>();

    Paint indicatorPaint, strokePaint;
    TextPaint normalTextPaint, selectedTextPaint;

    int normalTextColor = 0xAA000000;
    int selectedTextColor = 0xFFE4514F;
    int smallTextSize, largeTextSize;

    private int thumbOffset;
    /**
     * No range check is done, so a value that matches no region simply highlights nothing.
     */
    int selectedIndex;

    private NotifyProgressUpdateListener listener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private String getMonthName(int index) {
        if (monthRates != null && index < monthRates.size()) {
            return monthRates.get(index).getMonthName();
        }
        return null;
    }

    private void initPaints() {
        smallTextSize = spToPx(13);
        normalTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        normalTextPaint.setTextSize(smallTextSize);
        normalTextPaint.setColor(normalTextColor);
        largeTextSize = spToPx(15);
        selectedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedTextPaint.setTextSize(largeTextSize);
        selectedTextPaint.setColor(selectedTextColor);
        indicatorPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(selectedTextColor);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.BLUE);
    }

    /**
     * The number of steps, never below 1 so that the division in notifyDataChanged cannot be by
     * zero. With 5 months this is 4, and with 0 or 1 month it is 1.
     */
    private int getMax() {
        return Math.max(1, monthRates.size() - 1);
    }

    public float measureTextWidth(String txt) {
        return selectedTextPaint.measureText(txt, 0, txt.length());
    }

    /**
     * Rounds to the nearest pixel. For example, 13sp at scaledDensity 2.75 is 35.75; adding 0.5
     * gives 36.25, which truncates to 36.
     */
    public int spToPx(int sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public void notifyDataChanged() {
        final int max = getMax();
        final int min = 0;
        final int itemCount = max - min + 1;
        // The integer pixel distance between neighbouring steps. With width 1000, thumbOffset 50
        // and 5 months, max is 4, so thumbPer is (1000 - 100) / 4 = 225. Before layout, getWidth()
        // is 0 and this value can be zero or negative.
        int thumbPer = (getWidth() - thumbOffset * 2) / (max - min);
        LogUtils.log("notifyDataChanged-max=" + max);
        LogUtils.log("notifyDataChanged-getWidth()=" + getWidth());
        LogUtils.log("notifyDataChanged-thumbOffset=" + thumbOffset);
        LogUtils.log("notifyDataChanged-widthPer=" + thumbPer);
        LogUtils.log("notifyDataChanged-thumbOffset - widthPer / 2=" + (thumbOffset - thumbPer / 2));

        regions.clear();

        // One touch/draw region per month, centred on the seekbar's step positions
        final int height = (int) getTextHeight();
        // max + 1 regions are built, so with 0 or 1 month there are still two; getMonthName
        // returns null for indexes past the list, and onDraw skips those.
        for (int i = 0; i < itemCount; i++) {
            Region region = null;
            // Region i spans half a step on each side of x = thumbOffset + i * thumbPer.
            // Continuing with 225 and 50 (half step 112): region 0 spans -62..162, region 1 spans
            // 162..387, and region 4 spans 837..1062, ending at width - offset + half step.
            if (i == 0) {
                region = new Region(thumbOffset - thumbPer / 2, 0, thumbOffset + thumbPer / 2, height * 2);
            } else if (i == itemCount - 1) {
                region = new Region(thumbOffset + thumbPer / 2 + (i - 1) * thumbPer, 0, getWidth() - thumbOffset + thumbPer / 2, height * 2);
            } else {
                region = new Region(thumbOffset + thumbPer / 2 + (i - 1) * thumbPer, 0, thumbOffset + thumbPer / 2 + thumbPer * i, height * 2);
            }
            regions.add(region);
        }
        invalidate();
    }

    public float getDefaultTextWidth() {
        return selectedTextPaint.measureText("周", 0, 1);
    }

    /**
     * Ascent is negative, so leading minus ascent is the distance from the top of the line down to
     * the baseline.
     */
    public float getTextBaseLineToTop() {
        Paint.FontMetrics fm = normalTextPaint.getFontMetrics();
        return fm.leading - fm.ascent;
    }

    /**
     * The line height is rounded up and padded by 2px; this value also sets the region height and
     * the indicator's y position.
     */
    public float getTextHeight() {
        Paint.FontMetrics fm = normalTextPaint.getFontMetrics();
        return (int) (Math.ceil(fm.descent - fm.ascent) + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < regions.size(); i++) {

            Rect bounds = regions.get(i).getBounds();
            String text = getMonthName(i);
            if (!TextUtils.isEmpty(text)) {
                // The name is drawn on two lines: all characters except the last go on the first
                // line, and the last character goes on the second. A one-character name gives an
                // empty first line.
                String part1 = text.substring(0, text.length() - 1);
                String part2 = text.substring(text.length() - 1, text.length());

                // Both lines are centred on the region's centre, and both widths are measured with
                // the selected paint, even for labels drawn in the normal style.
                float textDrawLocX1 = bounds.centerX() - measureTextWidth(part1) / 2;
                float textDrawLocX2 = bounds.centerX() - measureTextWidth(part2) / 2;

                float indictorY = 5 + getTextHeight() * 2;
                if (i == selectedIndex) {
                    float centerX = bounds.centerX();
                    // With bounds.top at 0 the apex sits at 10 + 2 * textHeight; the triangle
                    // points up and is 15px tall on a 30px base.
                    float centerY = 5 + bounds.top + indictorY;
                    int width = 15;

                    Path path = new Path();
                    path.moveTo(centerX, centerY);
                    path.lineTo(centerX - width, centerY + width);
                    path.lineTo(centerX + width, centerY + width);
                    path.lineTo(centerX, centerY);
                    canvas.drawPath(path, indicatorPaint);

                    canvas.drawText(part1, textDrawLocX1, bounds.top + getTextBaseLineToTop(), selectedTextPaint);
                    // The second line's baseline is twice the first line's baseline offset, plus
                    // an 8px gap.
                    canvas.drawText(part2, textDrawLocX2, bounds.top + getTextBaseLineToTop() * 2 + 8, selectedTextPaint);
                } else {
                    normalTextPaint.setColor(normalTextColor);

                    canvas.drawText(part1, textDrawLocX1, bounds.top + getTextBaseLineToTop(), normalTextPaint);
                    canvas.drawText(part2, textDrawLocX2, bounds.top + getTextBaseLineToTop() * 2 + 8, normalTextPaint);
                }
            }
        }
        for (Region region : regions) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at two lines in the large text size plus 25px for the indicator, and
        // heightMeasureSpec is not consulted. The width comes from the parent through
        // getDefaultSize.
        final Paint.FontMetrics fm = selectedTextPaint.getFontMetrics();
        final int height = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
        int desiredHeight = height * 2 + 25;

        int width;
        int height2;

        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height2 = desiredHeight;
        setMeasuredDimension(width, height2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The regions depend on getWidth(), so they are rebuilt once the real width is known.
        notifyDataChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event type (down, move and up) is tested, so the listener can fire repeatedly
        // during a drag. The highlight does not change here: the caller has to call
        // setSelectedIndex for that. Returning true consumes every event.
        int x = (int) event.getX();
        int y = (int) event.getY();

        for (int i = 0; i < regions.size(); i++) {
            Region region = regions.get(i);
            if (region.contains(x, y)) {
                if (listener != null) {
                    listener.onIndexSelected(i);
                }
                break;
            }
        }
        return true;
    }

    /**
     * If this runs before layout, the width is 0 and the regions are rebuilt again in
     * onSizeChanged.
     */
    public void setMonthRatesEntityList(List<MonthRatesEntity> monthRatesEntities) {
        monthRates.clear();
        monthRates.addAll(monthRatesEntities);
        notifyDataChanged();
    }

    public void setNotifyProgressUpdateListener(NotifyProgressUpdateListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public interface NotifyProgressUpdateListener {

        void onIndexSelected(int index);
    }

    /**
     * The step positions are measured in from both edges by this amount, so it has to equal the
     * paired seek bar's thumb offset for the labels to line up with the bar's steps.
     */
    public void setThumbOffset(int thumbOffset) {
        this.thumbOffset = thumbOffset;
        notifyDataChanged();
    }
}
