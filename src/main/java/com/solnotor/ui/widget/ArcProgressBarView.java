/*
 * Draws up to five stroked arcs on one shared oval, each in its own color resource, so together
 * they form a segmented ring that starts at the top. Callers pass each segment's share of the full
 * circle to setmPaint, setnPaint, setxPaint, setyPaint and setzPaint, in that order, because each
 * setter takes its start angle from the start and sweep that the previous setter already stored.
 * setWheelSize sets the oval bounds, setCircleWidth sets the stroke width and triggers a redraw,
 * and onMeasure keeps the view square.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solnotor.R;
import com.solnotor.utils.LogUtils;

public class ArcProgressBarView extends View {
    /**
     * These are rebuilt on every onDraw, so the fields only ever hold the paints from the latest
     * draw.
     */
    private Paint mPaint, nPaint, xPaint, yPaint, zPaint;
    /**
     * Sweep angles in degrees, each 360 times the fraction passed to its setter.
     */
    private float mSweepangle = 0, nSweepangle = 0, xSweepangle = 0,
            ySweepangle = 0, zSweepangle = 0;
    /**
     * Start angles of segments two to five; onDraw fixes the first segment's start at -90.
     */
    private float nStartangle = 0, xStartangle = 0, yStartangle = 0,
            zStartangle = 0;
    private float strokeWidth, wheelSize, wheelMargin;

    public ArcProgressBarView(Context context) {
        super(context);
    }

    public ArcProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画圆1
         */

        //创建画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);  //去除锯齿
        mPaint.setStyle(Paint.Style.STROKE);  //设置绘制的为空心
        mPaint.setStrokeWidth(strokeWidth);   //设置绘制弧形的宽度
        mPaint.setColor(getResources().getColor(R.color.total_color));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //限制绘制区域的矩形
        RectF oval = new RectF(37*wheelMargin, 37*wheelMargin, wheelSize, wheelSize);
        LogUtils.debug("getWidth:" + getWidth());
        // -90 degrees is the top of the oval and positive sweeps run clockwise, so a fraction of
        // 0.25 fills the top-right quarter.
        canvas.drawArc(oval, -90, mSweepangle, false, mPaint);


        /**
         * 画圆2
         */

        //创建画笔
        nPaint = new Paint();
        nPaint.setAntiAlias(true);  //去除锯齿
        nPaint.setStyle(Paint.Style.STROKE);  //设置绘制的为空心
        nPaint.setStrokeWidth(strokeWidth);   //设置绘制弧形的宽度
        nPaint.setColor(getResources().getColor(R.color.counter_sflow_enable));
        nPaint.setStrokeJoin(Paint.Join.ROUND);
        nPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, nStartangle, nSweepangle, false, nPaint);

        /**
         * 画圆3
         */

        //创建画笔
        xPaint = new Paint();
        xPaint.setAntiAlias(true);  //去除锯齿
        xPaint.setStyle(Paint.Style.STROKE);  //设置绘制的为空心
        xPaint.setStrokeWidth(strokeWidth);   //设置绘制弧形的宽度
        xPaint.setColor(getResources().getColor(R.color.invite_enable));
        xPaint.setStrokeJoin(Paint.Join.ROUND);
        xPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, xStartangle, xSweepangle, false, xPaint);

        /**
         * 画圆4
         */

        //创建画笔
        yPaint = new Paint();
        yPaint.setAntiAlias(true);  //去除锯齿
        yPaint.setStyle(Paint.Style.STROKE);  //设置绘制的为空心
        yPaint.setStrokeWidth(strokeWidth);   //设置绘制弧形的宽度
        yPaint.setColor(getResources().getColor(R.color.repayment_color));
        yPaint.setStrokeJoin(Paint.Join.ROUND);
        yPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, yStartangle, ySweepangle, false, yPaint);

        /**
         * 画圆5
         */

        //创建画笔
        zPaint = new Paint();
        zPaint.setAntiAlias(true);  //去除锯齿
        zPaint.setStyle(Paint.Style.STROKE);  //设置绘制的为空心
        zPaint.setStrokeWidth(strokeWidth);   //设置绘制弧形的宽度
        zPaint.setColor(getResources().getColor(R.color.total_invest));
        zPaint.setStrokeJoin(Paint.Join.ROUND);
        zPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval, zStartangle, zSweepangle, false, zPaint);


    }

    /**
     * Uses the smaller of the two spec sizes for both sides and ignores the spec modes; for
     * example, 600 by 400 measures as 400 by 400.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取最小的值，是宽高的值，(保证圆一定会包含在里面)
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // 宽高的值保持一致
        setMeasuredDimension(min, min);
    }

    //设置弧形的宽值
    public void setCircleWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    //设置圆的直径
    public void setWheelSize(float wheelSize, float wheelMargin) {
        // Only stores the values: unlike setCircleWidth it does not call invalidate, so new bounds
        // appear on the next redraw. The oval runs from 37 * wheelMargin to wheelSize on both
        // axes.
        this.wheelSize = wheelSize;
        this.wheelMargin = wheelMargin;
    }

    public void setmPaint(float radius) {
        mSweepangle = 360 * radius;
    }

    public void setnPaint(float radius) {
        nSweepangle = 360 * radius;
        // Chains on the first arc: after setmPaint(0.25) then setnPaint(0.5), mSweepangle is 90,
        // so this arc starts at 0 and sweeps 180, and setxPaint will start at 180. Calling this
        // before setmPaint uses whatever mSweepangle held before.
        nStartangle = -90 + mSweepangle;
    }

    public void setxPaint(float radius) {
        xSweepangle = 360 * radius;
        xStartangle = nStartangle + nSweepangle;
    }

    public void setyPaint(float radius) {
        ySweepangle = 360 * radius;
        yStartangle = xStartangle + xSweepangle;
    }

    public void setzPaint(float radius) {
        zSweepangle = 360 * radius;
        zStartangle = yStartangle + ySweepangle;
    }
}
