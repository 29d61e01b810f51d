/*
 * Shows a user's insurance record. onInitViews binds the views, wires the back button and title,
 * then asks SunInsurancePresenter to load the record. showInsurance fills in the start and end
 * dates, formatted by formatDate, and the amount, count and pay-amount text. A click on any view
 * with this listener closes the screen, and onDestroy releases the presenter.
 */
package com.solnotor.ui.invest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.InsuranceBean;
import com.solnotor.mvp.presenter.home.SunInsurancePresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunInsuranceActivity extends ProgressActivity implements SunInsurancePresenter.SunInsuranceView {
    private SunInsurancePresenter presenter;
    private ImageView backButton;
    private TextView titleView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView amountView;
    private TextView countView;
    private TextView payAmountView;
    @Override
    protected void onInitViews() {
        bindViews();
        presenter = new SunInsurancePresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        presenter.loadInsurance();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.left_text);
        backButton = (ImageView) findViewById(R.id.left_img);
        startDateView = (TextView) findViewById(R.id.tv_startDate);
        endDateView = (TextView) findViewById(R.id.tv_endDate);
        amountView = (TextView) findViewById(R.id.tv_amount);
        countView = (TextView) findViewById(R.id.tv_count);
        payAmountView = (TextView) findViewById(R.id.tv_payAmount);
        // Only the back button gets this activity as its listener, which is why onClick can finish
        // without checking the view.
        backButton.setOnClickListener(this);
        titleView.setText("阳光保险");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sun_insurance;
    }

    @Override
    public void showInsurance(InsuranceBean insuranceBean) {
        LogUtils.debug("end:"+insuranceBean.getData().getEndTime());
        // Both dates go through formatDate, so they use the same pattern and time zone.
        startDateView.setText(formatDate(insuranceBean.getData().getStartTime()));
        endDateView.setText(formatDate(insuranceBean.getData().getEndTime()));
        amountView.setText(insuranceBean.getData().getAmount());
        countView.setText(insuranceBean.getData().getCount());
        payAmountView.setText(insuranceBean.getData().getPayAmount());
    }

    /**
     * A new SimpleDateFormat is built on each call and uses the device's default time zone. For
     * example, a timestamp of 0 prints 1970-01-01 in UTC but 1969-12-31 in zones west of it.
     */
    public String formatDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then finish() closes the screen for any clicked view.
        super.onClick(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown has run.
        presenter.release();
    }
}
