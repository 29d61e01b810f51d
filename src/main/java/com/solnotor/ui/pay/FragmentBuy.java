/*
 * Purchase form for the selected product. The user types a whole-number amount, picks a term on
 * the calibration seek bar and picks a bank in the spinner, while the fragment shows the payout at
 * maturity and the annual rate computed from that term's month-rate entry. It acts as the view for
 * InitOrderInfoPresenter, which loads the order data (terms, limits, bank list, card and password
 * state) and drives visibility, hints and progress through the interface callbacks. It is also the
 * view for AddPayPswPresenter, which saves a new payment password. onCreateView binds views, wires
 * listeners, creates the presenters, starts loading when a product code and session exist, and
 * registers for EventBus events that reset the form and reload the order. Submitting validates the
 * amount and then opens either the password payment dialog or SignAndPayActivity.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.BaseApplication;
import com.solnotor.R;
import com.solnotor.mvp.interactor.BuyInteractor;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.IndexInfoPresenter;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.pay.InitOrderInfoPresenter;
import com.solnotor.mvp.presenter.raisesalary.ToRaiseSalaryPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBuySuccess;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.support.libs.discreteseekbar.SeekCalibrationView;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.invest.FragmentHome;
import com.solnotor.ui.raisesalary.RaiseSalaryActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as the view for both presenters; their callbacks below only switch visibility, text and
 * hints on the bound views.
 */
public class FragmentBuy extends Fragment implements InitOrderInfoPresenter.View, AddPayPswPresenter.AddPayPswView {
    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyViewLayout;
    @InjectView(R.id.buy_money_et)
    EditTextWithCustomError moneyEt;
    @InjectView(R.id.buy_raisesalary_seekCalibrationView)
    SeekCalibrationView seekCalibrationView;
    @InjectView(R.id.buy_raisesalary_tv)
    TextView raisesalaryTv;
    @InjectView(R.id.buy_expectedearnings_tv)
    TextView expectedearningsTv;
    @InjectView(R.id.buy_yearrate_tv)
    TextView yearRateTv;
    @InjectView(R.id.tv_pay_protocol)
    TextView payProtocolTv;
    @InjectView(R.id.contentLayout)
    LinearLayout contentLayout;
    /**
     * Loading overlay inside the layout, used whenever the fragment is not hosted by BuyActivity.
     */
    @InjectView(R.id.progress_layout)
    View progressLayout;
    @InjectView(R.id.buy_selectbank_sp)
    Spinner selectbankSp;
    @InjectView(R.id.buy_selectbank_layout)
    View selectbankLayout;
    @InjectView(R.id.buy_selectbank_divider)
    View selectbankDivider;
    @InjectView(R.id.buy_money_title)
    TextView buyMoneyTitle;
    @InjectView(R.id.allowAmount_tv)
    TextView allowAmountTv;
    /**
     * Backs selectbankSp. It is created empty in initViews and filled through showBankList.
     */
    LimitDescriptionAdapter adapter;

    /**
     * Assigned in initData, which runs after initViews. The listeners installed in initViews
     * dereference it only when they fire.
     */
    InitOrderInfoPresenter initOrderInfoPresenter;

    BuyInteractor buyInteractor;


    /**
     * Runs resetMoney on every edit. Each programmatic setText on moneyEt removes this watcher
     * first and re-adds it afterwards; otherwise resetMoney's own setText would call back into it.
     */
    private TextWatcher investTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            resetMoney();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_buy, container, false);
        // Must come before initViews, which reads the injected fields straight away.
        ButterKnife.inject(this, contentView);
        initViews(contentView);
        initData();
        return contentView;
    }


    private void initViews(View contentView) {
        initRaiseSalaryView();
        initPolicyView();
        // Passing null makes setExpectedEarningsSp restyle the layout's existing text instead of
        // replacing it.
        setExpectedEarningsSp(null);
        initSeekCalibrationView();
        initAllowAmountTv();
        moneyEt.addTextChangedListener(investTextWatcher);
        // Puts up the login or reload-product empty state before any data is requested.
        judgeStatusAndResetEmptyView();
        emptyViewLayout.setReloadCallBack(new EmptyViewLayout.ReloadCallBack() {
            @Override
            public void onReload() {
                // When there is no product code, a LoadProductEvent is posted so that products get
                // fetched. When a product code exists but there is no session, nothing is
                // requested.
                if (new LoginChecker().checkAndProcess(getActivity())) {
                    if (canLoad()) {
                        //加载选中产品订单数据
                        initOrderInfoPresenter.initPayData(getProductCode(), getTransCode(), getResource());
                    } else if (TextUtils.isEmpty(getProductCode())) {
                        //加载产品数据
                        EventBus.getDefault().post(new LoadProductEvent());
                    }
                }
            }
        });
        //初始化限制描述的界面
        adapter = new LimitDescriptionAdapter(getActivity(), null);
        selectbankSp.setAdapter(adapter);
        // A different bank can carry a different limit, so every selection makes the presenter
        // recompute the maximum amount.
        selectbankSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //跟新限制限额
                initOrderInfoPresenter.updateMaxLimit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Hosted in BuyActivity, the fragment hides its own title bar.
        if (isInBuyActivity()) {
            contentView.findViewById(R.id.title_layout).setVisibility(View.GONE);
        }
    }


    private void initAllowAmountTv() {
        String raisesalaryText = allowAmountTv.getText().toString();
        SpannableString ss = new SpannableString(raisesalaryText);
        ss.setSpan(new UnderlineSpan(), 0, raisesalaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        allowAmountTv.setText(ss);
    }

    private void initRaiseSalaryView() {
        String raisesalaryText = raisesalaryTv.getText().toString();
        SpannableString ss = new SpannableString(raisesalaryText);
        ss.setSpan(new UnderlineSpan(), 0, raisesalaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        raisesalaryTv.setText(ss);
    }

    private void initSeekCalibrationView() {
        // Whenever the bar reports a term entry, payout and rate are recomputed for that entry and
        // the presenter recomputes the maximum. A null entry leaves the labels unchanged.
        seekCalibrationView.setListener(new SeekCalibrationView.OnDiscreteSeekBarProgressChangeListener() {
            @Override
            public void onProgressChanged(InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates) {
                if (null != monthRates) {
                    double monthTotalRate = getMonthTotalRate(monthRates);
                    double inputMoney = getInputMoney();
                    // Simple daily interest plus principal. For example, 10000 yuan over 30 days
                    // at a total rate of 0.07 gives 10000/365*30*0.07 + 10000 ≈ 10057.53.
                    double expectMoney = (inputMoney / 365.0) * getDayCount() * monthTotalRate + inputMoney;
                    setExpectedEarningsSp("到期可收回：" + TextUtil.formatMoneyTO32(expectMoney) + "元");
                    yearRateTv.setText("(年化收益率" + TextUtil.formatMoney(100.0 * monthTotalRate) + "%)");
                    initOrderInfoPresenter.updateMaxLimit();
                }
            }
        });
    }


    /**
     * The label prefix "到期可收回：" is six characters long, so from index 6 onward is the amount. It
     * is tinted with the theme colour and enlarged 1.5 times.
     */
    private void setExpectedEarningsSp(String text) {
        if (TextUtils.isEmpty(text)) {
            text = expectedearningsTv.getText().toString();
        }
        // A text of six characters or fewer has nothing after the prefix and is left unstyled.
        // This also covers an empty layout text.
        if (text.length() >= 7) {
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor_theme)), 6, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.5f), 6, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = text.indexOf(".");
            if (-1 == index) {
                expectedearningsTv.setText(ss);
            } else {
                // Digits after the first dot get an extra 0.7 size span, on top of the 1.5 span,
                // so decimals show smaller than the whole part.
                ss.setSpan(new RelativeSizeSpan(0.7f), (index + 1), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                expectedearningsTv.setText(ss);
            }

        }
    }

    /**
     * Makes three fixed character ranges of the layout's protocol text clickable, each opening one
     * protocol through buyInteractor. The text must be at least 25 characters long, or setSpan
     * throws.
     */
    private void initPolicyView() {
        String textview = payProtocolTv.getText().toString();
        SpannableString ss = new SpannableString(textview);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
            }

            @Override
            public void onClick(View widget) {
                buyInteractor.toUserProtocol();
            }
        }, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                buyInteractor.toActivityProtocol();
            }
        }, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xDD6C99D8);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                buyInteractor.toPayProtocol();
            }
        }, 21, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payProtocolTv.setHighlightColor(0xDD6C99D8);
        // LinkMovementMethod is what routes taps on the text to each ClickableSpan's onClick.
        payProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        payProtocolTv.setText(ss);

    }


    /**
     * Normalises the field to the parsed integer, for example "0050" becomes "50" and "abc"
     * becomes "0". It clamps the amount to the presenter's maximum and then refreshes payout and
     * rate for the selected term.
     */
    private void resetMoney() {
        int inputMoney = getInputMoney();
        moneyEt.removeTextChangedListener(investTextWatcher);
        moneyEt.setText("" + inputMoney);
        try {
            moneyEt.setSelection(("" + inputMoney).length());
        } catch (Exception e) {

        }
        moneyEt.addTextChangedListener(investTextWatcher);
        List<InitOrderInfoBean.DataEntity.MonthRatesEntity> availableMonthRates = initOrderInfoPresenter.getMonthRates();
        int index = getProgressCurrentIndex();
        // Before the terms load the list can be empty, so even index 0 is out of range and only
        // the zero check runs.
        if (index >= availableMonthRates.size()) {
            judgeZeroAndClearText();
        } else {
            InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates = availableMonthRates.get(index);
            // The maximum is truncated to int. With a maximum of 20000 and an input of 30000, the
            // field becomes 20000 and the limit text is shown as a toast.
            int allowAmount = (int) initOrderInfoPresenter.buildMaxBean().getMaxAmount();
            if (inputMoney > allowAmount) {
                moneyEt.removeTextChangedListener(investTextWatcher);
                inputMoney = allowAmount;
                moneyEt.setText("" + inputMoney);
                try {
                    moneyEt.setSelection(("" + inputMoney).length());
                } catch (Exception e) {

                }
                moneyEt.addTextChangedListener(investTextWatcher);
                Toast.makeText(getActivity(), initOrderInfoPresenter.buildMaxBean().getLimitText(), Toast.LENGTH_SHORT).show();
            }
            double monthTotalRate = getMonthTotalRate(monthRates);
            double expectMoney = (inputMoney / 365.0) * getDayCount() * monthTotalRate + inputMoney;
            setExpectedEarningsSp("到期可收回：" + TextUtil.formatMoneyTO32(expectMoney) + "元");
            yearRateTv.setText("(年化收益率" + TextUtil.formatMoney(100.0 * monthTotalRate) + "%)");
            // An amount of zero clears the field, so the hint shows instead of "0". This is also
            // how deleting every digit ends up empty again.
            judgeZeroAndClearText();
        }
    }

    /**
     * Uses the same parsing as getInputMoney, so unparsable text counts as zero and is cleared
     * too.
     */
    private void judgeZeroAndClearText() {
        int inputMoney = getInputMoney();
        if (inputMoney == 0) {
            moneyEt.removeTextChangedListener(investTextWatcher);
            moneyEt.setText(null);
            moneyEt.addTextChangedListener(investTextWatcher);
        }
    }


    /**
     * An order can be requested only with both a selected product code and a session id. Either
     * one missing blocks every load path below.
     */
    private boolean canLoad() {
        return !TextUtils.isEmpty(getProductCode()) && !TextUtils.isEmpty(LoginDataWarpper.getSessionId(getActivity()));
    }

    /**
     * Presenters are created here, after initViews, and the order load starts only when canLoad
     * holds.
     */
    private void initData() {
        buyInteractor = new BuyInteractor(getActivity());
        initOrderInfoPresenter = new InitOrderInfoPresenter(getActivity());
        initOrderInfoPresenter.setView(this);
        initOrderInfoPresenter.showLoading();
        if (canLoad()) {
            //加载选中产品订单数据
            initOrderInfoPresenter.initPayData(getProductCode(), getTransCode(), getResource());
        } else {
            // Without a product or a session only the empty view is made visible, keeping whatever
            // message judgeStatusAndResetEmptyView set.
            emptyViewLayout.setVisibility(View.VISIBLE);
        }
        addPayPswPresenter = new AddPayPswPresenter(getActivity());
        addPayPswPresenter.setView(this);
        addPayPswPresenter.showLoading();
        // The public onEvent methods below receive events only after this registration.
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs only when checkMoney passes. With a bound card the flow continues only once a payment
     * password exists; without a card, SignAndPayActivity receives the order and payment data.
     */
    @OnClick(R.id.buy_submit_btn)
    void quickPay() {
        if (checkMoney()) {
            // When checkHasSetPsw returns false it has just opened the set-password dialog. After
            // a successful save, onSetSuccess opens the same payment dialog through
            // dismissPayPswView.
            if (initOrderInfoPresenter.isBindBankcard()) {//是否绑过卡
                //是否设置过支付密码
                if (checkHasSetPsw()) {
                    // the bound card pays after an SMS code ("0"); "1" opens the invest-success page
                    EnterPayPswDialogFragment fragment = EnterPayPswDialogFragment.newInstance(getPayElement(),
                            initOrderInfoPresenter.getBankCardNumber(), initOrderInfoPresenter.getBankName(), "0", "1"
                    );
                    fragment.show(getFragmentManager(), EnterPayPswDialogFragment.class.getName());
                }
            } else {
                //跳转签约支付
                Intent intent = new Intent(getActivity(), SignAndPayActivity.class);
                intent.putExtra("orderId", initOrderInfoPresenter.getOrderId());
                intent.putExtra("transCode", getTransCode());
                intent.putExtra("productCode", getProductCode());
                // The bank info is wrapped with Parceler, while the payment element travels as a
                // Gson JSON string that the receiver has to parse back.
                intent.putExtra("bankInfo", Parcels.wrap(initOrderInfoPresenter.getSelectedBankInfo()));
                PayElement payElement = getPayElement();
                intent.putExtra("payElement", GsonParseUtil.getGson().toJson(payElement));
                startActivity(intent);
            }
        }
    }

    /**
     * 点击其他地方隐藏键盘
     */
    @OnClick(R.id.showlayout)
    void showlayout() {
        CommonUtil.hideSoftInput(moneyEt);
    }

    /**
     * Assigned only when checkHasSetPsw builds the set-password dialog; dismissPayPswView closes
     * it.
     */
    MaterialDialog mPayPwdDialog;

    /**
     * 检测是否有设置支付密码
     *
     * @return
     */
    private boolean checkHasSetPsw() {
        // Returns true at once when the presenter reports that a password is set. Otherwise it
        // shows the set-password dialog and returns false, which leaves the payment to the save
        // callback.
        boolean hasSet = false;
        if (initOrderInfoPresenter.hasSetPayPswDialog()) {
            hasSet = true;
        } else {
            mPayPwdDialog = PayPswDialogGenerator.create(getActivity(), new PayPswDialogGenerator.SuperCallBack() {
                @Override
                public void onPasswordEntered(String payPwd) {
                    addPayPswPresenter.savePassword(payPwd);
                }

                @Override
                public void onCancel() {
                }
            });
            // setCancelable(false) stops the back key and outside taps from closing the dialog.
            mPayPwdDialog.setCancelable(false);
            mPayPwdDialog.show();

        }
        return hasSet;
    }

    /**
     * 检测用户输入框
     *
     * @return
     */

    private boolean checkMoney() {
        // Zero, including empty or unparsable input, fails first. Otherwise the amount must lie
        // within the presenter's minimum and the maximum for the selected term. For example, with
        // a minimum of 100 and a maximum of 50000, an input of 60000 shows the range error on the
        // field.
        boolean isRight = true;
        double inputMoney = getInputMoney();

        if (inputMoney == 0) {
            CommonUtil.showError(moneyEt, "请输入投资金额");
            isRight = false;
        }
        //最小值和最大值校验
        if (isRight) {
            double min = initOrderInfoPresenter.getMinInvestAmount();
            double max = initOrderInfoPresenter.getInvestAmountMax(getProgressCurrentIndex());
            if (inputMoney > max || inputMoney < min) {
                CommonUtil.showError(moneyEt, "请保证购买金额在" + min + "元-" + max + "元以内");
                isRight = false;
            }

        }
        return isRight;
    }

    /**
     * Collects everything the payment step needs. The amount is the parsed integer as a string,
     * for example "5000".
     */
    private PayElement getPayElement() {
        PayElement payElement = new PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(getActivity()));
        payElement.setOrderid(initOrderInfoPresenter.getOrderId());
        payElement.setUserCardCode(initOrderInfoPresenter.getUserCardCode());
        payElement.setStorablePan(initOrderInfoPresenter.getStorablePan());
        payElement.setAmount(getInputMoney() + "");
        payElement.setTransCode(getTransCode());
        payElement.setProductCode(getProductCode());
        // The term is taken by seek-bar position, so that position must index into the presenter's
        // current month-rate list.
        InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates = initOrderInfoPresenter.getMonthRates().get(seekCalibrationView.getProgress());
        payElement.setSystemMonthRateId(monthRates.getSystemMonthRateId());
        return payElement;
    }

    @OnClick(R.id.icon_mark)
    void mark() {
        // The raise part appears in the dialog only inside the salary-date window. Outside it, "0"
        // is used as the marker that drops the "+加薪" segment from the message.
        boolean isBetweenSalaryDate = initOrderInfoPresenter.isBetweenSalaryDate();
        InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates = initOrderInfoPresenter.getMonthRates().get(seekCalibrationView.getProgress());
        String increateDate;
        if (isBetweenSalaryDate) {
            increateDate = monthRates.getIncreaseRateStr();
        } else {
            increateDate = "0";
        }
        String msg = "到期年化收益率 = 投资利率"
                + TextUtil.formatMoney(monthRates.getMonthRate() + monthRates.getProductRate())
                + "%"
                + (increateDate.equals("0") ? "" : "+加薪" + increateDate + "%");

        final MaterialDialog dialog =
                new MaterialDialog.Builder(getActivity())
                        .positiveText("知道了")
                        .contentColorRes(R.color.textColor)
                        .content(msg)
                        .build();

        dialog.show();
    }

    @OnClick(R.id.buy_raisesalary_tv)
    void raisesalary() {
        Intent intent = new Intent(getActivity(), RaiseSalaryActivity.class);
        startActivity(intent);
        // The analytics event is sent with an empty attribute map.
        Map<String, String> map = new HashMap<>();
        MobclickAgent.onEvent(getActivity(), "buy_raisesalary", map);
    }

    @OnClick(R.id.allowAmount_tv)
    void allowAmount() {
        Intent intent = new Intent(getActivity(), LimitDescriptionActivity.class);
        // isFirst is true when no card is bound yet.
        intent.putExtra("isFirst", !initOrderInfoPresenter.isBindBankcard());
        intent.putExtra("data", Parcels.wrap(initOrderInfoPresenter.getLimitExplainEntity()));
        startActivity(intent);
    }


    /**
     * Days of the selected term. A null entry gives 0, which makes the payout equal to the
     * principal.
     */
    private int getDayCount() {
        InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates = initOrderInfoPresenter.getMonthRates().get(seekCalibrationView.getProgress());
        return monthRates != null ? monthRates.getCountDays() : 0;
    }


    /**
     * Rates are stored as percentages. With month 6, product 1 and increase 0.5, the result is
     * 7.5/100 = 0.075 inside the salary-date window; outside it the increase is skipped and the
     * result is 0.07.
     */
    private double getMonthTotalRate(InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates) {
        boolean isBetweenSalaryDate = initOrderInfoPresenter.isBetweenSalaryDate();
        double monthRate = monthRates.getMonthRate();
        double productRate = monthRates.getProductRate();
        double increaseRate = 0.0;
        double totalRate = monthRate + productRate;
        if (isBetweenSalaryDate) {
            increaseRate = monthRates.getIncreaseRate();
        }
        totalRate += increaseRate;
        return totalRate / 100.0;
    }

    /**
     * Empty text, decimals such as "12.5", non-digits or values beyond int range all make
     * Integer.valueOf throw, and the result then stays 0.
     */
    private int getInputMoney() {
        int inputMoney = 0;
        try {
            inputMoney = Integer.valueOf(moneyEt.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputMoney;
    }


    /**
     * Fixed value sent as the third argument of every initPayData call.
     */
    private String getResource() {
        return "1";
    }

    private String getProductCode() {
        return BaseApplication.getApplication().getProductCode();
    }

    /**
     * 选中的在selector中的位置
     */
    private int getProgressCurrentIndex() {
        return seekCalibrationView.getProgress();
    }

    /**
     * Fixed value sent to initPayData, in the payment element and as the transCode extra for
     * SignAndPayActivity.
     */
    private String getTransCode() {
        return "1";
    }

    @Override
    public void showMonthRates(List<InitOrderInfoBean.DataEntity.MonthRatesEntity> monthRatesList, boolean isBetweenSalaryDate) {
        seekCalibrationView.updateData(monthRatesList);
        // Reads the presenter's own list at the current bar position rather than the
        // monthRatesList argument, with the same payout formula as the seek listener.
        InitOrderInfoBean.DataEntity.MonthRatesEntity monthRates = initOrderInfoPresenter.getMonthRates().get(getProgressCurrentIndex());
        double monthTotalRate = getMonthTotalRate(monthRates);
        double inputMoney = getInputMoney();
        double expectMoney = (inputMoney / 365.0) * getDayCount() * monthTotalRate + inputMoney;
        setExpectedEarningsSp("到期可收回：" + TextUtil.formatMoneyTO32(expectMoney) + "元");
        yearRateTv.setText("(年化收益率" + TextUtil.formatMoney(100.0 * monthTotalRate) + "%)");
        // The hint shows the minimum investment and the upper limit for the current term.
        moneyEt.setHint(TextUtil.formatMoneyToInt(initOrderInfoPresenter.getMinInvestAmount()) + "元起投  上限" + TextUtil.formatMoneyTO30(initOrderInfoPresenter.getInvestAmountMax(getProgressCurrentIndex())));
    }

    public void showInputHint(String s) {
        moneyEt.setHint(s);
    }

    public void hideSetSalaryDayText() {
        raisesalaryTv.setVisibility(View.GONE);
    }

    public void showSetSalaryDayText() {
        raisesalaryTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgress(int progress) {
        seekCalibrationView.setProgress(progress);
    }

    // With a bound card the bank picker and its divider are hidden; without one both show.
    @Override
    public void showBindCardPanel() {
        // Only selectbankLayout changes here; showBalancePanel below makes it visible again.
        selectbankLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAmountLabel(String buyMoneyTitle) {
        this.buyMoneyTitle.setText(buyMoneyTitle);
    }

    @Override
    public void showBalancePanel() {
        selectbankLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the divider's visibility changes here and in hideAmountInput; the amount field itself
     * is untouched.
     */
    @Override
    public void showAmountInput() {
        selectbankDivider.setVisibility(View.GONE);
    }

    @Override
    public void hideAmountInput() {
        selectbankDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Same value as getProgressCurrentIndex, so the presenter and the fragment agree on the
     * selected term.
     */
    @Override
    public int getSelectedMonthIndex() {
        return seekCalibrationView.getProgress();
    }

    @Override
    public int getSelectedBankIndex() {
        return selectbankSp.getSelectedItemPosition();
    }

    /**
     * Refills the spinner; the drop-down rows also show each bank's description from the
     * presenter.
     */
    @Override
    public void showBankList(List<InitOrderInfoBean.DataEntity.BankListEntity> bankListEntities) {
        adapter.replaceAll(bankListEntities);
    }

    @Override
    public void setHint(String hint) {
        moneyEt.setHint(hint);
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

    /** Called when the order has loaded: the form shows again. */
    @Override
    public void showRetry() {
        showContent();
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

    /**
     * Progress goes to BuyActivity's own indicator when it hosts the fragment, otherwise to the
     * in-layout overlay. showLoading and dismissProgress route the same way.
     */
    public void showProgressDialog() {
        if (isInBuyActivity()) {
            getBuyActivity().showProgress();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }


    public void showProgressDialog(String msg) {
        if (isInBuyActivity()) {
            getBuyActivity().showProgress();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (isInBuyActivity()) {
            getBuyActivity().showProgress();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void dismissProgress() {
        if (isInBuyActivity()) {
            getBuyActivity().dismissProgress();
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registering a click listener makes the overlay clickable, so taps on it are consumed instead
     * of reaching the form underneath.
     */
    @OnClick(R.id.progress_layout)
    void dummyClick() {

    }

    /**
     * Also false when the fragment is detached, because getActivity() is then null.
     */
    private boolean isInBuyActivity() {
        return getActivity() instanceof BuyActivity;
    }

    private BuyActivity getBuyActivity() {
        return ((BuyActivity) getActivity());
    }

    /**
     * Posted by the empty view's reload callback when no product code is set.
     */
    public class LoadProductEvent {
    }

    /**
     * After login the form is cleared before the reload, so no figures from the previous user
     * remain.
     */
    public void onEvent(LoginStep2SuccessEvent event) {
        clearUiData();
        resetDatas();
    }

    public void onEvent(RegisteEvent event) {
        resetDatas();
    }

    /**
     * Inside BuyActivity a completed purchase closes the screen. Elsewhere the form is cleared and
     * the order reloaded.
     */
    public void onEvent(EventBuySuccess event) {
        if (isInBuyActivity()) {
            getBuyActivity().finish();
        } else {
            clearUiData();
            resetDatas();
        }
    }

    /**
     * Inside BuyActivity a logout changes nothing here.
     */
    public void onEvent(LogoutEvent event) {
        if (!isInBuyActivity()) {
            resetDatas();
        }
    }


    public void onEvent(IndexInfoPresenter.LoadProductSuccess event) {
        // Reloads only when the presenter holds no data and is not already loading, which avoids a
        // duplicate request.
        if (!(!initOrderInfoPresenter.isDataEmpty() || initOrderInfoPresenter.isLoading())) {
            if (canLoad()) {
                //加载选中产品订单数据
                initOrderInfoPresenter.initPayData(getProductCode(), getTransCode(), getResource());
            } else {
                judgeStatusAndResetEmptyView();
            }
        }
    }

    /**
     * The raise-salary link is hidden and the order reloaded, so the rates include the new raise.
     */
    public void onEvent(ToRaiseSalaryPresenter.SetSuccessEvent setSuccessEvent) {
        raisesalaryTv.setVisibility(View.GONE);
        if (canLoad()) {
            //加载选中产品订单数据
            initOrderInfoPresenter.initPayData(getProductCode(), getTransCode(), getResource());
        }
    }

    /**
     * Clearing moneyEt triggers the watcher and resetMoney, so the fixed zero texts are written
     * after it and overwrite what resetMoney computed.
     */
    void clearUiData() {
        seekCalibrationView.setProgress(0);
        moneyEt.setText(null);
        yearRateTv.setText("(年化收益率0.00%)");
        setExpectedEarningsSp("到期可收回：0.00元");
    }

    /**
     * Updates the empty state first, then requests the order when a product and a session are
     * present.
     */
    void resetDatas() {
        judgeStatusAndResetEmptyView();
        if (canLoad()) {
            //加载选中产品订单数据
            initOrderInfoPresenter.initPayData(getProductCode(), getTransCode(), getResource());
        }
    }

    /**
     * When logged in with a product selected, nothing changes here; the content is shown later by
     * the presenter's showContent and hideEmpty callbacks.
     */
    void judgeStatusAndResetEmptyView() {
        if (!LoginChecker.hasLogined(getActivity())) {
            hideContentView();
            showEmptyState();
            emptyViewLayout.login();
        } else if (TextUtils.isEmpty(getProductCode())) {
            hideContentView();
            showEmptyState();
            emptyViewLayout.buyReloadProduct();
        }
    }


    /**
     * Finds the fragment tagged with FragmentBuy's class name, removes it and adds a new
     * FragmentBuy into fl_main under FragmentHome's class name.
     */
    private void replaceFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentBuy fragmentHome = (FragmentBuy) fm.findFragmentByTag(FragmentBuy.class.getName());
        fm.beginTransaction().remove(fragmentHome).add(R.id.fl_main, new FragmentBuy(), FragmentHome.class.getName()).commit();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Also releases addPayPswPresenter, which onDestroyView leaves alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        initOrderInfoPresenter.release();
        addPayPswPresenter.release();
    }

    AddPayPswPresenter addPayPswPresenter;

    /**
     * Records the password as set with the value 1, then closes the set-password dialog and opens
     * the payment dialog.
     */
    @Override
    public void onSetSuccess() {
        initOrderInfoPresenter.setHasPayPassword(1);
        dismissPayPswView();
    }

    @Override
    public void onSetFailed() {
    }

    public void forceShowSetPayPswDialog() {
    }

    /**
     * Closes the set-password dialog and opens the same payment dialog that quickPay shows for a
     * bound card, with the same arguments.
     */
    public void dismissPayPswView() {
        mPayPwdDialog.dismiss();
        EnterPayPswDialogFragment fragment = EnterPayPswDialogFragment.newInstance(getPayElement(),
                initOrderInfoPresenter.getBankCardNumber(), initOrderInfoPresenter.getBankName(), "0", "1");
        fragment.show(getFragmentManager(), EnterPayPswDialogFragment.class.getName());
    }

    /**
     * Inner, non-static class, so drop-down rows can ask the fragment's presenter for each bank's
     * description.
     */
    public class LimitDescriptionAdapter extends DefalutBaseAdapter<InitOrderInfoBean.DataEntity.BankListEntity> {

        public LimitDescriptionAdapter(Context context, List<InitOrderInfoBean.DataEntity.BankListEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_limitdescription;
        }

        /**
         * Collapsed spinner row: bank name aligned right, limit text hidden.
         */
        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView bankName = (TextView) holder.getView(R.id.item_limitdescription_bankname);
            TextView limitMoney = (TextView) holder.getView(R.id.item_limitdescription_limit);
            InitOrderInfoBean.DataEntity.BankListEntity bankListEntity = getItem(position);
            bankName.setText(bankListEntity.getBankName());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bankName.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            limitMoney.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Drop-down rows reuse convertView with the ViewHolder kept in its tag, and inflate a new
         * row only when there is nothing to reuse.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, getItemResource(), null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView bankName = (TextView) holder.getView(R.id.item_limitdescription_bankname);
            TextView limitMoney = (TextView) holder.getView(R.id.item_limitdescription_limit);
            InitOrderInfoBean.DataEntity.BankListEntity bankListEntity = getItem(position);
            bankName.setText(bankListEntity.getBankName());
            // The description is looked up by bank name, so two entries with the same name show
            // the same text.
            limitMoney.setText(initOrderInfoPresenter.getDescription(bankListEntity.getBankName()));
            return convertView;
        }
    }

    /**
     * The injected view fields are nulled here. Callbacks that touch them after this point will
     * fail. Unregistering from EventBus here matches the register call in initData, which
     * onCreateView runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        initOrderInfoPresenter.release();
        EventBus.getDefault().unregister(this);
    }
}
