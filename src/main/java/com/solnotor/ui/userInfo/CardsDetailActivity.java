/*
 * Shows one coupon's details from the extras CardsActivity sends and lets the user use it.
 * onInitViews binds the views, reads the extras, creates the CardsUsePresenter and then fills the
 * texts. For an interest coupon (type "1") the use button calls the presenter, whose answer
 * arrives in showCardsUse. For other types it opens InvestConfirmActivity with the product extras,
 * or BindCardStep1Activity when no card is bound, and closes. Result code 1024 tells CardsActivity
 * to reload its list, and the service row asks before placing a call.
 */
package com.solnotor.ui.userInfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.user.CardsUsePresenter;
import com.solnotor.support.eventbus.CardSuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.utils.DateUtilsPro;

import de.greenrobot.event.EventBus;

/**
 * 卡券页面 包括金权券以及加息券
 */
public class CardsDetailActivity extends ProgressActivity implements CardsUsePresenter.CardsUseView {

    ImageView couponImage;

    TextView couponValueText;

    TextView couponTypeText;

    TextView couponRuleText;

    TextView couponConditionText;

    TextView validityText;

    ImageView backButton;

    TextView titleText;

    LinearLayout serviceCallLayout;

    Button useButton;

    /**
     * Except createDate, all extras come as strings built by concatenation in
     * CardsActivity, and are parsed again where numbers are needed.
     */
    private String couponType;
    private String couponUseDay;
    private String couponValue;
    private String couponDescription;
    /**
     * getLongExtra returns 0 when the extra is missing, and the validity range is then computed
     * from 0.
     */
    private Long createDate;
    private String effectiveDay;
    private String userCouponId;

    private String rate;
    private String productDetailName;
    private String productCode;
    private String isBindCard;

    private CardsUsePresenter usePresenter;

    private void bindViews() {
        couponImage = (ImageView) findViewById(R.id.couponImage);
        couponValueText = (TextView) findViewById(R.id.coupon_value_text);
        couponTypeText = (TextView) findViewById(R.id.coupon_type_text);
        couponRuleText = (TextView) findViewById(R.id.coupon_rule_text);
        couponConditionText = (TextView) findViewById(R.id.coupon_condition_text);
        validityText = (TextView) findViewById(R.id.coupon_validity_text);
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        serviceCallLayout = (LinearLayout) findViewById(R.id.serviceCallLayout);
        useButton = (Button) findViewById(R.id.button_use);
    }

    /**
     * Must run after readIntent, because it reads couponType, couponValue, createDate and
     * effectiveDay, which stay null until then.
     */
    private void bindData() {
        backButton.setOnClickListener(this);
        serviceCallLayout.setOnClickListener(this);
        useButton.setOnClickListener(this);


        titleText.setText("卡券");
        // Only "1" is treated as interest; every other type takes the principal branch. That
        // branch parses couponValue as a double and truncates it, so "100.0" shows as 100元.
        if (couponType.equals("1")) {
            couponTypeText.setText("加息券");
            couponValueText.setText(couponValue + "%");
            couponImage.setImageResource(R.drawable.jiaxi_iamge);
            couponRuleText.setText("使用此券可增加" + couponValue + "%活期利率,享受" + couponUseDay + "天");
        } else {
            couponTypeText.setText("特权金金券");
            couponValueText.setText(((int) Double.parseDouble(couponValue)) + "元");
            couponImage.setImageResource(R.drawable.jinquan_image);
            couponRuleText.setText("使用此券可增加" + ((int) Double.parseDouble(couponValue)) + "元特权本金,享受" + couponUseDay + "天");
        }
        couponConditionText.setText("使用条件:" + couponDescription);
        // The end date is createDate plus (effectiveDay - 1) days, so "7" adds 6 × 86,400,000 ms.
        // This is the same range CardsActivity shows. The value from parseLong is a long, so the
        // int factors are multiplied in long.
        validityText.setText("有效期:"
                + DateUtilsPro.formatDate(createDate, "yyyy.MM.dd")
                + "-"
                + DateUtilsPro.formatDate(createDate + Long.parseLong((Integer.parseInt(effectiveDay) - 1) + "") * 1000 * 24 * 3600, "yyyy.MM.dd")
                + "   请在有效期内使用");
    }

    private void readIntent() {
        couponType = getIntent().getStringExtra("couponType");
        couponUseDay = getIntent().getStringExtra("couponUseDay");
        couponValue = getIntent().getStringExtra("couponValue");
        couponDescription = getIntent().getStringExtra("couponDescription");
        createDate = getIntent().getLongExtra("createDate", 0);
        effectiveDay = getIntent().getStringExtra("effectiveDay");
        userCouponId = getIntent().getStringExtra("userCouponId");
        isBindCard = getIntent().getStringExtra("isBindCard");
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        // The presenter is only set up here; a request is sent only when the use button is pressed
        // for a type "1" coupon.
        usePresenter = new CardsUsePresenter(this);
        usePresenter.showLoading();
        usePresenter.setView(this);
    }

    @Override
    public void showCardsUse(final BaseResponseInfo baseResponseInfo) {
        // CardSuccessEvent is posted for every response, whatever its flag, before the dialog is
        // shown.
        EventBus.getDefault().post(new CardSuccessEvent());
        // The dialog cannot be cancelled, so tapping outside does nothing; the key listener below
        // handles the back key.
        Dialog dialog = new MaterialDialog.Builder(this)
                .content(baseResponseInfo.msg)
                .contentColorRes(R.color.dialog_main_color)
                .cancelable(false)
                .positiveText("确定")
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // On back key down the dialog is dismissed and the page finishes without
                        // setting a result, so CardsActivity does not reload. Returning true for
                        // both down and up keeps the dialog from handling back itself.
                        if ((i == KeyEvent.KEYCODE_BACK)) {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                dialogInterface.dismiss();
                                //退出页面
                                finish();
                            }
                            return true;
                        }
                        return false;

                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // A flag of 1 sets result 1024 so CardsActivity reloads, then closes this
                        // page. Any other flag only dismisses the dialog and leaves the page open
                        // for another try.
                        if (baseResponseInfo.flag == 1) {
                            setResult(1024);
                            CardsDetailActivity.this.finish();
                        } else {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                })
                .build();

        dialog.show();
    }

    @Override
    protected void onInitViews() {
        bindViews();
        readIntent();
        bindData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cards_detail;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if (v == serviceCallLayout) {
            Dialog dialog3 = new MaterialDialog.Builder(this)
                    .content("您确定要拨打客服电话4000-000-000?")
                    .contentColorRes(R.color.dialog_main_color)
                    .positiveText("确定").negativeText("取消").negativeColorRes(R.color.dialog_cancel_color)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which Android allows only with the CALL_PHONE permission.
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                            CardsDetailActivity.this.startActivity(callIntent);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .build();
            dialog3.show();
        }
        if (v == useButton) {
            if (couponType.equals("1")) {
                usePresenter.requestCardsUse(userCouponId);
            } else {
                // isBindCard "1" goes to investment confirmation and sets result 1024 so the list
                // reloads; "0" goes to card binding first. Any other value opens nothing.
                if ("1".equals(isBindCard)) {
                    Intent intent = new Intent(this.context, InvestConfirmActivity.class);
                    intent.putExtra("productDetailName", productDetailName);
                    intent.putExtra("productCode", productCode);
                    intent.putExtra("rate", rate);
                    intent.putExtra("userCouponId", userCouponId);
                    startActivity(intent);
                    setResult(1024);
                } else if ("0".equals(isBindCard)) {
                    startActivityForResult(new Intent(context, BindCardStep1Activity.class), 0);
                }
                // Runs for every non-interest coupon, so this page closes whichever branch ran,
                // including when isBindCard is neither "1" nor "0".
                finish();
            }
        }

        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
