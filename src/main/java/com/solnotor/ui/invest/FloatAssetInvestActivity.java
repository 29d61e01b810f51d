/*
 * Runs the screen where a user invests in a product, paying either from a bound bank card or from
 * the account balance. Intent extras supply the product, rate and payment source. loadData then
 * asks one presenter for an order id and pay-password status, and another for the bound card list;
 * their callbacks fill in the card, balance and limit views. The balance flag ("1" for balance,
 * otherwise card) selects trans code 8 or 1 for both the order request and the payment, and a
 * result from the card list can switch it. Typing an amount clamps it to maxInvestAmount and shows
 * a daily-income popup. Submitting runs a chain of checks before it opens the password dialog
 * fragment with a built PayElement.
 */
package com.solnotor.ui.invest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.constant.ConstantValue;
import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.invest.InvestInitOrderIdPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.pay.BindCardListActivity;
import com.solnotor.ui.pay.EnterPayPswDialogFragment;
import com.solnotor.ui.widget.ResizeLayout;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.StringUtils;
import com.solnotor.utils.UIUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 绑定银行卡投资界面
 */
public class FloatAssetInvestActivity extends ProgressActivity implements BindCardListPresenter.BindCardListView, AddPayPswPresenter.AddPayPswView, InvestInitOrderIdPresenter.InitViewOrderIdView {

    private CheckBox agreeCheckBox;
    private TextView contractText;
    private TextView contractLinkText;
    ImageView bankIcon;
    TextView productNameText;
    TextView rateText;
    EditText amountEdit;
    ImageView bankIconView;//银行卡i图标
    TextView amountHintText;
    TextView cardNumberText;//尾号
    Button submitButton;
    TextView bankNameText;
    LinearLayout bindCardLayout;//绑定银行卡布局
    TextView extraRateText;
    TextView limitLinkText;
    TextView balanceLabelText;//用户可用余额
    TextView balanceText;
    RelativeLayout balanceLayout;
    ResizeLayout resizeLayout;
    /**
     * Payment source flag: "1" means pay from the account balance, any other value means the
     * selected bank card; it comes from the intent and later from position in onActivityResult.
     */
    private String balance;
    private String productDetailName;//产品详情名称
    String productCode;//产品系列编码
    String rate;//收益率
    private String extraRate;//额外收益率，有可能为空
    /**
     * Passed unchanged to EnterPayPswDialogFragment on submit.
     */
    private String from;
    private String bankCardName;
    private String bankCode;//银行卡代码
    private String bankCardNumber;//银行卡详细号码
    /**
     * Sent as the storable PAN of the payment; it comes from the first listed card or from the
     * card-list result.
     */
    private String shortNumber;
    private int userCardCode;
    /**
     * Upper bound used by checkInvestAmount on submit: the first card's limit, the rounded balance
     * in balance mode, or the limit returned by the card list.
     */
    private double rechargeLimit;//限额
    /**
     * Index of the selected card in the loaded card list; -98 marks the balance as the selected
     * source.
     */
    private int position = 0;
    private String orderId;
    /**
     * "1" when a pay password exists; set by showOrderId and onSetSuccess, read by checkPayPsw.
     */
    private String hasPayPassword;
    private LoadingDialog loadingDialog4;
    private InitBindCardListBean initBindCardListBean;
    private InvestOrderIdBean investOrderIdBean;
    private BindCardListPresenter bindCardListPresenter;
    private InvestInitOrderIdPresenter orderIdPresenter;
    AddPayPswPresenter addPayPswPresenter;
    private MaterialDialog payPswDialog;
    Dialog errorDialog;
    /**
     * Cap the amount watcher uses for clamping; it defaults to 0 and is set from the card or
     * balance limits.
     */
    double maxInvestAmount;//最大投资金额
    PopupWindow popupWindow;
    TextView popTextTv;
    /**
     * Screen point rebuilt from the amount field on each edit: x is the field's horizontal centre
     * and y its top, and both are scaled before use as popup offsets.
     */
    int[] popLocation;
    /**
     * Daily income shown in the popup, rounded to two places; the resize listener reads it again
     * to decide whether to show the popup.
     */
    BigDecimal dailyMoney;//每日收益
    private String userCouponId;//优惠券
    /**
     * Screen density rounded to a whole number; it is only logged here.
     */
    private int densityPhone;

    /**
     * Views must be bound before loadData writes the rate text and before setListeners attaches
     * listeners, so the order of these three calls matters.
     */
    @Override
    protected void onInitViews() {
        bindViews();//绑定控件
        loadData();
        setListeners();
    }

    private void bindViews() {
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        contractText = (TextView) findViewById(R.id.tv_tourist_agreement);
        bankIcon = (ImageView) findViewById(R.id.ib_back);
        productNameText = (TextView) findViewById(R.id.tv_product_introduction);
        rateText = (TextView) findViewById(R.id.tv_year_rate);
        amountEdit = (EditText) findViewById(R.id.et_invest_amount);
        bankIconView = (ImageView) findViewById(R.id.iv_bank_icon);
        amountHintText = (TextView) findViewById(R.id.tv_hint_content);//投资限额说明
        cardNumberText = (TextView) findViewById(R.id.tv_tail);//银行卡尾号
        submitButton = (Button) findViewById(R.id.btn_invest);        //提交投资
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        bindCardLayout = (LinearLayout) findViewById(R.id.ll_attach_card);
        extraRateText = (TextView) findViewById(R.id.tv_extral_rate);
        limitLinkText = (TextView) findViewById(R.id.tv_custom_hint);
        balanceLabelText = (TextView) findViewById(R.id.tv_balance);
        balanceText = (TextView) findViewById(R.id.balance_amount);//用户余额显示
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        resizeLayout = (ResizeLayout) findViewById(R.id.resize_layout);
        //获取手机屏幕的像素密度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float densityPhoneNumber = dm.density;
        BigDecimal bigDecimal = new BigDecimal(densityPhoneNumber);
        // Half-up rounding to an integer: a density of 2.75 gives 3 and 1.5 gives 2.
        densityPhone = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        LogUtils.debug("densityPhone====" + densityPhone);
    }

    private void loadData() {
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        userCouponId = getIntent().getStringExtra("userCouponId");
        rate = getIntent().getStringExtra("rate");
        from = getIntent().getStringExtra("from");
        extraRate = getIntent().getStringExtra("extralRate");
        balance = getIntent().getStringExtra("balance");
        position = getIntent().getIntExtra("position",0);
        LogUtils.debug("extralRate11:" + extraRate + "  Rate11: " + rate + "  balance:" + balance + "   from:" + from);
        rateText.setText(rate);//展示收益率
        // showExtraRate overwrites the extralRate value just read from the intent with the stored
        // preference of the same key.
        showExtraRate();
        orderIdPresenter = new InvestInitOrderIdPresenter(this);
        orderIdPresenter.setView(this);
        orderIdPresenter.showLoading();
        // Trans code 8 requests an order for a balance payment and 1 for a card payment;
        // buildPayElement uses the same codes, so the two must stay in step.
        if ("1".equals(balance)) {
            orderIdPresenter.requestOrderId(productCode, "8");
        } else {
            orderIdPresenter.requestOrderId(productCode, "1");
        }

        bindCardListPresenter = new BindCardListPresenter(this);
        bindCardListPresenter.setView(this);
        bindCardListPresenter.showLoading();
        // The card list is always requested with code 1; its callbacks use the balance flag to
        // choose between the card and balance views.
        bindCardListPresenter.loadBindCardList(productCode, "1");
        addPayPswPresenter = new AddPayPswPresenter(this);
        addPayPswPresenter.setView(this);
        addPayPswPresenter.showLoading();
        // This dialog is dismissed when the card list result arrives, or in
        // onDestroy.
        loadingDialog4 = LoadingDialog.create(this);
        loadingDialog4.show();

    }

    private void setListeners() {
            // The popup is created once and reused; the watcher only changes its text and shows or
            // dismisses it.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.float_asset_invest_popwindow, null);
            //如果不设置弹窗的宽度和高度，则弹出的窗体无内容
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popTextTv = (TextView) popView.findViewById(R.id.tv_bankCode);
            //弹窗可点击
            popupWindow.setTouchable(true);
            //弹窗外区域无法点击
            popupWindow.setOutsideTouchable(false);

        // contractLinkText is bound here, just before its click listener is set, not in bindViews.
        contractLinkText = (TextView) findViewById(R.id.tv_contract_fund);
        bankIcon.setOnClickListener(this);
        bindCardLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        // showBindCards later replaces this listener with one that opens the limit page.
        limitLinkText.setOnClickListener(this);
        productNameText.setText(productDetailName);
        submitButton.setOnClickListener(this);
        contractLinkText.setOnClickListener(this);

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The popup position is recomputed on every edit because the field may have moved,
                // for example after the keyboard opened.
                int[] location = new int[2];
                popLocation = new int[2];
                //获得控件的位置
                amountEdit.getLocationOnScreen(location);
                //得到控件在屏幕内的水平中间位置
                popLocation[0] = location[0] + amountEdit.getWidth() / 2;
                //获取输入框的纵坐标
                popLocation[1] = location[1];
                //内容只有小数点时不允许输入
                if (".".startsWith(s.toString())) {
                    // The test is true when the text is exactly "." or empty, so a lone decimal
                    // point is erased.
                    s.delete(0, s.length());
                }
                // Any leading zero turns the whole text into "1", so "0" or "05" becomes "1"; the
                // watcher is detached around setText so the rewrite does not re-enter
                // afterTextChanged.
                if (s.length() > 0 && s.charAt(0) == '0') {
                    //将0自直接替换为1
                    amountEdit.removeTextChangedListener(this);
                    amountEdit.setText("1");
                    amountEdit.addTextChangedListener(this);
                    //设置光标的移动
                    amountEdit.setSelection(1);
                }
                // Amounts above maxInvestAmount are floored to a whole number: with a cap of
                // 2000.5, typing 3000 leaves "2000".
                if (s.length() > 0 && Double.parseDouble(s.toString().trim()) > maxInvestAmount) {
                    //向下取整操作
                    BigDecimal decimal = new BigDecimal(maxInvestAmount).setScale(0, BigDecimal.ROUND_FLOOR);
                    amountEdit.removeTextChangedListener(this);
                    //将超出金额的内容设置为上限值(如500.99表示500)
                    amountEdit.setText(decimal + "");
                    amountEdit.addTextChangedListener(this);
                    amountEdit.setSelection((decimal + "").length());
                }
                if (s.length() != 0) {
                    // Reads the field again rather than s, so the value includes any rewrite made
                    // above.
                    double amountD = Double.parseDouble(amountEdit.getText().toString().trim());
                    double rateD = Double.parseDouble(rate);
                    // The rate is an annual percentage spread over 365 days: 10000 at rate 3.65
                    // gives 10000*3.65/36500 = 1.00 per day.
                    double dailyMoneyD = amountD * rateD / 36500;
                    //准备四舍五入的数据
                    BigDecimal decimal = new BigDecimal(dailyMoneyD);
                    //日收益保留小数点位数
                    dailyMoney = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    // Below one cent the popup is hidden: 20 at rate 3.65 gives 0.002, which
                    // rounds to 0.00.
                    if (dailyMoney.doubleValue() >= 0.01) {
                        popTextTv.setText("每日将获得" + String.valueOf(dailyMoney) + "元收益");
                        // Offsets are a quarter of the field's centre x and ten elevenths of its
                        // top y; with the field at x=40, width 600 and y=1100, the popup lands at
                        // (85, 1000).
                        popupWindow.showAtLocation(amountEdit,
                                Gravity.LEFT | Gravity.TOP, popLocation[0] / 4, popLocation[1] * 10 / 11);
                    } else {
                        popupWindow.dismiss();
                    }
                    //布局高度变化（如软键盘弹出）时重新调整弹窗
                    resizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
                        @Override
                        public void onResize(int w, int h, int oldw, int oldh) {
                            //分别获得原有高度与变换后的高度并进行差值计算
                            int heightDiff = h - oldh;
                            LogUtils.debug("heightDiff   " + (popLocation[1] * 10 / 11 - heightDiff));
                            LogUtils.debug("height   " + heightDiff);
                            if (dailyMoney.doubleValue() >= 0.01) {
                                // When the layout grows by more than 300 pixels (h=1800 with
                                // oldh=1200 gives 600), the popup is hidden; a smaller growth or
                                // any shrink re-shows it at the stored point.
                                if (heightDiff > 300) {
                                    popupWindow.dismiss();
                                } else {
                                    //先关闭，再重新显示，以更新弹窗位置
                                    popupWindow.dismiss();
                                    popupWindow.showAtLocation(amountEdit,
                                            Gravity.LEFT | Gravity.TOP, popLocation[0] / 4, popLocation[1] * 10 / 11);
                                }
                                LogUtils.debug("OnResize :h:::" + h + "    oldh:::" + oldh + "    ");
                            }

                        }
                    });
                } else {
                    // Clearing the field resets the income to zero, so a later resize will not
                    // re-show the popup.
                    dailyMoney = BigDecimal.ZERO;
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 显示额外收益率
     */
    private void showExtraRate() {
        // When the stored value is empty, the view's visibility is left as the layout set it.
        extraRate = PreferencesUtils.getString(this, "extralRate", "");
        if (!TextUtils.isEmpty(extraRate)) {
            // A value of 0 or less hides the label; a positive value such as 0.5 shows "+0.5%".
            if (Double.parseDouble(extraRate) > 0) {
                extraRateText.setVisibility(View.VISIBLE);
                extraRateText.setText("+" + extraRate + "%");
            } else {
                extraRateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查投资金额
     */
    private boolean checkInvestAmount() {
        if (TextUtils.isEmpty(getInputAmount())) {
            UIUtils.showToast(this, "请填写投资金额");
            return false;
        }
        LogUtils.debug("rechargeLimit  " + rechargeLimit);
        // The submit check compares against rechargeLimit, not maxInvestAmount, which the watcher
        // uses for clamping.
        if (Double.parseDouble(getInputAmount()) > rechargeLimit) {
            UIUtils.showToast(this, "您投资的金额超出上限");
            return false;
        }
        return true;
    }

    /**
     * 检查是否设置交易密码
     */
    private boolean checkPayPsw() {
        // Returns false whenever the dialog is shown; once onSetSuccess stores "1", the user must
        // tap submit again to get past this check.
        if ("1".equals(hasPayPassword)) {
            return true;
        } else {
            payPswDialog = PayPswDialogGenerator.create(this, new PayPswDialogGenerator.SuperCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onPasswordEntered(String password) {
                    // The entered password goes to the presenter, which reports back through
                    // onSetSuccess or onSetFailed.
                    addPayPswPresenter.savePassword(password);
                }
            });
            payPswDialog.setCancelable(false);
            payPswDialog.show();
            return false;
        }
    }

    /**
     * 构造支付所需数据
     */
    private PayElement buildPayElement() {
        PayElement payElement = new PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setOrderid(orderId);
        // Balance payments send an empty card code; card payments send the selected card's code as
        // text.
        if ("1".equals(balance)) {
            payElement.setUserCardCode("");
        } else {
            payElement.setUserCardCode(userCardCode + "");
        }
        payElement.setStorablePan(shortNumber);
        // The amount is sent as the trimmed text of the field, not as a parsed number.
        payElement.setAmount(getInputAmount() + "");
        // The trans code follows the payment source. After a selection in the card
        // list, the source is taken from position.
        if ("1".equals(balance)) {
            payElement.setTransCode("8");
        } else {
            payElement.setTransCode("1");
        }
        payElement.setBankCardNo(bankCardNumber);
        payElement.setBankCode(bankCode);
        payElement.setProductCode(productCode);
        //若优惠券不为空则传入
        if (userCouponId != null) {
            payElement.setUserCouponId(userCouponId);
        }
        return payElement;
    }

    /**
     * 获取输入金额
     */
    private String getInputAmount() {
        return amountEdit.getText().toString().trim();
    }

    @Override
    public void onSetSuccess() {
        if (payPswDialog != null && payPswDialog.isShowing()) {
            payPswDialog.dismiss();
        }
        hasPayPassword = "1";
    }

    /**
     * 绑定过(获取绑卡列表接口展示界面)
     */
    @Override
    public void showBindCards(InitBindCardListBean initBindCardListBean) {
        LogUtils.debug("initBindCardListBean:" + initBindCardListBean.flag);
        // Stored for onActivityResult, which reads card and balance limits from it after a new
        // selection.
        this.initBindCardListBean = initBindCardListBean;

        //绑定的银行卡列表
        fillBankCardInfo(initBindCardListBean);

        if ("1".equals(balance)) {
            updateBalanceLimit(initBindCardListBean);
        } else {
            updateBankCardLimit(initBindCardListBean);
            bankNameText.setText(bankCardName + "储蓄卡");
        }
        // Replaces the listener set in setListeners, so a tap now opens the limit page for this
        // product.
        limitLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatAssetInvestActivity.this, LimitMoneyActivity.class);
                intent.putExtra("productCode", productCode);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showOrderId(final InvestOrderIdBean investOrderIdBean) {
        this.investOrderIdBean = investOrderIdBean;
        LogUtils.debug("investOrderIdBean:" + investOrderIdBean.flag);

        // orderId and hasPayPassword are set only in this callback, and buildPayElement and
        // checkPayPsw read them on submit; a card-list selection requests a new order, which calls
        // back here again.
        orderId = investOrderIdBean.getData().getOrderid();
        hasPayPassword = investOrderIdBean.getData().getHasPayPassword();
        contractText.setText(investOrderIdBean.getData().getProductContract().getContractTitle());
        contractText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatAssetInvestActivity.this, SubWebViewActivity.class);
                intent.putExtra("url", investOrderIdBean.getData().getProductContract().getContractUrl());
                intent.putExtra("title", investOrderIdBean.getData().getProductContract().getContractTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSetFailed() {
        if (payPswDialog != null && payPswDialog.isShowing()) {
            payPswDialog.dismiss();
        }
    }

    /**
     * 设置未绑定银行卡
     */
    @Override
    public void showUnbindCards(InitBindCardListBean initBindCardListBean) {
        // Dismissed here as well, since fillBankCardInfo does not run on this path.
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        // Flag 6 shows a blocking dialog whose button closes the screen; any other flag shows the
        // server message as a toast.
        if (initBindCardListBean.flag == 6) {
            this.initBindCardListBean = initBindCardListBean;
            showBindCardErrorDialog(initBindCardListBean);
        } else {
            UIUtils.showToast(this, initBindCardListBean.msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_asset_invest_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card list answers with result code 9900; the request code is not checked.
        if (resultCode == 9900) {
            bankCardName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            bankCardNumber = data.getStringExtra("bankCardNumber");
            position = data.getIntExtra("position", 0);
            // Position -98 means the balance was picked; this switches the source flag that
            // buildPayElement reads.
            balance = position == -98 ? "1" : "0";
            userCardCode = data.getIntExtra("userCardCode", 0);
            shortNumber = data.getStringExtra("shortNumber");
            // Both limits start from the returned rechargeLimit; in balance mode maxInvestAmount
            // may then be replaced below.
            rechargeLimit = Double.parseDouble(data.getStringExtra("rechargeLimit"));
            maxInvestAmount = Double.parseDouble(data.getStringExtra("rechargeLimit"));

            LogUtils.debug("position::" + position + "   bankCardName" + bankCardName + "==bankCode" + bankCode + "==userCardCode" + userCardCode + "    productCode:" + productCode);
            if (position == -98) {
                // A new order id is requested with the code that matches the new source.
                orderIdPresenter.requestOrderId(productCode, "8");
                bindCardLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
                balanceLabelText.setText(bankCardName);
                balanceText.setText(maxInvestAmount + "元");
                // Reads limits from the list stored by the card-list callback; a balance cap below
                // 1 disables input.
                if (initBindCardListBean.getData().getBalance().getInvestMax() < 1) {
                    amountEdit.setHint(StringUtils.getString(this, R.string.recharge_amount_tips));
                    amountEdit.setEnabled(false);
                    amountHintText.setText(StringUtils.getString(this, R.string.recharge_amount_tips));
                } else {
                    // The cap becomes the smaller of the balance and investMax: a balance of 800
                    // with investMax 5000 gives 800, and a balance of 8000 gives 5000.
                    if (Double.parseDouble(initBindCardListBean.getData().getBalance().getValue()) <= initBindCardListBean.getData().getBalance().getInvestMax()) {
                        maxInvestAmount = Double.parseDouble(initBindCardListBean.getData().getBalance().getValue());
                        amountEdit.setHint("1≤投资金额≤" + maxInvestAmount);
                        amountEdit.setEnabled(true);
                        amountHintText.setText("每个宝类账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");
                    } else {
                        maxInvestAmount = initBindCardListBean.getData().getBalance().getInvestMax();
                        amountEdit.setHint("1≤投资金额≤" + maxInvestAmount);
                        amountEdit.setEnabled(true);
                        amountHintText.setText("宝类账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");
                    }
                }
            } else {
                orderIdPresenter.requestOrderId(productCode, "1");
                bindCardLayout.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.GONE);
                cardNumberText.setVisibility(View.VISIBLE);
                bankIconView.setVisibility(View.VISIBLE);
                cardNumberText.setText("(尾号" + bankCardNumber + ")");
                this.bankNameText.setText(bankCardName + "储蓄卡");
                // The icon is looked up by bank name in BankIconNameValue.bankIconMap.
                bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(bankCardName));

                // The limit test reads the card at the returned position in the stored list, while
                // the hint uses the returned rechargeLimit.
                if (initBindCardListBean.getData().getBindCardList().get(position).getRechargeLimit() < 1) {
                    amountEdit.setHint(StringUtils.getString(this, R.string.recharge_amount_tips));
                    amountEdit.setEnabled(false);
                    amountHintText.setText(StringUtils.getString(this, R.string.recharge_amount_tips));
                } else {
                    amountEdit.setHint("1≤投资金额≤" + maxInvestAmount);
                    amountEdit.setEnabled(true);
                    amountHintText.setText("宝类账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Checks run in order: agreement, enabled field, amount, then pay password. A failing
            // step stops the chain, so buildPayElement runs only when every check passes.
            if (checkAgreement()) {
                //检查投资上限
                if (!amountEdit.isEnabled()) {
                    // The limit updates disable the field when the cap is below 1 or below the
                    // product minimum.
                    UIUtils.showToast(this, "已达到今日投资上限");
                } else if (checkInvestAmount() && checkPayPsw()) {
                    LogUtils.debug("bankCardNumber==" + bankCardNumber + "==bankCardName==" + bankCardName);
                    // The position goes as text along with the card number, name and from; the
                    // dialog fragment carries out the payment from here.
                    EnterPayPswDialogFragment.newInstance(buildPayElement(), bankCardNumber, bankCardName,position+"",from).show(getSupportFragmentManager(), EnterPayPswDialogFragment.class.getName());
                }
            }
        }
        // bankIcon is bound to R.id.ib_back, so this tap closes the screen.
        if (v == bankIcon) {
            finish();
        }
        // The card row and the balance row both open the same card list with code 9900, carrying
        // the current position.
        if (v == bindCardLayout) {
            Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            intent.putExtra("productCode", productCode);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("flag_ui", 0);
            startActivityForResult(intent, 9900);
        }
        if (v == balanceLayout) {
            Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            intent.putExtra("productCode", productCode);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("flag_ui", 0);
            startActivityForResult(intent, 9900);
        }
        // Opens a fixed page from ConstantValue.incomeTimeUrl, separate from the product contract
        // that contractText opens.
        if (v == contractLinkText) {
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("title", StringUtils.getString(this, R.string.contract_fund_tips));
            intent.putExtra("url", ConstantValue.incomeTimeUrl);
            startActivity(intent);
        }
        // Every click, whether handled above or not, is also passed to the base class.
        super.onClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void updateBankCardLimit(InitBindCardListBean initBindCardListBean) {
        //更新每笔限额和累计投资的提示文字
        if ((int) initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit() < 1) {
            amountEdit.setHint(StringUtils.getString(this, R.string.recharge_amount_tips));
            amountEdit.setEnabled(false);
            amountHintText.setText(StringUtils.getString(this, R.string.recharge_amount_tips));
        } else {
            double v = initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit();
            BigDecimal decimal = new BigDecimal(v);
            // Formatting with US symbols keeps '.' as the decimal mark so parseDouble accepts the
            // text; 5000.456 becomes 5000.46.
            maxInvestAmount = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(decimal.doubleValue()));
            // When the product minimum is above the card cap, such as 1000 against 500, input is
            // disabled.
            if (initBindCardListBean.getData().getPrincipal().getInvestMin() > maxInvestAmount) {
                amountEdit.setHint(StringUtils.getString(this, R.string.recharge_amount_tips));
                amountEdit.setEnabled(false);
                amountHintText.setText(StringUtils.getString(this, R.string.recharge_amount_tips));
            } else {
                // Unlike the balance hints, this hint shows the product's own minimum instead of a
                // fixed 1.
                amountEdit.setHint(initBindCardListBean.getData().getPrincipal().getInvestMin() + "≤投资金额≤" + maxInvestAmount);
                amountHintText.setText(("宝类账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount()) + "万，银行卡限额说明见" + "右上角");
                amountEdit.setEnabled(true);
            }
        }
    }

    /**
     * Shows the balance row instead of the card row and derives both limits from the balance.
     */
    private void updateBalanceLimit(InitBindCardListBean initBindCardListBean) {
        balanceLabelText.setText(StringUtils.getString(this, R.string.balance_tips));
        bindCardLayout.setVisibility(View.GONE);
        balanceLayout.setVisibility(View.VISIBLE);
        balanceText.setText(initBindCardListBean.getData().getBalance().getValue());
        //chargeLimit  用户的可用余额数据
        BigDecimal chargeLimit = new BigDecimal(initBindCardListBean.getData().getBalance().getValue()).setScale(2, 5);
        rechargeLimit = chargeLimit.doubleValue();
        //投资上限不足1时不可投资
        if (initBindCardListBean.getData().getBalance().getInvestMax() < 1) {
            amountEdit.setHint(StringUtils.getString(this, R.string.recharge_amount_tips));
            amountEdit.setEnabled(false);
            amountHintText.setText(StringUtils.getString(this, R.string.recharge_amount_tips));
        } else {
            // The clamp cap is the smaller of the balance and investMax, as in onActivityResult.
            if (Double.parseDouble(initBindCardListBean.getData().getBalance().getValue()) <= initBindCardListBean.getData().getBalance().getInvestMax()) {
                amountEdit.setHint("1≤投资金额≤" + initBindCardListBean.getData().getBalance().getValue());
                maxInvestAmount = Double.parseDouble(initBindCardListBean.getData().getBalance().getValue());
            } else {
                amountEdit.setHint("1≤投资金额≤" + initBindCardListBean.getData().getBalance().getInvestMax());
                maxInvestAmount = initBindCardListBean.getData().getBalance().getInvestMax();
            }
            amountHintText.setText("宝类账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");
        }
    }

    /**
     * 未绑定银行卡联网获取的错误展示对话框
     */
    private void showBindCardErrorDialog(InitBindCardListBean initBindCardListBean) {
        View errLayout = LayoutInflater.from(this).inflate(R.layout.login_error_layout, null);
        Button button = (Button) errLayout.findViewById(R.id.btn_login_confirm_err);
        TextView textView = (TextView) errLayout.findViewById(R.id.tv_login_err);
        errorDialog = new MaterialDialog.Builder(this).customView(errLayout, false)
                .callback(null)
                .build();
        // With cancelling and outside taps turned off, the button is the only way out, and it also
        // finishes the activity.
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();
        textView.setText(initBindCardListBean.msg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                finish();
            }
        });
    }

    public boolean checkAgreement() {
        // Before showOrderId has run there is no contract title, so an unchecked box fails without
        // a message.
        if (agreeCheckBox.isChecked()) {
            return true;
        } else {
            if (investOrderIdBean != null) {
                UIUtils.showToast(this, "请同意" + investOrderIdBean.getData().getProductContract().getContractTitle());
            }
            return false;
        }
    }

    private void fillBankCardInfo(InitBindCardListBean initBindCardListBean) {
        // Always takes the first card of the list; a later selection replaces these fields in
        // onActivityResult.
        cardNumberText.setText("(尾号" + initBindCardListBean.getData().getBindCardList().get(0).getBankCardNumber() + ")");
        bankCardNumber = initBindCardListBean.getData().getBindCardList().get(0).getBankCardNumber();//设置投资时初始银行卡图标，银行卡尾号
        bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(initBindCardListBean.getData().getBindCardList().get(0).getBankName()));
        bankCardName = initBindCardListBean.getData().getBindCardList().get(0).getBankName();
        rechargeLimit = initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit();//初始银行卡额度
        userCardCode = initBindCardListBean.getData().getBindCardList().get(0).getUserCardCode();
        shortNumber = initBindCardListBean.getData().getBindCardList().get(0).getShortNumber();
        bankCode = initBindCardListBean.getData().getBindCardList().get(0).getBankCode();
        // Closing the loading dialog here ends the wait started in loadData.
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Open windows are closed before the activity goes away, and each presenter created in
        // loadData is released.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (orderIdPresenter != null) {
            orderIdPresenter.release();
        }
        if (addPayPswPresenter != null) {
            addPayPswPresenter.release();
        }
        if (bindCardListPresenter != null) {
            bindCardListPresenter.release();
        }
        // isShowing is checked because a card-list callback has usually dismissed this dialog
        // already.
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }

        super.onDestroy();
    }

}
