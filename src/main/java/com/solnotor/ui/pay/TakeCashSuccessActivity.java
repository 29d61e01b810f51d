/*
 * Shows the withdrawal-request success screen entirely from intent extras. initContent sets the
 * layout, binds the views, reads the extras and then fills the remaining views. This order matters
 * because readIntentExtras already writes to lessMoneyView and messageView. The back and confirm
 * buttons both close the screen.
 */
package com.solnotor.ui.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.ui.BaseActivity;
import com.solnotor.utils.DateUtilsPro;

/**
 * 申请提现成功
 */
public class TakeCashSuccessActivity extends BaseActivity {
    private TextView lessMoneyView;

    ImageView backButton;
    TextView titleView;
    TextView timeView;
    TextView amountView;
    ImageView bankIconView;
    TextView bankCardView;
    TextView messageView;
    TextView arriveDateView;
    Button confirmButton;

    private String timeText;
    private String amount;
    private String lessMoney;
    private String actualMoney;
    private String bankName;
    private String bankCardNo;
    private long arriveDate;
    private String showTitle;
    private boolean firstWithdraw;

    private void bindViews() {
        lessMoneyView = (TextView) findViewById(R.id.text_lessMoney);

        backButton = (ImageView) findViewById(R.id.toolbar_back);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        timeView = (TextView) findViewById(R.id.take_cash_time);
        amountView = (TextView) findViewById(R.id.take_cash_amount);
        bankIconView = (ImageView) findViewById(R.id.take_cash_bankIcon);
        bankCardView = (TextView) findViewById(R.id.take_cash_bankCard);
        messageView = (TextView) findViewById(R.id.take_cash_message);
        arriveDateView = (TextView) findViewById(R.id.take_cash_arriveDate);
        confirmButton = (Button) findViewById(R.id.take_cash_confirm_btn);
    }

    private void fillViews() {
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleView.setText("申请提现");
        timeView.setText(timeText);
        amountView.setText(amount + "元");
        // The icon resource is looked up in bankIconMap by the bankName extra.
        bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(bankName));
        bankCardView.setText(bankCardNo);
        // If the arriveDate extra is missing, it defaults to 0.
        arriveDateView.setText(DateUtilsPro.formatDate(arriveDate, "yyyy-MM-dd"));
    }

    private void readIntentExtras() {
        firstWithdraw = getIntent().getBooleanExtra("isFirstWithdraw", false);
        timeText = getIntent().getStringExtra("timeText");
        amount = getIntent().getStringExtra("amount");
        bankName = getIntent().getStringExtra("bankName");
        bankCardNo = getIntent().getStringExtra("bankCardNo");
        arriveDate = getIntent().getLongExtra("arriveDate", 0);
        showTitle = getIntent().getStringExtra("showTitle");
        lessMoney = getIntent().getStringExtra("lessMoney");
        actualMoney = getIntent().getStringExtra("actualMoney");

        // A positive lessMoney shows the deducted amount and the actual amount. For example,
        // lessMoney "2.00" and actualMoney "98.00" give "2.00元" and "98.00元,申请提现成功". A zero,
        // negative or missing value shows showTitle and the full amount instead.
        if (!TextUtils.isEmpty(lessMoney) && !"".equals(lessMoney)) {

            // A non-numeric lessMoney makes parseDouble throw NumberFormatException.
            if (Double.parseDouble(lessMoney) > 0) {
                lessMoneyView.setText(lessMoney + "元");
                messageView.setText(actualMoney + "元,申请提现成功");

            } else {
                lessMoneyView.setText(showTitle);
                messageView.setText(amount + "元,申请提现成功");

            }
        } else {
            lessMoneyView.setText(showTitle);
            messageView.setText(amount + "元,申请提现成功");

        }

    }

    @Override
    protected void initContent() {
        // bindViews must come before readIntentExtras, which sets text on bound views.
        setContentView(R.layout.activity_draw_cash_success);
        bindViews();
        readIntentExtras();
        fillViews();
    }

    @Override
    public void onClick(View v) {
        // Both buttons finish the activity, and the click is still passed on to the base class
        // afterwards.
        if (v == backButton || v == confirmButton) {
            finish();
        }
        super.onClick(v);
    }
}
