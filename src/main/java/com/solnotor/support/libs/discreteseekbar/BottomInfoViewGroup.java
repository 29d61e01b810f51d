/*
 * Wraps the scale area below the seek bar: it inflates its own layout and forwards every setting
 * to the ScaleView found there. The enclosing seek view passes in the thumb offset, the month-rate
 * entries and the selected index, and registers the listener that ScaleView calls when an index is
 * picked.
 */
package com.solnotor.support.libs.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;

import java.util.List;

/**
 * 刻度区域
 */

public class BottomInfoViewGroup extends LinearLayout {
    private ScaleView scaleView;

    public BottomInfoViewGroup(Context context) {
        this(context, null);
    }

    public BottomInfoViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomInfoViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with this group as root, so the children are attached directly; the layout must
        // contain the scaleView id, or the field stays null and every forwarding setter fails.
        LayoutInflater.from(getContext()).inflate(R.layout.bottomview, this);
        scaleView = (ScaleView) findViewById(R.id.scaleView);
    }

    public void setThumbOffset(int thumbOffset) {
        scaleView.setThumbOffset(thumbOffset);
    }

    public void setSelectedIndex(int selectedIndex) {
        scaleView.setSelectedIndex(selectedIndex);
    }

    public void setNotifyProgressUpdateListener(ScaleView.NotifyProgressUpdateListener notifyProgressUpdateListener) {
        scaleView.setNotifyProgressUpdateListener(notifyProgressUpdateListener);
    }

    public void setMonthRatesEntityList(List<InitOrderInfoBean.DataEntity.MonthRatesEntity> monthRatesEntityList) {
        scaleView.setMonthRatesEntityList(monthRatesEntityList);
    }

    /**
     * Gives callers direct access for anything the forwarding setters do not cover.
     */
    public ScaleView getScaleView() {
        return scaleView;
    }

}
