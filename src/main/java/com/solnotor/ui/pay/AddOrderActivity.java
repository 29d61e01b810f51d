/*
 * Drives the order screen for buying a product in whole copies. It reads the product code,
 * transaction code and channel from the launching intent and asks AddOrderBuyPresenter to prepare
 * the order, then shows the per-copy price, purchase cap and bound bank cards that the presenter
 * reports back through the view callbacks. A text watcher keeps the count between 1 and the cap
 * and refreshes the price line. Once checkMoney passes, buying goes one of two ways: the add-card
 * row opens SignAndPayActivity, while the buy button opens a payment password dialog and sends a
 * PayElement to QuickPayBuyPresenter. The three presenters share this activity as their view, are
 * created in onInitViews and are released in onDestroy, while EventBus events either finish the
 * screen or rebuild the order.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.interactor.BuyInteractor;
import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.SignAndPayBean;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.pay.AddOrderBuyPresenter;
import com.solnotor.mvp.presenter.pay.QuickPayBuyPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBuySuccess;
import com.solnotor.support.eventbus.EventEarningsScheduleFinish;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.account.FindPayPswStep1Activity;
import com.solnotor.ui.adapters.BanksSpinnerAdapter;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.parceler.Parcels;

/**
 * 下单activity
 */
public class AddOrderActivity extends ProgressActivity implements
        AddOrderBuyPresenter.AddOrderView,
        AddPayPswPresenter.AddPayPswView,
        QuickPayBuyPresenter.QuickPayBuyView {
    /**
     * Keys of the string extras read from the launching intent. getToolBarTitle, getResource,
     * getProductCode and getTransCode each look up one of them.
     */
    public static final String title = "title";/**活动标题*/
    public static final String resource = "resource"; /**推广渠道*/
    public static final String productCode = "productCode";/**产品CODE*/
    public static final String transCode = "transCode"; /**上上签交易码*/
    @InjectView(R.id.et_invest_money)
    EditText investMoneyEt;
    @InjectView(R.id.tv_invest_one_price)
    TextView investOnePriceTv;
    @InjectView(R.id.pay_buy_count)
    TextView payBuyCountTv;
    @InjectView(R.id.sp_bank_list)
    Spinner bankListSp;
    @InjectView(R.id.tv_go_to_add_bank_card)
    RelativeLayout goToAddBankCardLayout;

    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyViewLayout;
    @InjectView(R.id.contentLayout)
    LinearLayout contentLayout;

    @InjectView(R.id.buy_paymethod_title)
    TextView buyPaymethodTitle;

    /**
     * Forced set-password dialog, kept so onSetSuccess and dismissPayPswView can close it. It
     * stays null until forceShowSetPayPswDialog runs.
     */
    MaterialDialog mPayPwdDialog;
    @InjectView(R.id.pay_btn_buy)
    Button payBtnBuy;
    /**
     * Holds the bound cards passed to initBankCards. The card getters read it only when the
     * spinner reports a selected position.
     */
    BanksSpinnerAdapter adapter;
    ////////presenters////////
    AddOrderBuyPresenter addOrderBuyPresenter;
    /**
     * Opens the protocol pages linked from the policy text. It is linked to addOrderBuyPresenter
     * in initData.
     */
    BuyInteractor buyInteractor;
    AddPayPswPresenter addPayPswPresenter;
    QuickPayBuyPresenter quickPayBuyPresenter;

    @Override
    protected void onInitViews() {
        // initViews runs before initData, so the watcher and protocol spans it installs refer to
        // presenter and interactor fields that are only filled just after. Those fields are used
        // only on later text edits or clicks.
        initViews();
        initData();
        // Registering makes the onEvent methods below receive posted events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private String getResource() {
        return getIntent().getStringExtra(resource);
    }

    private String getProductCode() {
        return getIntent().getStringExtra(productCode);
    }

    private void initData() {
        addOrderBuyPresenter = new AddOrderBuyPresenter(this);
        addOrderBuyPresenter.setPayView(this);
        addOrderBuyPresenter.showLoading();
        addPresenter(addOrderBuyPresenter);
        //错误页面重新加载回调
        emptyViewLayout.setReloadCallBack(new EmptyViewLayout.ReloadCallBack() {
            @Override
            public void onReload() {
                //再次初始化
                addOrderBuyPresenter.initPayData(getProductCode(), getTransCode(), getResource());
            }
        });
        //初始化订单
        addOrderBuyPresenter.initPayData(getProductCode(), getTransCode(), getResource());
        //购买处理器初始化
        buyInteractor = new BuyInteractor(this);
        buyInteractor.setAddOrderBuyPresenter(addOrderBuyPresenter);
        //设置支付密码处理器初始化
        addPayPswPresenter = new AddPayPswPresenter(this);
        addPayPswPresenter.setView(this);
        addPayPswPresenter.showLoading();
        addPresenter(addPayPswPresenter);
        //快捷支付处理器初始化
        quickPayBuyPresenter = new QuickPayBuyPresenter(this);
        quickPayBuyPresenter.setView(this);
        quickPayBuyPresenter.showLoading();
        addPresenter(quickPayBuyPresenter);

    }

    private void initViews() {
        //投资份数
        investMoneyEt.addTextChangedListener(investTextWatcher);
        // While the spinner's adapter is missing or empty, the add-card row is shown in the
        // spinner's place. Tapping that row leads to payAndSign.
        bankListSp.setEmptyView(goToAddBankCardLayout);
        //设置点击切换
        initPolicyView();
    }
    private void initPolicyView() {
        // Builds clickable protocol links over fixed character ranges of the text already set in
        // the layout.
        TextView policyTextView = (TextView) findViewById(R.id.tv_pay_protocol);
        String protocol = policyTextView.getText().toString();
        SpannableString spanString = new SpannableString(protocol);
        ClickableSpan dataDiffPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
            }

            @Override
            public void onClick(View view) {
                buyInteractor.toPayProtocol();
            }
        };
        // The three ranges (11 to 15, 17 to 22 and 24 to 28, each with an exclusive end) assume
        // the layout text is at least 28 characters long. setSpan throws if a range runs past the
        // end, so changing the string means re-checking all three ranges.
        spanString.setSpan(dataDiffPolicyClickableSpan, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan useClickDataSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                buyInteractor.toUserProtocol();
            }
        };
        spanString.setSpan(useClickDataSpan, 17, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan exitDataSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                buyInteractor.toActivityProtocol();
            }
        };
        spanString.setSpan(exitDataSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextView.setHighlightColor(0xDD6C99D8);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the
        // links would show their colors but ignore clicks.
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        policyTextView.setText(spanString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    protected String getToolBarTitle() {
        return getIntent().getStringExtra(title);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void forceShowSetPayPswDialog() {
        // The entered password goes to addPayPswPresenter.savePassword, and cancelling closes the
        // whole screen. setCancelable(false) below blocks the back key and outside taps, so the
        // user must either set a password or leave.
        mPayPwdDialog = PayPswDialogGenerator.create(this, new PayPswDialogGenerator.SuperCallBack() {
            @Override
            public void onPasswordEntered(String psw) {
                addPayPswPresenter.savePassword(psw);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        mPayPwdDialog.setCancelable(false);
        mPayPwdDialog.show();


    }


    @Override
    public void initBankCards(List<BindCardListEntity> bindCardList) {
        // The spinner is disabled and loses its background, so it only displays the card at its
        // current position and the user cannot pick another. The card getters read that same
        // position.
        adapter = new BanksSpinnerAdapter(this, bindCardList);
        bankListSp.setAdapter(adapter);
        bankListSp.setEnabled(false);
        bankListSp.setBackgroundDrawable(null);
    }

    @Override
    public void showInvestAmountMax(double v) {
        // A cap of zero or below is shown as no purchase limit. Any positive cap is shown through
        // formatToWanUnit, followed by the currency unit.
        if (v <= 0) {
            investOnePriceTv.setText("无限购");
        } else {
            investOnePriceTv.setText("限购" + TextUtil.formatToWanUnit(v) + "元");
        }
    }

    @Override
    public void showInvestAmountMin(double v) {
    }

    @Override
    public void setPerCopyAmount(double v) {
        // Resets the price line to one copy, so the total shown equals the per-copy amount.
        setBuyMoneyInfo(v, 1, v);
    }

    /**
     * Normalizes every edit of the count field and redraws the price line from the presenter's
     * per-copy amount.
     */
    private TextWatcher investTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double perPrice = addOrderBuyPresenter.getPerCopyAmount();
            // An emptied field shows a count and total of 0 without rewriting the text, so the
            // user can clear the field and type a new number.
            if (s == null || TextUtils.isEmpty(s.toString())) {
                setBuyMoneyInfo(addOrderBuyPresenter.getPerCopyAmount(), 0, 0 * perPrice);
            } else {

                // Starting from Integer.MAX_VALUE makes unparsable input, such as a number too
                // long for an int, fall to the cap whenever a cap exists.
                int countNum = Integer.MAX_VALUE;
                try {
                    countNum = Integer.parseInt(s.toString());
                } catch (Exception e) {

                }
                int maxCount = getMaxCount();
                int showCount = countNum;
                // Example with a cap of 50: typing 80 shows 50 and typing 0 shows 1. With no cap
                // (-1), only the lower bound applies.
                if (maxCount > 0 && countNum > maxCount) {
                    showCount = maxCount;
                } else if (countNum < 1) {
                    showCount = 1;
                }
                if (showCount < 1) {
                    showCount = 1;
                }
                // The watcher is detached while the text is rewritten, because setText would
                // otherwise call onTextChanged again and recurse.
                investMoneyEt.removeTextChangedListener(investTextWatcher);
                investMoneyEt.setText("" + showCount);
                investMoneyEt.addTextChangedListener(investTextWatcher);
                setBuyMoneyInfo(addOrderBuyPresenter.getPerCopyAmount(), showCount, showCount * perPrice);
                // Moves the cursor after the last digit, since the rewrite replaced the whole
                // text.
                investMoneyEt.setSelection(investMoneyEt.getText().toString().length());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Returns how many whole copies fit under the presenter's money cap, or -1 for no cap. For
     * example, a cap of 50000 at 1000 per copy gives 50. A cap of 0, or one below a single copy's
     * price, truncates to 0 and becomes -1.
     */
    private int getMaxCount() {
        int maxCount;
        double perPrice = addOrderBuyPresenter.getPerCopyAmount();
        double maxTotalMoney = addOrderBuyPresenter.getInvestAmountMax();
        maxCount = (int) (maxTotalMoney / perPrice);
        if (maxCount == 0) {
            maxCount = -1;
        }
        return maxCount;
    }

    /**
     * 设置文本信息
     *
     * @param onePrice
     * @param count
     * @param total
     */
    private void setBuyMoneyInfo(double onePrice, int count, double total) {
        // Builds the line per-copy price × count = total, formatting the price and total through
        // TextUtil.
        payBuyCountTv.setText(TextUtil.formatMoney(onePrice + "") + "元/份×" + count + "份=" + TextUtil.intelligentFormatToWanUnit(total) + "元");
    }

    /**
     * An empty field becomes 1; otherwise the count drops by one. setText then triggers the
     * watcher, which raises a result of 0 back to 1 and redraws the price line.
     */
    @OnClick(R.id.pay_decrease)
    void payDecrease() {
        if (TextUtils.isEmpty(investMoneyEt.getText().toString())) {
            investMoneyEt.setText("1");
        } else {
            int num = Integer.parseInt(investMoneyEt.getText().toString().trim());
            investMoneyEt.setText((num - 1) + "");
        }
        investMoneyEt.setSelection(investMoneyEt.getText().toString().length());
    }

    /**
     * An empty field becomes 1; otherwise the count rises by one and the watcher trims it to the
     * cap. For example, 50 plus one with a cap of 50 stays 50.
     */
    @OnClick(R.id.pay_increase)
    void payIncrease() {
        if (TextUtils.isEmpty(investMoneyEt.getText().toString())) {
            investMoneyEt.setText("1");
        } else {
            int num = getBuyCount();
            investMoneyEt.setText((num + 1) + "");
        }
        investMoneyEt.setSelection(investMoneyEt.getText().toString().length());

    }

    private int getBuyCount() {
        return Integer.parseInt(investMoneyEt.getText().toString().trim());
    }

    /**
     * Handler for the add-card row. After checkMoney passes, it hands the order to
     * SignAndPayActivity.
     */
    @OnClick(R.id.tv_go_to_add_bank_card)
    void payAndSign() {
        if (checkMoney()) {
            gotoPayAndSign();
        }
    }

    /**
     * An empty count stops the checks at once, after resetting the spinner selection and marking
     * the field. Otherwise, a count above a positive cap and an order the presenter has not
     * finished preparing each show their own toast, and either one makes the result false.
     */
    private boolean checkMoney() {
        boolean isRight = true;
        String mInvestCount = investMoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(mInvestCount)) {
            bankListSp.setSelection(0);
            CommonUtil.showError(investMoneyEt, "请输入投资份数");
            isRight = false;
        }
        if (isRight) {
            if (Integer.parseInt(mInvestCount) > getMaxCount() && getMaxCount() > 0) {
                Toast.makeText(context, "请保证购买份数在" + getMaxCount() + "份以内", Toast.LENGTH_SHORT).show();
                isRight = false;
            }
            if (!addOrderBuyPresenter.isOrderReady()) {
                Toast.makeText(context, "订单初始化失败", Toast.LENGTH_SHORT).show();
                isRight = false;
            }
        }
        return isRight;
    }

    /**
     * Passes the count, order id, transaction code and product code as extras. The order id and
     * product code come from the presenter, not the intent.
     */
    public void gotoPayAndSign() {
        Intent intent = new Intent(this, SignAndPayActivity.class);
        intent.putExtra("buy_count", getBuyCount());
        /**记录订单ID*/
        intent.putExtra("orderId", addOrderBuyPresenter.getOrderId());
        intent.putExtra("transCode", getTransCode());
        intent.putExtra("productCode", addOrderBuyPresenter.getProductCode());
        startActivity(intent);
    }

    private String getTransCode() {
        return getIntent().getStringExtra(transCode);
    }

    @OnClick(R.id.pay_btn_buy)
    void quickPay() {
        if (checkMoney()) {
            // The buy button stays disabled while the password dialog is open and is re-enabled by
            // the dismiss listener in showPayDialog. This keeps repeated taps from opening several
            // dialogs.
            payBtnBuy.setEnabled(false);
            showPayDialog();
        }
    }

    private void showPayDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quickpay, null);
        final GridPasswordView passwordView = ((GridPasswordView) dialogView.findViewById(R.id.pay_paypwd));
        dialogView.findViewById(R.id.pay_forget_pay_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddOrderActivity.this, FindPayPswStep1Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // autoDismiss(false) keeps the dialog open after a button press. A rejected password
        // therefore only shakes the view and shows a toast, and the callbacks below dismiss the
        // dialog explicitly.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(dialogView, true)
                .title("请输入支付密码")
                .titleColorRes(R.color.textColor)
                .positiveText("确定")
                .negativeText("取消")
                .negativeColorRes(R.color.textColor_secondary)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // checkBeforeBuy repeats checkMoney before checking the password, so a
                        // failing count check also keeps the dialog open and the request unsent.
                        if (checkBeforeBuy(passwordView)) {
                            submitQuickPay(passwordView);
                            CommonUtil.hideSoftInput(passwordView);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        CommonUtil.hideSoftInput(passwordView);
                        dialog.dismiss();
                    }
                })
                .build();
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Focuses the first cell of the password grid and opens the keyboard as soon as
                // the dialog appears.
                View firdstView = passwordView.getChildAt(0);
                firdstView.setFocusable(true);
                firdstView.setFocusableInTouchMode(true);
                firdstView.requestFocus();
                CommonUtil.showSoftInput(firdstView);
            }
        });
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                payBtnBuy.setEnabled(true);
            }
        });
        materialDialog.show();
    }

    /**
     * The password checks run even when checkMoney has failed, so messages from both can appear.
     * An empty password and a malformed one are reported separately.
     */
    private boolean checkBeforeBuy(GridPasswordView payPaypwdGPV) {
        boolean isRight = checkMoney();
        String format = "支付密码必须为6位数字";
        if (TextUtils.isEmpty(getPayPsw(payPaypwdGPV))) {
            isRight = false;
            CommonUtil.shakeView(payPaypwdGPV);
            Toast.makeText(this, "请输入支付密码", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(getPayPsw(payPaypwdGPV))) {
            isRight = false;
            CommonUtil.shakeView(payPaypwdGPV);
            Toast.makeText(this, format, Toast.LENGTH_LONG).show();
        }
        return isRight;
    }

    /**
     * Fills the request from the session, the presenter's order, the selected card, the count
     * field and the entered password. The three card fields are null when the spinner has no
     * selected position.
     */
    private void submitQuickPay(GridPasswordView payPaypwdGPV) {
        PayElement payElement = new PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setOrderid(addOrderBuyPresenter.getOrderId());
        payElement.setUserCardCode(getUserCardCode());
        payElement.setBankCode(getBankCode());
        payElement.setStorablePan(getStorablePan());
        payElement.setCount(getBuyCount() + "");
        payElement.setTransCode(getTransCode());
        payElement.setProductCode(addOrderBuyPresenter.getProductCode());
        payElement.setPayPassword(getPayPsw(payPaypwdGPV));
        //发起快捷支付请求
        quickPayBuyPresenter.quickPay(payElement);
    }

    /**
     * The three card getters share one pattern: read the spinner's selected position and return
     * the matching field of that card. They return null when nothing is selected or the entry is
     * null.
     */
    private String getBankCode() {
        String result = null;
        int selectPos = bankListSp.getSelectedItemPosition();
        if (selectPos != AdapterView.INVALID_POSITION) {
            BindCardListEntity bankListEntity = adapter.getItem(selectPos);
            if (bankListEntity != null) {
                result = bankListEntity.getBankCode();
            }
        }
        return result;
    }

    private String getStorablePan() {
        String result = null;
        int selectPos = bankListSp.getSelectedItemPosition();
        if (selectPos != AdapterView.INVALID_POSITION) {
            BindCardListEntity bankListEntity = adapter.getItem(selectPos);
            if (bankListEntity != null) {
                result = bankListEntity.getShortNumber();
            }
        }
        return result;
    }

    private String getUserCardCode() {
        String result = null;
        int selectPos = bankListSp.getSelectedItemPosition();
        if (selectPos != AdapterView.INVALID_POSITION) {
            BindCardListEntity bankListEntity = adapter.getItem(selectPos);
            if (bankListEntity != null) {
                result = bankListEntity.getUserCardCode();
            }
        }
        return result;
    }

    private String getPayPsw(GridPasswordView payPaypwdGPV) {
        String result = payPaypwdGPV.getPassWord();
        return result;
    }

    @Override
    public void showEmptyState() {
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
    }

    public void hideContentView() {
        contentLayout.setVisibility(View.GONE);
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
    public void setPayMethodText(String s) {
        buyPaymethodTitle.setText(s);
    }

    @Override
    public void showSubmitBtn() {
        payBtnBuy.setVisibility(View.VISIBLE);
    }

    /**
     * Called after a password is saved. It closes the forced set-password dialog if that dialog
     * was shown.
     */
    @Override
    public void onSetSuccess() {
        if (mPayPwdDialog != null) {
            mPayPwdDialog.dismiss();
        }
    }

    @Override
    public void onSetFailed() {
    }

    public void dismissPayPswView() {
        if (mPayPwdDialog != null) {
            mPayPwdDialog.dismiss();
        }
    }

    /**
     * Wraps the result with Parceler so EarningsScheduleActivity can receive it. This screen stays
     * open until EventEarningsScheduleFinish arrives.
     */
    @Override
    public void onQuickPaySuccess(SignAndPayBean.DataEntity dataEntity) {
        Intent intent = new Intent(this, EarningsScheduleActivity.class);
        intent.putExtra("signAndPayBean", Parcels.wrap(dataEntity));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the three presenters that initData created and
        // registered.
        EventBus.getDefault().unregister(this);
        addOrderBuyPresenter.release();
        addPayPswPresenter.release();
        quickPayBuyPresenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen puts the cursor at the end of any existing count.
        if (!TextUtils.isEmpty(investMoneyEt.getText().toString())) {
            investMoneyEt.setSelection(investMoneyEt.getText().toString().length());
        }
        // Makes the container focusable in touch mode. The delayed task then hides the keyboard
        // from the count field 200 ms later, ignoring any failure while doing so.
        View rvTemp = findViewById(R.id.liner_layout);
        rvTemp.setFocusable(false);
        rvTemp.setFocusableInTouchMode(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(investMoneyEt.getWindowToken(), 0);
                } catch (Exception e) {

                }
            }
        }, 200);
    }

    /**
     * Fired when the earnings schedule screen closes. It announces a successful buy and then
     * closes this screen too.
     */
    public void onEvent(EventEarningsScheduleFinish eventEarningsScheduleFinish) {
        //发送购买成功事件
        EventBus.getDefault().post(new EventBuySuccess());
        this.finish();
    }

    /**
     * Shows the network-error state of the empty view, then asks the presenter to prepare the
     * order again from the same intent extras. The presenter's later callbacks update the screen.
     */
    public void onEvent(LoginStep2SuccessEvent event) {
        //登录登录状态：重新进行申购准备计算
        emptyViewLayout.netError();
        addOrderBuyPresenter.initPayData(getProductCode(), getTransCode(), getResource());
    }
}
