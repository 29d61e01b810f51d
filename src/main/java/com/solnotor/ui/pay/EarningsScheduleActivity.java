/*
 * Shows the result of a successful purchase. It reads a purchase record from the launching Intent
 * and fills four text views with the count, the product name, the amount and two formatted dates.
 * If the record is missing it closes itself. When destroyed it posts a finish event on the default
 * EventBus.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.R;
import com.solnotor.mvp.model.pay.SignAndPayBean;
import com.solnotor.support.eventbus.EventEarningsScheduleFinish;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.DateUtilsPro;

import de.greenrobot.event.EventBus;

import org.parceler.Parcels;

/**
 * Description: 收益进度
 */
public class EarningsScheduleActivity extends ProgressActivity {


    /**
     * Intent extra key under which the caller puts the Parceler-wrapped SignAndPayBean.DataEntity.
     */
    public static final String EXTRA_SignAndPayBean = "signAndPayBean";
    TextView eschduleInvestCountTitle;
    TextView eschduleInvestCount;
    TextView eschduleSinceInterestDate;
    TextView eschduleLookinvestDate;

    @Override
    protected void onInitViews() {
        // Views are looked up first because initData writes into them straight away.
        intViews();
        initData();
    }

    protected String getToolBarTitle() {
        return "购买成功";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earning_schedule;
    }

    private void initData() {
        Intent srcIntent = getIntent();
        SignAndPayBean.DataEntity dataEntity = Parcels.unwrap(srcIntent.getExtras().getParcelable(EXTRA_SignAndPayBean));
        // Without a record there is nothing to show, so the screen closes before any view is
        // touched.
        if(dataEntity==null){
            finish();
            return;
        }
        eschduleInvestCountTitle.setText("您已成功投资" + dataEntity.getCount() + "份”" + dataEntity.getProductName() + "”");
        // For an amount of 100 the text is "共计: 100元"; the span below then runs from index 4 to 7,
        // covering just "100".
        String totalPrice = "共计: " + dataEntity.getAmount() + "元";
        SpannableString sps = new SpannableString(totalPrice);
        // Highlight only the amount, leaving the label and the currency unit uncoloured
        sps.setSpan(new ForegroundColorSpan(Color.RED), "共计: ".length(), ("共计: " + dataEntity.getAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        eschduleInvestCount.setText(sps);
        // Both dates are formatted the same way by DateUtilsPro before display.
        eschduleSinceInterestDate.setText(DateUtilsPro.formatDateToGMT8(dataEntity.getInterestBeginDate()));
        eschduleLookinvestDate.setText(DateUtilsPro.formatDateToGMT8(dataEntity.getInterestSeeDate()));

    }


    private void intViews() {
        eschduleInvestCountTitle = ButterKnife.findById(this, R.id.eschdule_investCount_title);
        eschduleInvestCount = ButterKnife.findById(this, R.id.eschdule_investCount);
        eschduleSinceInterestDate = ButterKnife.findById(this, R.id.eschdule_sinceInterest_date);
        eschduleLookinvestDate = ButterKnife.findById(this, R.id.eschdule_lookinvest_date);
    }


    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, so subscribers hear of the close however the
        // screen ends, including the finish() taken when the record is missing.
        EventBus.getDefault().post(new EventEarningsScheduleFinish());
        super.onDestroy();
    }
}
