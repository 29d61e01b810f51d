/*
 * Prepares the paints for an earnings chart: a solid 5-pixel stroke in completedColor and a dashed
 * 3-pixel outline in futureColor. init builds both paints once from the constructor chain. onDraw
 * passes straight to View's own drawing. investMode defaults to LOT and can be changed through
 * setInvestMode.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 投资收益图标
 */
public class InvestEarningChartView extends View {


    public enum InvestMode {
        ONE, LOT
    }

    InvestMode investMode = InvestMode.LOT;

    /**
     * Both colours are ARGB with alpha ff, so they are fully opaque.
     */
    private final static int completedColor = 0xffe5514f;
    private final static int futureColor = 0xffffafae;


    Paint solidPaint,dashPaint;

    public InvestEarningChartView(Context context) {
        this(context, null);
    }

    public InvestEarningChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestEarningChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }




    private void init() {
        solidPaint = new Paint();
        solidPaint.setStrokeWidth(5);


        solidPaint.setColor(completedColor);
        solidPaint.setAntiAlias(true);

        dashPaint = new Paint();
        dashPaint.setColor(futureColor);
        dashPaint.setAntiAlias(true);

        dashPaint.setStrokeWidth(3);

        dashPaint.setStyle(Paint.Style.STROKE);
        // The intervals alternate 5 px drawn and 5 px skipped, and the phase of 1 shifts where the
        // pattern starts by 1 px. The effect applies to outlines because the paint's style is
        // STROKE.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        //设置了路径效果
        dashPaint.setPathEffect(effects);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setInvestMode(InvestMode investMode) {
        this.investMode = investMode;
    }
}
