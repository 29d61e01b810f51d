/*
 * Collects card number, holder name, ID card and phone to bind a bank card and pay an order, with
 * an SMS code step in between. initData creates four presenters, starts loading the pay data and
 * registers for EventBus. The get-code button checks the holder fields and asks
 * dynExpensePresenter for a code. That presenter later supplies the token and storable pan that
 * the pay button needs. After a successful payment a pay-password dialog opens, and closing it
 * leads to TradingDetailActivity. onDestroy releases the presenters and unregisters from EventBus.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.PayResponseBean;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.pay.FirstRechargePresenter;
import com.solnotor.mvp.presenter.pay.ToBindPayPresenter;
import com.solnotor.mvp.presenter.pay.dynamicCodePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBuySuccess;
import com.solnotor.support.eventbus.EventEarningsScheduleFinish;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.widget.BankCardFormatEditText;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

import org.parceler.Parcels;

public class SignAndPayActivity extends ProgressActivity implements ToBindPayPresenter.ToBindPayView, AddPayPswPresenter.AddPayPswView, dynamicCodePresenter.View, FirstRechargePresenter.View {

    /**
     * All four presenters are created in initData and released in onDestroy, so any use before
     * onInitViews finds them null.
     */
    ToBindPayPresenter toBindPayPresenter;
    dynamicCodePresenter dynExpensePresenter;
    FirstRechargePresenter signAndPayPresenter;
    AddPayPswPresenter addPayPswPresenter;
    @InjectView(R.id.bindpay_card_num)
    BankCardFormatEditText bindpayCardNum;
    @InjectView(R.id.bindpay_username)
    EditText bindpayUsername;
    @InjectView(R.id.bindpay_idcard)
    EditText bindpayIdcard;
    @InjectView(R.id.bindpay_phone)
    PhoneNumFormatEditText bindpayPhone;
    @InjectView(R.id.bindpay_get_code)
    TextView bindpayGetCode;
    @InjectView(R.id.bindpay_phonecode)
    EditText bindpayPhonecode;
    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyViewLayout;
    @InjectView(R.id.contentLayout)
    LinearLayout contentLayout;
    @InjectView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @InjectView(R.id.tv_bank_name)
    TextView tvBankName;
    @InjectView(R.id.btn_sign_and_pay)
    Button btnSignAndPay;

    /**
     * Keys of the intent extras read by the getters below; the payElement extra holds the JSON
     * text of a PayElement.
     */
    public final static String BankInfo = "bankInfo";
    public static final String ORDERID = "orderId";
    public static final String transCode = "transCode";
    public static final String BUY_COUNT = "buy_count";
    public static final String ProductCode = "productCode";
    public static final String payElement = "payElement";
    /**
     * Created in goToTradingDetailActivity after a payment succeeds, and null before that.
     */
    MaterialDialog mPayPwdDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_and_pay;
    }

    @Override
    protected void onInitViews() {
        initViews();
        initData();
    }

    private void initViews() {
    }

    protected String getToolBarTitle() {
        return "绑定并支付";
    }

    /**
     * Each presenter gets this activity as its view, starts in the loading state and is handed to
     * addPresenter. The retry callback and the first load call the same initPayData, so a reload
     * from the empty view repeats the initial request. Registering with EventBus here is paired
     * with the unregister in onDestroy.
     */
    private void initData() {
        toBindPayPresenter = new ToBindPayPresenter(this);
        toBindPayPresenter.setToBindPayView(this);
        toBindPayPresenter.showLoading();
        addPresenter(toBindPayPresenter);

        dynExpensePresenter = new dynamicCodePresenter(this);
        dynExpensePresenter.setExpenseView(this);
        dynExpensePresenter.showLoading();
        addPresenter(dynExpensePresenter);

        signAndPayPresenter = new FirstRechargePresenter(this);
        signAndPayPresenter.setSignAndPayView(this);
        signAndPayPresenter.showLoading();
        addPresenter(signAndPayPresenter);

        addPayPswPresenter = new AddPayPswPresenter(this);
        addPayPswPresenter.setView(this);
        addPayPswPresenter.showLoading();
        addPresenter(addPayPswPresenter);

        emptyViewLayout.setReloadCallBack(() -> toBindPayPresenter.initPayData());
        toBindPayPresenter.initPayData();
        EventBus.getDefault().register(this);
    }


    /**
     * The amount is taken from the PayElement in the intent extra, not from any input field on
     * this screen.
     */
    private String getBuyCount() {
        return getPayElement().getAmount();
    }


    private String getOrderId() {
        return getIntent().getStringExtra(ORDERID);
    }

    private String getTransCode() {
        return getIntent().getStringExtra(transCode);
    }

    /**
     * Only the holder fields are validated before requesting a code; the code field may still be
     * empty at this point.
     */
    @OnClick(R.id.bindpay_get_code)
    void onGetCodeClick() {
        if (judgePhoneCodeInfo()) {
            dynExpensePresenter.getDynExpense(getOrderId(), getRealName(), getIdCard(), getBankCardNum(), getPhone(), getBuyCount(), getTransCode(), getProductCode(), getBankCode());
        }
    }

    @OnClick(R.id.btn_sign_and_pay)
    void onSignAndPay() {
        if (judgePayInfo()) {
            // getPayElement parses a fresh object from the intent on every call, so the values set
            // below never carry over between taps. Form values overwrite the parsed ones, and the
            // token and storable pan come from the last code request.
            PayElement payElement = getPayElement();
            payElement.setBankCardNo(getBankCardNum());
            payElement.setBankCode(getBankCode());
            payElement.setCount(getBuyCount() + "");
            payElement.setIdno(getIdCard());
            payElement.setMobile(getPhone());
            payElement.setOrderid(getOrderId());
            payElement.setProductCode(getProductCode());
            payElement.setRealName(getRealName());
            payElement.setSessionId(LoginDataWarpper.getSessionId(this));
            payElement.setToken(dynExpensePresenter.getToken());
            payElement.setStorablePan(dynExpensePresenter.getStorablePan());

            payElement.setTransCode(getTransCode());
            payElement.setValidCode(getValidCode());
            signAndPayPresenter.pay(payElement);
        }
    }

    /**
     * If parseBean throws, the stack trace is printed and an empty PayElement is used instead.
     */
    private PayElement getPayElement() {
        PayElement payElement;
        try {
            payElement = GsonParseUtil.parseBean(getIntent().getStringExtra(SignAndPayActivity.payElement), PayElement.class);
        } catch (Exception e) {
            e.printStackTrace();
            payElement = new PayElement();
        }
        return payElement;
    }

    private String getValidCode() {
        return bindpayPhonecode.getText().toString().trim();
    }

    // Besides the card holder fields, a code must be entered and a code request must have yielded a token.
    private boolean judgePayInfo() {
        // The holder check runs first so that its field errors show alongside the missing-code
        // error. The token check is reached only when every field passed, so the shake and toast
        // appear only for an otherwise complete form.
        boolean passJudge = judgePhoneCodeInfo();
        if (TextUtils.isEmpty(getPhoneCode())) {
            passJudge = false;
            CommonUtil.showError(bindpayPhonecode, "请先获取手机验证码");
        }
        if (!passJudge) {
            passJudge = false;
        } else if (TextUtils.isEmpty(dynExpensePresenter.getToken())) {
            passJudge = false;
            CommonUtil.shakeView(getGetPhoneCodeBtn());
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
        }
        return passJudge;
    }

    private String getProductCode() {
        return getIntent().getStringExtra(ProductCode);
    }

    private String getPhone() {
        return bindpayPhone.getPhoneNum();
    }

    private String getBankCode() {
        return toBindPayPresenter.getBankCode();
    }

    private String getBankCardNum() {
        return bindpayCardNum.getBankCardNum();
    }

    private String getIdCard() {
        return bindpayIdcard.getText().toString().trim();
    }

    private String getRealName() {
        return bindpayUsername.getText().toString().trim();
    }

    private String getPhoneCode() {
        return bindpayPhonecode.getText().toString().trim();
    }

    /**
     * No check returns early, so every invalid field shows its own error at once. For example, an
     * empty phone and a malformed ID card mark both fields and the method returns false. Phone and
     * card number get the "required" error when empty and a format error otherwise. The error
     * texts state 11 digits for the phone and 15 to 19 digits for the card.
     */
    private boolean judgePhoneCodeInfo() {
        boolean passJudge = true;
        String bankCardUserPhone = getPhone();
        String idCard = getIdCard();
        String realName = getRealName();
        String bankCard = getBankCardNum();
        if (TextUtils.isEmpty(bankCardUserPhone)) {
            passJudge = false;
            CommonUtil.showError(bindpayPhone, "必填项");
        } else if (!bindpayPhone.isPhoneFormatRight()) {
            passJudge = false;
            CommonUtil.showError(bindpayPhone, "手机号为11位数字");
        }

        if (TextUtils.isEmpty(idCard)) {
            passJudge = false;
            CommonUtil.showError(bindpayIdcard, "必填项");
        } else if (!NonoBankUtils.isIdCardFormatRight(idCard)) {
            passJudge = false;
            CommonUtil.showError(bindpayIdcard, "身份证格式不正确");
        }

        if (TextUtils.isEmpty(realName)) {
            passJudge = false;
            CommonUtil.showError(bindpayUsername, "必填项");
        }

        if (TextUtils.isEmpty(bankCard)) {
            passJudge = false;
            CommonUtil.showError(bindpayCardNum, "必填项");
        } else if (!bindpayCardNum.isValidBankCard()) {
            passJudge = false;
            CommonUtil.showError(bindpayCardNum, "银行卡号为15-19位数字");
        }
        return passJudge;
    }

    @Override
    public void showRealName(String realName) {
        bindpayUsername.setText(realName);
    }

    @Override
    public void showUserIdCard(String userIdCard) {
        bindpayIdcard.setText(userIdCard);
    }

    /**
     * View callbacks that let the presenter allow or block editing of the prefilled name and ID
     * card fields.
     */
    @Override
    public void enableRealNameView() {
        bindpayUsername.setEnabled(true);
    }

    @Override
    public void enableIdCardView() {
        bindpayIdcard.setEnabled(true);
    }

    @Override
    public void disableRealNameView() {
        bindpayUsername.setEnabled(false);
    }

    @Override
    public void disableIdCardView() {
        bindpayIdcard.setEnabled(false);
    }

    @Override
    public void setBankIcon(Integer iconRes) {
        ivBankIcon.setImageResource(iconRes);
    }

    @Override
    public void setBankIconDrawable(Drawable icon) {
        ivBankIcon.setImageDrawable(icon);
    }

    @Override
    public void setBankName(String name) {
        tvBankName.setText(name);
    }

    @Override
    public void onExpenseViewSuccess() {
        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public TextView getGetPhoneCodeBtn() {
        return bindpayGetCode;
    }

    @Override
    public void showEmptyState() {
        emptyViewLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyViewLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showContent() {
        contentLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showRetry() {
    }

    public void hideContentView() {
        contentLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showEmptyMessage(String msg) {
        emptyViewLayout.setMsg(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        emptyViewLayout.timeOut(msg);
    }

    @Override
    public void showNetworkError() {
        emptyViewLayout.netError();
    }

    @Override
    public void goToTradingDetailActivity(final PayResponseBean signAndPayBean) {
        // The dialog hands the entered password to addPayPswPresenter.savePassword through the
        // method reference.
        mPayPwdDialog = PayPswDialogGenerator.create(this,addPayPswPresenter::savePassword);
        // The trade detail opens once the pay password dialog is closed.
        mPayPwdDialog.setOnDismissListener(dialogInterface -> {
            Intent intent = new Intent(SignAndPayActivity.this, TradingDetailActivity.class);
            intent.putExtra("signAndPayBean", Parcels.wrap(signAndPayBean));
            startActivity(intent);
            // finish closes this form, so going back from the trade detail does not land on an
            // already paid order.
            dialogInterface.dismiss();
            finish();
        });
        // A touch outside would dismiss the dialog and trigger the navigation above, so it is
        // turned off.
        mPayPwdDialog.setCanceledOnTouchOutside(false);
        mPayPwdDialog.show();
        // The success event is posted as soon as the dialog shows, before any password has been
        // saved.
        EventBus.getDefault().post(new EventBuySuccess());
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Dismissing here runs the dismiss listener, which opens the trade detail and finishes this
     * activity.
     */
    @Override
    public void onSetSuccess() {
        dismissPayPswView();
    }

    @Override
    public void onSetFailed() {
    }

    public void dismissPayPswView() {
        mPayPwdDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The presenters are released after super.onDestroy, and unregistering stops the onEvent
        // handlers from running on a destroyed activity.
        super.onDestroy();
        toBindPayPresenter.release();
        dynExpensePresenter.release();
        signAndPayPresenter.release();
        addPayPswPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers events to public onEvent methods by parameter type; when the earnings
     * schedule finishes, this screen closes.
     */
    public void onEvent(EventEarningsScheduleFinish eventEarningsScheduleFinish) {
        finish();
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        // The empty view is put into its network error state before the pay data is requested
        // again after the second login step.
        emptyViewLayout.netError();
        toBindPayPresenter.initPayData();
    }
}
