/*
 * Runs the investment confirmation screen. It reads product and payment-source extras from the
 * launching intent, then requests an order id and the bound-card list. From those replies it fills
 * the card or balance panel, the amount hint, maxInvest and whether the amount field is enabled. A
 * watcher on the amount field clamps typed values to maxInvest and pops up a projected daily
 * income computed from rate. Tapping confirm checks the contract box, the amount against
 * rechargeLimit, the pay-password flag and the principal minimum, then opens
 * EnterPayPswDialogFragment with a PayElement built from the selection fields; picking another
 * card or source returns through onActivityResult, which rewrites those fields and limits. The
 * confirm path reads bindCardBean, which only showBindCards sets.
 */
package com.solnotor.ui.invest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.invest.InvestInitOrderIdPresenter;
import com.solnotor.mvp.presenter.pay.InitOrderInfoPresenter;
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
import com.solnotor.utils.UIUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 确认支付界面。
 *
 */
public class InvestConfirmActivity extends ProgressActivity implements BindCardListPresenter.BindCardListView, AddPayPswPresenter.AddPayPswView, InvestInitOrderIdPresenter
        .InitViewOrderIdView, InitOrderInfoPresenter.View {

    /**
     * View references filled by bindViews. The exceptions are tipText and explainLinkView, which
     * setupViews fills.
     */
    ImageView backButton;
    TextView productNameView;
    TextView rateView;
    EditText amountInput;
    ImageView bankIconView;
    TextView limitExplainView;
    TextView limitHintView;
    TextView bankCardTailView;
    Button confirmButton;
    TextView bankTypeView;
    LinearLayout bankCardLayout;
    TextView extraRateView;
    TextView limitMoneyLink;
    TextView balanceLabel;
    TextView balanceValueView;
    RelativeLayout balanceLayout;
    private LinearLayout infoLayout;
    ResizeLayout resizeLayout;
    /**
     * Latest order-id reply, stored by showOrderId and read by checkContractAgreed to name the
     * contract in its toast.
     */
    private InvestOrderIdBean orderIdBean;
    private BindCardListPresenter bindCardListPresenter;
    /**
     * 当前选中的是第几张卡（从0计），或者是否是余额支付。
     */
    private int position = 0;
    /**
     * Card-list reply kept by showBindCards. onClick reads its principal minimum and
     * onActivityResult reads its principal, balance, getCsyouxuan and card-list entries, so both
     * need it to be non-null.
     */
    private InitBindCardListBean bindCardBean;
    /**
     * Rate string from the intent. The amount watcher parses it as a double for the daily-income
     * tip.
     */
    String rate;
    private InvestInitOrderIdPresenter orderIdPresenter;
    AddPayPswPresenter payPswPresenter;

    private String productDetailName;
    /**
     * Selection fields for the current payment source. They are first filled from card-list entry
     * 0 in showBankCard, then replaced from the picker result in onActivityResult; buildPayElement
     * copies them into the payment request.
     */
    private String bankName;
    private String bankCardNumber;

    private String bankCode;
    private int userCardCode;
    /**
     * Upper bound checked by validateAmount. It stays 0 until a card loads, so before then any
     * positive amount is rejected.
     */
    private double rechargeLimit;
    /**
     * Taken from the intent, then overwritten in showExtraRate by the stored preference value.
     */
    private String extralRate;
    /**
     * Intent value that picks which branch computes limits. onActivityResult handles only "1" and
     * "2"; for "1", showBindCards uses a floor of 1 instead of the principal minimum.
     */
    private String from;
    /**
     * "1" means a pay password exists. It is set from the order-id reply and by onSetSuccess.
     */
    private String hasPayPassword;
    private InitOrderInfoPresenter orderInfoPresenter;
    Dialog dialog;
    /**
     * Intent flag; when it is "1", showBindCards shows the balance panel in place of the card row.
     */
    private String balance;
    private String orderId;
    /**
     * Selects the second argument of the order-id request and, when it is "8", makes
     * buildPayElement send an empty user card code.
     */
    private String investFrom;
    private String shortNumber;
    private LoadingDialog loadingDialog5;
    private String userCouponId;
    /**
     * 最多可购买金额 .
     */
    double maxInvest;

    /**
     * Non-focusable popup holding tipText with the projected daily income. onPause and onDestroy
     * dismiss it.
     */
    PopupWindow tipPopup;
    private InputMethodManager inputMethodManager;
    TextView tipText;
    private CheckBox contractCheckBox;
    private TextView contractTitleView;
    private TextView explainLinkView;

    String productCode;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_invest_info;
    }

    public int getEmptyLayoutId() {
        return 0;
    }

    /**
     * Order matters here: bindViews must run first because loadIntentData writes rateView and
     * extraRateView, and setupViews shows the productDetailName that loadIntentData reads.
     */
    @Override
    protected void onInitViews() {
        bindViews();
        loadIntentData();
        setupViews();
    }

    /**
     * 绑定界面控件。
     */
    private void bindViews() {
        contractCheckBox = (CheckBox) findViewById(R.id.contract_checkbox);
        contractTitleView = (TextView) findViewById(R.id.contract_title);
        backButton = (ImageView) findViewById(R.id.back_button);
        productNameView = (TextView) findViewById(R.id.productName);
        rateView = (TextView) findViewById(R.id.rate);
        amountInput = (EditText) findViewById(R.id.amount);
        bankIconView = (ImageView) findViewById(R.id.bank_icon);
        limitExplainView = (TextView) findViewById(R.id.limit_explain);
        limitHintView = (TextView) findViewById(R.id.limit_hint);
        bankCardTailView = (TextView) findViewById(R.id.bankCardTail);
        confirmButton = (Button) findViewById(R.id.confirm);
        bankTypeView = (TextView) findViewById(R.id.bankTypeView);
        bankCardLayout = (LinearLayout) findViewById(R.id.constantly_bank_card);
        extraRateView = (TextView) findViewById(R.id.extral_rate);
        limitMoneyLink = (TextView) findViewById(R.id.limitmoney_link);
        balanceLabel = (TextView) findViewById(R.id.balance_trans_label);
        balanceValueView = (TextView) findViewById(R.id.balance_trans_value);
        balanceLayout = (RelativeLayout) findViewById(R.id.balance_trans_layout);
        infoLayout = (LinearLayout) findViewById(R.id.mid_layout);
        resizeLayout = (ResizeLayout) findViewById(R.id.resizelayout);
    }

    /**
     * 展示界面控件。
     */
    private void setupViews() {
        View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .popup_window_layout, null);
        // Passing false for focusable keeps input focus and the soft keyboard on amountInput while
        // the tip is showing.
        tipPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, false);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tipText = (TextView) layout.findViewById(R.id.text);
        // Lets the popup take touches, including those that land outside its bounds.
        tipPopup.setTouchable(true);
        tipPopup.setOutsideTouchable(true);
        explainLinkView = (TextView) findViewById(R.id.explain_error_link);
        // These views use the activity as their click listener, and onClick tells them apart by
        // comparing references.
        backButton.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        limitMoneyLink.setOnClickListener(this);
        productNameView.setText(productDetailName);
        confirmButton.setOnClickListener(this);
        explainLinkView.setOnClickListener(this);
        amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // x receives the field's screen position; y holds its horizontal centre and top
                // edge for placing the tip. For example, a 600-pixel-wide field at (40, 800) gives
                // y = {340, 800}.
                final int x[] = new int[2];
                final int y[] = new int[2];
                amountInput.getLocationOnScreen(x);
                y[0] = x[0] + amountInput.getWidth() / 2;
                y[1] = x[1];
                //内容只有小数点时不允许输入
                if (".".startsWith(s.toString())) {
                    s.delete(0, s.length());
                }

                // A leading zero replaces the whole text with "1", so "0" or "05" becomes "1". The
                // listener is removed around setText so the change does not re-enter this method,
                // and the cursor is moved after the digit.
                if (s.length() > 0 && s.charAt(0) == '0') {
                    amountInput.removeTextChangedListener(this);
                    amountInput.setText("1");
                    amountInput.addTextChangedListener(this);
                    amountInput.setSelection(1);
                }
                // An amount above maxInvest is replaced by maxInvest rounded down to a whole
                // number. For example, maxInvest 5000.75 and input 9000 give "5000", with the
                // cursor moved to the end.
                if (s.length() > 0 && Double.parseDouble(s.toString().trim()) > maxInvest) {
                    BigDecimal bigDecimal = new BigDecimal(maxInvest).setScale(0, BigDecimal.ROUND_FLOOR);
                    amountInput.removeTextChangedListener(this);
                    amountInput.setText(bigDecimal + "");
                    amountInput.addTextChangedListener(this);
                    amountInput.setSelection((bigDecimal + "").length());
                }
                // Projected daily income is the field's current text times rate divided by 36500,
                // rounded half-up to cents. For example, 10000 with rate "3.65" gives 10000 × 3.65
                // / 36500 = 1.00; results under 0.01 hide the tip instead.
                if (s.length() != 0) {
                    LogUtils.log("x:" + y[0] + "======y;" + y[1]);
                    // Reads the field rather than s so that a clamped value from the steps above
                    // is the one used.
                    double g = Double.parseDouble(amountInput.getText().toString().trim()) * Double.parseDouble
                            (rate) / 36500.0;

                    final BigDecimal bigDecimal = new BigDecimal(g).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (bigDecimal.doubleValue() >= 0.01) {
                        tipText.setText("每日将获得" + bigDecimal + "元收益");
                        // The tip is placed at a quarter of the centre x and at 10/11 of the top
                        // y. For example, y = {340, 800} gives (85, 727) after integer division.
                        tipPopup.showAtLocation(amountInput, Gravity.TOP | Gravity.LEFT, (y[0]) / 4, y[1] * 10 / 11);
                    } else {
                        tipPopup.dismiss();
                    }

                    // A listener is installed on every non-empty edit, capturing this edit's
                    // income value and anchor.
                    resizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
                        // 布局高度变化时重新定位收益提示
                        @Override
                        public void onResize(final int w, final int h, final int oldw, final int oldh) {
                            // heightDiff is the new height minus the old one. Growth of more than
                            // 300 pixels only dismisses the tip; any smaller change, including
                            // shrinking, redraws it at the same anchor, and both paths are skipped
                            // when the captured income is under 0.01.
                            int heightDiff = h - oldh;
                            LogUtils.log("heightDiff   " + (y[1] * 10 / 11 - heightDiff));
                            LogUtils.log("height   " + heightDiff);
                            if (bigDecimal.doubleValue() >= 0.01) {
                                if (heightDiff > 300) {
                                    tipPopup.dismiss();

                                } else {
                                    tipPopup.dismiss();
                                    tipPopup.showAtLocation(amountInput, Gravity.TOP | Gravity.LEFT, (y[0]) / 4,
                                            y[1] * 10 / 11);
                                }

                                LogUtils.log("OnResize :h:::" + h + "    oldh:::" + oldh + "    ");
                            }
                        }
                    });

                } else {
                    // Empty text hides the tip.
                    tipPopup.dismiss();
                }
            }
        });
    }

    /**
     * Reads extralRate from preferences with "" as the default, replacing the intent value. Empty
     * leaves extraRateView as the layout set it, a positive value shows for example "+0.5%", and
     * zero or a negative value hides it; a non-numeric value makes parseDouble throw.
     */
    private void showExtraRate() {
        extralRate = PreferencesUtils.getString(this, "extralRate","");
        if (!TextUtils.isEmpty(extralRate)) {
            if (Double.parseDouble(extralRate) > 0) {
                extraRateView.setVisibility(View.VISIBLE);
                extraRateView.setText("+" + extralRate + "%");
            } else {
                extraRateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the intent extras, shows the rate, starts the order-id and card-list requests and sets
     * up the pay-password and order-info presenters. Replies come back through showOrderId,
     * showBindCards and showUnbindCards.
     */
    private void loadIntentData() {

        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        userCouponId = getIntent().getStringExtra("userCouponId");
        rate = getIntent().getStringExtra("rate");
        from = getIntent().getStringExtra("from");
        extralRate = getIntent().getStringExtra("extralRate");
        balance = getIntent().getStringExtra("balance");
        // A default of 0 selects the first card in the list.
        position = getIntent().getIntExtra("position", 0);
        investFrom = getIntent().getStringExtra("investFrom");

        LogUtils.log("extralRate11:" + extralRate);
        LogUtils.log("Rate11:" + rate);
        rateView.setText(rate);

        showExtraRate();



        orderIdPresenter = new InvestInitOrderIdPresenter(this);
        orderIdPresenter.setView(this);
        orderIdPresenter.showLoading();

        // The order-id type follows investFrom for "1", "7" and "8"; any other value, including
        // null, sends "1".
        if ("1".equals(investFrom)) {
            orderIdPresenter.requestOrderId( productCode, "1");
        } else if ("7".equals(investFrom)) {
            orderIdPresenter.requestOrderId( productCode, "7");
        } else if ("8".equals(investFrom)) {
            orderIdPresenter.requestOrderId(productCode, "8");
        } else {
            orderIdPresenter.requestOrderId( productCode, "1");
        }

        bindCardListPresenter = new BindCardListPresenter(this);
        bindCardListPresenter.setView(this);
        bindCardListPresenter.showLoading();
        // The card list is requested with "1" whatever investFrom holds.
        bindCardListPresenter.loadBindCardList( productCode, "1");

        payPswPresenter = new AddPayPswPresenter(this);
        payPswPresenter.setView(this);
        // Used only by ensurePayPassword to save a new password; success arrives in onSetSuccess.
        payPswPresenter.showLoading();

        // Only setHasPayPassword is called on it from this screen, in onSetSuccess.
        orderInfoPresenter = new InitOrderInfoPresenter(this);
        orderInfoPresenter.setView(this);
        orderInfoPresenter.showLoading();

        // This dialog is closed when the card-list response arrives, whether it succeeds or fails,
        // and by onDestroy.
        loadingDialog5 = LoadingDialog.create(this);
        loadingDialog5.show();

    }

    /**
     * Empty presenter-view callbacks: these change nothing on this screen.
     */
    public void hideProgress() {

    }

    public void showLoading() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Trimmed amount text; callers parse it as a double, so they check for emptiness first.
     */
    private String getInputAmount() {
        return amountInput.getText().toString().trim();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void hideLoading() {

    }

    public int getErrorLayoutId() {
        return 0;
    }

    @Override
    public void showErrorMessage(String url) {

    }

    @Override
    public void showEmptyState() {

    }

    /**
     * Copies the current selection into a PayElement for EnterPayPswDialogFragment. userCardCode
     * is sent as text, so it is "0" if no card was ever loaded, and userCouponId is set only when
     * the intent carried one.
     */
    private PayElement buildPayElement() {
        final PayElement element = new PayElement();
        element.setSessionId(LoginDataWarpper.getSessionId(InvestConfirmActivity.this));
        element.setOrderid(orderId);
        if ("8".equals(investFrom)) {
            element.setUserCardCode("");
        } else {
            element.setUserCardCode(userCardCode + "");
        }
        element.setStorablePan(shortNumber);
        element.setAmount(getInputAmount() + "");

        // position picks the transaction code: -99 gives "7", -98 gives "8", -97 gives "12", and
        // any other value, which is a card index, gives "1".
        if (position == -99) {
            element.setTransCode("7");
        } else if (position == -98) {//这里的逻辑是，如果选中余额，则position=-98
            element.setTransCode("8");
        }else if (position == -97) {
            element.setTransCode("12");
        }else {
            element.setTransCode("1");
        }
        element.setBankCardNo(bankCardNumber);
        element.setBankCode(bankCode);
        element.setProductCode(productCode);
        if (userCouponId != null) {
            element.setUserCouponId(userCouponId);
        }
        return element;

    }

    /**
     * Dismisses the tip so it does not stay on screen while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tipPopup!=null&&tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    /**
     * 未设置支付密码时弹出设置支付密码的对话框。
     *
     * @return 已设置支付密码时为 true
     */
    private boolean ensurePayPassword() {
        if ("1".equals(hasPayPassword)) {
            return true;
        }
        // The dialog cannot be cancelled. An entered password goes to savePassword, and
        // onSetSuccess then dismisses the dialog and sets hasPayPassword to "1"; since this
        // returns false, the user taps confirm again to continue.
        payPswDialog = PayPswDialogGenerator.create(this, new PayPswDialogGenerator.SuperCallBack() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onPasswordEntered(final String payPassword) {
                payPswPresenter.savePassword(payPassword);
            }

        });
        payPswDialog.setCancelable(false);
        payPswDialog.show();
        return false;
    }

    /**
     * Returns false with a toast for empty input or an amount above rechargeLimit. The lower bound
     * is checked afterwards in onClick against the principal minimum.
     */
    private boolean validateAmount() {

        if (TextUtils.isEmpty(getInputAmount())) {
            UIUtils.showToast(this, "请填写投资金额");
        } else if (Double.parseDouble(getInputAmount()) > rechargeLimit) {
            UIUtils.showToast(this, "您投资的金额超出上限");
        } else {
            return true;
        }
        return false;
    }

    private void showMinInvestDialog() {
        // The minimum shown is the principal investMin that onClick checks.
        new MaterialDialog.Builder(this).content(productDetailName + "最低投资金额为" + bindCardBean.getData().getPrincipal().getInvestMin() + "元").contentColor
                (getResources()
                        .getColor(R.color.product_item_title)).positiveText("知道啦").callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(final MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
            }

            @Override
            public void onNegative(final MaterialDialog dialog) {
                super.onNegative(dialog);
            }
        }).build().show();
    }

    /**
     * The view checks use separate ifs, and super.onClick runs after each of them for every click.
     */
    @Override
    public void onClick(final View v) {
        if (v == confirmButton) {
            // Confirm checks run in order: contract box, whether the field is enabled (the limit
            // logic disables it once the cap is reached), amount, pay password, then minimum.
            // Because && short-circuits, ensurePayPassword runs only after validateAmount passes.
            if (checkContractAgreed()) {

                if (amountInput.isEnabled()) {
                    if (validateAmount() && ensurePayPassword()) {
                        // The principal minimum applies whatever source is selected. For example,
                        // investMin 100 and input 50 open the minimum dialog instead of the
                        // payment dialog.
                        if (Double.parseDouble(getInputAmount()) < bindCardBean.getData().getPrincipal().getInvestMin()) {
                            showMinInvestDialog();
                        } else {
                            LogUtils.log("bankCardNumber==" + bankCardNumber + "==bankCardName==" + bankName);
                            EnterPayPswDialogFragment.newInstance(buildPayElement(), bankCardNumber, bankName,
                                    "" + position, from).show(getSupportFragmentManager(), EnterPayPswDialogFragment.class.getName());
                        }
                    }
                } else {
                    UIUtils.showToast(this, "已达到今日投资上限");
                }

            }

        }
        if (v == backButton) {
            finish();
        }
        // Opens BindCardListActivity with request code 9900 and the current position. flag_ui is 0
        // only for product code NN0005; productCode must be non-null here.
        if (v == bankCardLayout) {
            final Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            intent.putExtra("productCode",productCode);
            intent.putExtra("productDetailName",productDetailName);
            if (productCode.equals("NN0005")) {
                intent.putExtra("flag_ui", 0);
            } else {
                intent.putExtra("flag_ui", 1);
            }
            startActivityForResult(intent, 9900);

        }

        // The balance row opens the same picker with the same extras as the card row.
        if (v == balanceLayout) {

            final Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            intent.putExtra("productCode",productCode);
            intent.putExtra("productDetailName",productDetailName);
            if (productCode.equals("NN0005")) {
                intent.putExtra("flag_ui", 0);
            } else {
                intent.putExtra("flag_ui", 1);
            }
            startActivityForResult(intent, 9900);

        }


        if (v == explainLinkView) {
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("title", "收益到账说明");
            intent.putExtra("url", ConstantValue.incomeTimeUrl);
            startActivity(intent);
        }
        super.onClick(v);
    }

    /**
     * Fills the card row and selection fields from card-list entry 0, so the list must be
     * non-empty; showBindCards checks this before calling. The icon comes from bankIconMap keyed
     * by bank name.
     */
    private void showBankCard(final InitBindCardListBean initBindCardListBean) {

        bankCardTailView.setText("(尾号" + initBindCardListBean.getData().getBindCardList().get(0).getBankCardNumber() + ")");
        bankCardNumber = initBindCardListBean.getData().getBindCardList().get(0).getBankCardNumber();
        bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(initBindCardListBean.getData().getBindCardList().get(0)
                .getBankName()));
        bankName = initBindCardListBean.getData().getBindCardList().get(0).getBankName();
        // The "" + prefix turns a null explanation into "null" instead of throwing. Only the exact
        // trimmed text 无限制 hides the view; anything else is shown after 该卡.
        if (!"无限制".equals(("" + initBindCardListBean.getData().getBindCardList().get(0).getLimitExplain()).trim())) {
            limitExplainView.setText("该卡" + initBindCardListBean.getData().getBindCardList().get(0).getLimitExplain());
        } else {
            limitExplainView.setVisibility(View.GONE);
        }
        rechargeLimit = initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit();
        userCardCode = initBindCardListBean.getData().getBindCardList().get(0).getUserCardCode();
        shortNumber = initBindCardListBean.getData().getBindCardList().get(0).getShortNumber();
        bankCode = initBindCardListBean.getData().getBindCardList().get(0).getBankCode();

        if(loadingDialog5!=null){
            loadingDialog5.dismiss();
        }
    }

    /**
     * Stores the reply, closes the loading dialog and, for a non-empty card list, shows card 0 and
     * derives maxInvest, the hint and whether input is enabled. initBindCardListBean must be
     * non-null, because its flag is logged before the null check.
     */
    @Override
    public void showBindCards(final InitBindCardListBean initBindCardListBean) {
        LogUtils.log("initBindCardListBean:" + initBindCardListBean.flag);
        bindCardBean = initBindCardListBean;
        if (loadingDialog5 != null) {
            loadingDialog5.dismiss();
        }

        if (initBindCardListBean != null) {
            if (initBindCardListBean.getData() != null) {

                if (initBindCardListBean.getData().getBindCardList() != null && initBindCardListBean.getData().getBindCardList().size()
                        != 0) {

                    showBankCard(initBindCardListBean);

                    if ("1".equals(balance)) {

                        // A balance investMax below 1 disables input; for example, 0.5 cannot fit
                        // even the 1-yuan floor.
                        if (initBindCardListBean.getData().getBalance().getInvestMax() < 1) {
                            balanceLayout.setVisibility(View.VISIBLE);
                            bankCardLayout.setVisibility(View.GONE);
                            balanceLabel.setText("账户余额");
                            balanceValueView.setText(initBindCardListBean.getData().getBalance().getValue());

                            amountInput.setHint("您的投资已达上限");
                            amountInput.setEnabled(false);
                            limitHintView.setText("您的投资已达上限");
                        } else {
                            balanceLayout.setVisibility(View.VISIBLE);
                            bankCardLayout.setVisibility(View.GONE);
                            balanceLabel.setText("账户余额");
                            balanceValueView.setText(initBindCardListBean.getData().getBalance().getValue());

                            // The cap is the smaller of the balance value and investMax. For
                            // example, value "800" with investMax 5000 gives the hint "1≤投资金额≤800"
                            // and maxInvest 800.
                            if (Double.parseDouble(initBindCardListBean.getData().getBalance().getValue()) <= initBindCardListBean.getData()
                                    .getBalance().getInvestMax()) {
                                amountInput.setHint("1≤投资金额≤" + initBindCardListBean.getData().getBalance().getValue());
                                maxInvest = Double.parseDouble(initBindCardListBean.getData().getBalance().getValue());
                            } else {
                                amountInput.setHint("1≤投资金额≤" + initBindCardListBean.getData().getBalance().getInvestMax());
                                maxInvest = initBindCardListBean.getData().getBalance().getInvestMax();
                            }
                            // For NN0012 the personMaxAmount text has no 万 unit; every other
                            // product appends it.
                            if ("NN0012".equals(productCode)) {
                                limitHintView.setText("活期账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                            } else {

                                limitHintView.setText("活期账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                            }
                        }
                    } else {
                        // The (int) cast truncates, so a card limit of 0.99 also counts as used
                        // up.
                        if ((int) initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit() <= 0) {
                            amountInput.setHint("您的投资已达上限");
                            amountInput.setEnabled(false);
                            limitHintView.setText("您的投资已达上限");
                        } else {

                            final double investMaxLimit = initBindCardListBean.getData().getBindCardList().get(0).getRechargeLimit();
                            final BigDecimal bigDecimal = new BigDecimal(investMaxLimit);

                            // Rounds the card limit to two decimals with US symbols so the
                            // separator is a dot on any device locale. For example, 4999.999
                            // formats as "5000.00" and parses back as 5000.0.
                            maxInvest = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(bigDecimal.doubleValue()));
                            if ("1".equals(from)) {
                                if (1 > maxInvest) {
                                    amountInput.setHint("您的投资已达上限");
                                    amountInput.setEnabled(false);
                                    limitHintView.setText("您的投资已达上限");
                                } else {
                                    if ("1".equals(balance)) {
                                        balanceLayout.setVisibility(View.VISIBLE);
                                        bankCardLayout.setVisibility(View.GONE);
                                        balanceLabel.setText("账户余额");
                                        balanceValueView.setText(initBindCardListBean.getData().getBalance().getValue());
                                        amountInput.setHint("1≤投资金额≤" + initBindCardListBean.getData().getBalance().getValue());
                                        maxInvest = Double.parseDouble(initBindCardListBean.getData().getBalance().getValue());
                                    } else {
                                        amountInput.setHint("1≤投资金额≤" + maxInvest);
                                    }
                                    if ("NN0012".equals(productCode)) {
                                        limitHintView.setText("活期账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                    } else {
                                        limitHintView.setText("活期账户累计投资额不超过" + initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");
                                    }
                                }
                            } else {
                                // Outside from "1", the principal investMin is the floor. If it
                                // exceeds the cap, input is disabled; otherwise the hint spans
                                // investMin to maxInvest.
                                if (initBindCardListBean.getData().getPrincipal().getInvestMin() > maxInvest) {
                                    amountInput.setHint("您的投资已达上限");
                                    amountInput.setEnabled(false);
                                    limitHintView.setText("您的投资已达上限");
                                } else {
                                    amountInput.setHint(initBindCardListBean.getData().getPrincipal().getInvestMin() + "≤投资金额≤" + maxInvest);
                                    if ("NN0012".equals(productCode)) {

                                        limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                                initBindCardListBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");

                                    } else {

                                        limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                                initBindCardListBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                    }


                                }
                            }

                            amountInput.setEnabled(true);
                        }

                        // The card type text is set only on the card path, using bankName from
                        // card 0.
                        bankTypeView.setText(bankName + "储蓄卡");
                    }
                }
            }
        }

        // Replaces the listener that setupViews set, so this link opens LimitMoneyActivity
        // directly instead of going through onClick. It runs for empty lists too.
        limitMoneyLink.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(InvestConfirmActivity.this, LimitMoneyActivity.class);
                intent.putExtra("productCode", productCode);
                startActivity(intent);
            }
        });

    }

    /**
     * Created by ensurePayPassword and dismissed by onSetSuccess or onPayPswReady.
     */
    private MaterialDialog payPswDialog;

    /**
     * Failure reply for the card list. flag 6 shows a non-cancelable dialog with the server
     * message, and its button closes the dialog and finishes the activity; any other flag only
     * shows the message as a toast.
     */
    @Override
    public void showUnbindCards(final InitBindCardListBean initBindCardListBean) {
        if (loadingDialog5 != null) {
            loadingDialog5.dismiss();
        }
        if (initBindCardListBean.flag == 6) {
            LogUtils.log("msg:" + initBindCardListBean.msg);

            final View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_percent_layout, null);
            final Button btn_sure = (Button) layoutView.findViewById(R.id.btn_sure);
            final TextView tv_msg = (TextView) layoutView.findViewById(R.id.tv_percent_msg);
            // With no button callback, the only way out is btn_sure in the custom layout.
            dialog = new MaterialDialog.Builder(InvestConfirmActivity.this).customView(layoutView, false).callback((MaterialDialog.ButtonCallback) null).build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            tv_msg.setText(initBindCardListBean.msg);
            btn_sure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            UIUtils.showToast(this, initBindCardListBean.msg);
        }
    }

    @Override
    public void showEmptyMessage(final String msg) {

    }

    public void onResponse(final String resp) {

    }

    @Override
    public void showRetry() {

    }

    public void hideRetry() {

    }

    @Override
    public void hideEmpty() {

    }

    /**
     * Stores the reply and, when it has data, takes orderId and hasPayPassword from it. A reply
     * without data leaves both as they were, which is null on the first load.
     */
    @Override
    public void showOrderId(final InvestOrderIdBean investOrderIdBean) {
        orderIdBean = investOrderIdBean;
        if (investOrderIdBean.getData()!=null) {
            orderId = investOrderIdBean.getData().getOrderid();
            hasPayPassword = investOrderIdBean.getData().getHasPayPassword();
            LogUtils.log("investOrderIdBean:" + investOrderIdBean.flag);

            // Without a contract, the title keeps its layout text.
            if(investOrderIdBean.getData().getProductContract() !=null){
                contractTitleView.setText(investOrderIdBean.getData().getProductContract().getContractTitle());
            }

            // Reads the contract at click time; a tap does nothing when the response has no
            // contract.
            contractTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (investOrderIdBean.getData().getProductContract() == null) {
                        return;
                    }
                    Intent intent  = new Intent(InvestConfirmActivity.this, SubWebViewActivity.class);
                    intent.putExtra("url",investOrderIdBean.getData().getProductContract().getContractUrl());
                    intent.putExtra("title",investOrderIdBean.getData().getProductContract().getContractTitle());
                    startActivity(intent);
                }
            });
        }


    }

    /**
     * Marks the password as set, both here and in orderInfoPresenter, so the next confirm skips
     * the setup dialog.
     */
    @Override
    public void onSetSuccess() {

        if (payPswDialog != null) {
            payPswDialog.dismiss();
        }
        orderInfoPresenter.setHasPayPassword(1);
        hasPayPassword = "1";
    }

    /**
     * Closes the setup dialog and opens the payment dialog with the current PayElement, so
     * payPswDialog must already exist. None of the amount checks from onClick run here.
     */
    public void onPayPswReady() {
        payPswDialog.dismiss();
        EnterPayPswDialogFragment.newInstance(buildPayElement(), bankCardNumber, bankName, "" + position, from).show
                (getSupportFragmentManager(), EnterPayPswDialogFragment
                        .class.getName());
    }


    public void showMessage(final String msg) {

    }

    @Override
    public void showBankList(final List<InitOrderInfoBean.DataEntity.BankListEntity> bankList) {

    }


    @Override
    public void showMonthRates(final List<InitOrderInfoBean.DataEntity.MonthRatesEntity> monthRatesEntityList, final boolean isAutoInvest) {

    }

    @Override
    public void onSetFailed() {
    }

    // InitOrderInfoPresenter sends no request from this screen, so it never calls the methods below.
    @Override
    public void setAmountLabel(String title) {
    }

    @Override
    public int getSelectedMonthIndex() {
        return -1;
    }

    @Override
    public void showAmountInput() {
    }

    @Override
    public void hideAmountInput() {
    }

    @Override
    public int getSelectedBankIndex() {
        return -1;
    }

    @Override
    public void setHint(String text) {
    }

    @Override
    public void showBindCardPanel() {
    }

    @Override
    public void showBalancePanel() {
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Handles the picker result by resultCode 9900 and re-requests the order id with "1". It
     * copies the chosen source into the selection fields and sets both rechargeLimit and maxInvest
     * from the rechargeLimit extra, so data must be non-null with a numeric rechargeLimit.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9900) {

            orderIdPresenter.requestOrderId( productCode, "1");
            bankName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            bankCardNumber = data.getStringExtra("bankCardNumber");
            position = data.getIntExtra("position", 0);
            userCardCode = data.getIntExtra("userCardCode", 0);
            shortNumber = data.getStringExtra("shortNumber");
            rechargeLimit = Double.parseDouble(data.getStringExtra("rechargeLimit"));
            maxInvest = Double.parseDouble(data.getStringExtra("rechargeLimit"));
            // This local shadows the balance field and holds the rechargeLimit text, so the
            // balance checks in the from "2" branch test the picker's limit.
            final String balance = data.getStringExtra("rechargeLimit");
            LogUtils.log("position::" + position);
            LogUtils.log("bankCardName" + bankName + "==bankCode" + bankCode + "==userCardCode" + userCardCode);

            // Only from "1" and "2" redraw the panel; other values leave the views unchanged even
            // though the fields above already hold the new selection.
            if ("1".equals(from)) {
                if (position == -98) {//选中余额
                    bankCardLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLabel.setText(bankName);
                    // Shows maxInvest, which is still the picker's limit here, for example
                    // "800.0元", before the cap below may narrow it.
                    balanceValueView.setText(maxInvest + "元");

                    // Uses the same cap rule as showBindCards: input is disabled below an
                    // investMax of 1, otherwise the cap is min(balance value, investMax).
                    if (bindCardBean.getData().getBalance().getInvestMax() < 1) {
                        amountInput.setHint("您的投资已达上限");

                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        if (Double.parseDouble(bindCardBean.getData().getBalance().getValue()) <= bindCardBean.getData()
                                .getBalance
                                        ().getInvestMax()) {
                            maxInvest = Double.parseDouble(bindCardBean.getData().getBalance().getValue());
                            amountInput.setHint("1≤投资金额≤" + maxInvest);

                            amountInput.setEnabled(true);
                            limitHintView.setText("活期账户累计投资额不超过" + bindCardBean.getData().getPersonMaxAmount() + ("NN0012".equals(productCode) ? "" : "万") + "，银行卡限额说" +
                                    "明见右上角");
                        } else {
                            maxInvest = bindCardBean.getData().getBalance().getInvestMax();
                            amountInput.setHint("1≤投资金额≤" + maxInvest);

                            amountInput.setEnabled(true);
                            limitHintView.setText("活期账户累计投资额不超过" + bindCardBean.getData().getPersonMaxAmount() + ("NN0012".equals(productCode) ? "" : "万") + "，银行卡限额说" +
                                    "明见右上角");
                        }
                    }
                } else {
                    // Any other position is used as an index into the stored bindCardList, so it
                    // must be in range.
                    bankCardLayout.setVisibility(View.VISIBLE);
                    balanceLayout.setVisibility(View.GONE);
                    bankCardTailView.setVisibility(View.VISIBLE);
                    bankIconView.setVisibility(View.VISIBLE);

                    limitExplainView.setText(data.getStringExtra("该卡limitExplain"));

                    bankCardTailView.setText("(尾号" + bankCardNumber + ")");

                    bankTypeView.setText(bankName + "储蓄卡");

                    bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(bankName));

                    // A card limit at or below 1 disables input, so exactly 1.0 counts as reached.
                    if (bindCardBean.getData().getBindCardList().get(position).getRechargeLimit() <= 1) {
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        amountInput.setHint("1≤投资金额≤" + maxInvest);
                        amountInput.setEnabled(true);
                        limitHintView.setText("活期账户累计投资额不超过" + bindCardBean.getData().getPersonMaxAmount() + ("NN0012".equals(productCode) ? "" : "万") + "，银行卡限额说" +
                                "明见右上角");
                    }
                }
            }

            else if("2".equals(from)){
                // The -99, -98 and -97 branches read principal, balance and getCsyouxuan
                // respectively with the same shape. Input is disabled when that block's investMax
                // is under 1 or the returned limit is 0 or less. Otherwise the hint runs from its
                // investMin to min(value, investMax); for example, value 3000, investMax 2000 and
                // investMin 100 give a 100 to 2000 range with maxInvest 2000.
                if(position==-99){
                    bankCardLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLabel.setText(bankName);
                    balanceValueView.setText(balance + "元");


                    if (bindCardBean.getData().getPrincipal().getInvestMax() < 1) {
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        if(Double.parseDouble(balance) <= 0){
                            amountInput.setHint("您的投资已达上限");
                            amountInput.setEnabled(false);
                            limitHintView.setText("您的投资已达上限");
                        }else{
                            if (Double.parseDouble(bindCardBean.getData().getPrincipal().getValue()) <= bindCardBean.getData()
                                    .getPrincipal
                                            ().getInvestMax()) {
                                amountInput.setHint(bindCardBean.getData().getPrincipal().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getPrincipal().getValue());
                                maxInvest = Double.parseDouble(bindCardBean.getData().getPrincipal().getValue());
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            } else {
                                amountInput.setHint(bindCardBean.getData().getPrincipal().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getPrincipal().getInvestMax());
                                maxInvest = bindCardBean.getData().getPrincipal().getInvestMax();
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            }
                        }
                    }
                }else if(position==-98){
                    bankCardLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLabel.setText(bankName);
                    balanceValueView.setText(balance + "元");


                    if (bindCardBean.getData().getBalance().getInvestMax() < 1) {
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        if(Double.parseDouble(balance) <= 0){
                            amountInput.setHint("您的投资已达上限");
                            amountInput.setEnabled(false);
                            limitHintView.setText("您的投资已达上限");
                        }else{
                            if (Double.parseDouble(bindCardBean.getData().getBalance().getValue()) <= bindCardBean.getData()
                                    .getBalance
                                            ().getInvestMax()) {
                                amountInput.setHint(bindCardBean.getData().getBalance().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getBalance().getValue());
                                maxInvest = Double.parseDouble(bindCardBean.getData().getBalance().getValue());
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            } else {
                                amountInput.setHint(bindCardBean.getData().getBalance().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getBalance().getInvestMax());
                                maxInvest = bindCardBean.getData().getBalance().getInvestMax();
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            }
                        }
                    }
                }else if(position==-97){
                    bankCardLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLabel.setText(bankName);
                    balanceValueView.setText(balance + "元");


                    if (bindCardBean.getData().getCsyouxuan().getInvestMax() < 1) {
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        if(Double.parseDouble(balance) <= 0){
                            amountInput.setHint("您的投资已达上限");
                            amountInput.setEnabled(false);
                            limitHintView.setText("您的投资已达上限");
                        }else{
                            if (Double.parseDouble(bindCardBean.getData().getCsyouxuan().getValue()) <= bindCardBean.getData()
                                    .getCsyouxuan
                                            ().getInvestMax()) {
                                amountInput.setHint(bindCardBean.getData().getCsyouxuan().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getCsyouxuan().getValue());
                                maxInvest = Double.parseDouble(bindCardBean.getData().getCsyouxuan().getValue());
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            } else {
                                amountInput.setHint(bindCardBean.getData().getCsyouxuan().getInvestMin() + "≤投资金额≤" + bindCardBean.getData().getCsyouxuan().getInvestMax());
                                maxInvest = bindCardBean.getData().getCsyouxuan().getInvestMax();
                                amountInput.setEnabled(true);
                                if ("NN0012".equals(productCode)) {
                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                                } else {

                                    limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                            bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                                }
                            }
                        }
                    }
                }else {
                    // Card path for from "2": input is disabled when the returned limit is 0 or
                    // less or when the card's rechargeMin exceeds maxInvest. For example,
                    // rechargeMin 100 with maxInvest 5000 gives a 100 to 5000 hint.
                    bankCardLayout.setVisibility(View.VISIBLE);
                    balanceLayout.setVisibility(View.GONE);
                    bankCardTailView.setVisibility(View.VISIBLE);
                    bankIconView.setVisibility(View.VISIBLE);

                    limitExplainView.setText(data.getStringExtra("该卡limitExplain"));

                    bankCardTailView.setText("(尾号" + bankCardNumber + ")");

                    bankTypeView.setText(bankName + "储蓄卡");

                    bankIconView.setImageResource(BankIconNameValue.bankIconMap.get(bankName));

                    if (Double.parseDouble(balance) <= 0) {
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else if(bindCardBean.getData().getBindCardList().get(position).getRechargeMin()>maxInvest){
                        amountInput.setHint("您的投资已达上限");
                        amountInput.setEnabled(false);
                        limitHintView.setText("您的投资已达上限");
                    } else {
                        amountInput.setHint(bindCardBean.getData().getBindCardList().get(position).getRechargeMin() + "≤投资金额≤" + maxInvest);
                        amountInput.setEnabled(true);
                        if ("NN0012".equals(productCode)) {
                            limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                    bindCardBean.getData().getPersonMaxAmount() + "，银行卡限额说明见右上角");
                        } else {

                            limitHintView.setText("每个" + productDetailName + "累计投资额不超过" +
                                    bindCardBean.getData().getPersonMaxAmount() + "万，银行卡限额说明见右上角");

                        }
                    }

                }
            }

        }

    }

    /**
     * Closes the popup and dialogs and releases the order-id, pay-password and card-list
     * presenters before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if(tipPopup!=null){

            tipPopup.dismiss();
        }
        if(dialog!=null){
            dialog.dismiss();
        }
        if (orderIdPresenter != null) {
            orderIdPresenter.release();

        }

        if (payPswPresenter != null) {
            payPswPresenter.release();
        }

        if (bindCardListPresenter != null) {
            bindCardListPresenter.release();
        }

        if (loadingDialog5 != null) {
            loadingDialog5.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns the checkbox state and shows a toast when it is false, so confirm goes no further
     * until the box is ticked.
     */
    public boolean checkContractAgreed() {
        boolean isChecked;

        if (contractCheckBox.isChecked()) {
            isChecked = true;
        } else {
            isChecked = false;
            // When the box is unchecked, the toast names the contract from the order-id response
            // once that response has arrived with a contract.
            String contractTitle = "";
            if (orderIdBean != null && orderIdBean.getData() != null
                    && orderIdBean.getData().getProductContract() != null) {
                contractTitle = orderIdBean.getData().getProductContract().getContractTitle();
            }
            UIUtils.showToast(this, "请同意" + contractTitle);
        }
        return isChecked;
    }

}
