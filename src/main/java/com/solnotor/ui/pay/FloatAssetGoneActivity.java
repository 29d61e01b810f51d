/*
 * Runs a withdrawal screen that moves money from one of two balance sources to a bound bank card.
 * On start it asks one presenter for withdrawal settings (order id, remaining daily count, arrival
 * date, the card's saved area) and another for the bound card and both balances; the replies
 * arrive through the view callbacks in either order and together decide which source is selectable
 * and whether submit is enabled. Submitting runs input checks, makes sure a pay password exists,
 * asks the user to confirm the bank-branch area, then requests the fee. The fee reply opens the
 * password fragment with a PayElement built from the shared fields: order id, area ids, card code,
 * amount text and chooseFlag. EventBus events from the city picker and the card-list result screen
 * update the same shared fields.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.TakeCashBean;
import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.mvp.model.raisesalary.TakeCashSuccessBean;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter.BindCardListView;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter.AddPayPswView;
import com.solnotor.mvp.presenter.pay.TakeCashInitPresenter;
import com.solnotor.mvp.presenter.pay.TakeCashInitPresenter.TakeCashInitView;
import com.solnotor.mvp.presenter.raisesalary.TakeCashFeePresenter;
import com.solnotor.mvp.presenter.raisesalary.TakeCashFeePresenter.TakeCashFeeView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoadCityEvent;
import com.solnotor.support.eventbus.LoadProvinceEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.dialog.TakeCashPwsFragment;
import com.solnotor.ui.widget.CityPicker;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.utils.AreaDataUtil;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.StringUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatAssetGoneActivity extends ProgressActivity implements View.OnClickListener, BindCardListView, AddPayPswView, TakeCashInitView, TakeCashFeeView {

    private ImageView backButton;
    private TextView titleText;
    private TextView rulesLink;
    private TextView principalAmountText;
    ImageView principalSelector;
    private TextView csyouxuanAmountText;
    ImageView csyouxuanSelector;
    private TextView arriveTimeText;
    private LinearLayout bankCardLayout;
    private ImageView bankIcon;
    private TextView bankNameText;
    private TextView cardTailText;
    private RelativeLayout cityLayout;
    private TextView extraText;
    EditTextWithCustomError amountInput;
    private TextView freeCountText;
    private Button submitButton;
    private TextView tipText;
    private TextView rightMsgText;


    String principalValue, csyouxuanValue, provinceId, cityId;//活期余额和定期余额
    private String bankCode;
    AddPayPswPresenter addPayPswPresenter;
    TextView areaText;
    private TakeCashInitPresenter takeCashInitPresenter;
    private BindCardListPresenter bindCardListPresenter;
    private String orderId;
    private int userCardCode;
    private String bankName;
    private TakeCashBean takeCashBean;
    private String bankCardNumber;
    PopupWindow cityPickerPopup;
    TakeCashFeePresenter takeCashFeePresenter;
    /**
     * Index of the chosen card; it is sent to the card list screen and comes back in its result.
     */
    private int position = 0;
    private PayElement payElement;
    private AreaDataUtil areaDataUtil = new AreaDataUtil(this);
    private FrameLayout frameContainer;
    /**
     * Upper limit for the amount field, taken from whichever balance is selected; the text watcher
     * clamps input to it and the hint shows it.
     */
    double maxAmount = 0;
    /**
     * One instance is filled again on every fee reply and handed to the password fragment.
     */
    private TakeCashSuccessBean takeCashSuccessBean = new TakeCashSuccessBean();
    String cityName, provinceName;//城市和省份名称
    String chooseFlag = "0";//0:活期 1:定期
    private MaterialDialog passwordDialog;
    private TextView principalLabel, csyouxuanLabel;

    /**
     * Rounds to two decimals with DecimalFormat's default half-even rounding, e.g. "12.346" gives
     * 12.35 and "1.005" gives 1.0; Locale.US keeps '.' as the separator so Double.parseDouble can
     * read the result.
     */
    private double parseAmount(String str) {
        BigDecimal b = new BigDecimal(str);
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String num = df.format(b);
        return Double.parseDouble(num);

    }


    //flag为6时显示错误弹窗
    private void showBindCardError(final InitBindCardListBean model) {
        // The dialog can be closed neither by an outside touch nor by back, so its button is the
        // only way out, and that button also finishes the activity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);

        Button confirmReport = (Button) contentView.findViewById(R.id.confirm_report);
        TextView textView = (TextView) contentView.findViewById(R.id.report_text);
        final Dialog dialog = new MaterialDialog.Builder(this).customView(contentView, false).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelable(false);
        textView.setText(model.msg);
        confirmReport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Called on every card-list reply; setOnClickListener replaces the previous listeners. Each
     * selector sets chooseFlag, reloads maxAmount from its own balance, swaps the two check images
     * and rewrites the hint. The isEnabled guard keeps a source that updateSelectorImages disabled
     * from being chosen.
     */
    private void bindClickListeners(final InitBindCardListBean model) {
        principalSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!principalSelector.isEnabled()) {
                    return;
                }
                chooseFlag = "0";
                maxAmount = parseAmount(principalValue);
                csyouxuanSelector.setImageResource(R.drawable.btn_unchecked);
                principalSelector.setImageResource(R.drawable.btn_checked);
                amountInput.setHint(StringUtils.getString(FloatAssetGoneActivity.this, R.string.to_take_cash_amount) + "\u2264" + maxAmount);
            }
        });
        csyouxuanSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!csyouxuanSelector.isEnabled()) {
                    return;
                }
                chooseFlag = "1";
                maxAmount = parseAmount(csyouxuanValue);
                csyouxuanSelector.setImageResource(R.drawable.btn_checked);
                principalSelector.setImageResource(R.drawable.btn_unchecked);
                amountInput.setHint(StringUtils.getString(FloatAssetGoneActivity.this, R.string.to_take_cash_amount) + "\u2264" + maxAmount);
            }
        });

    }


    /**
     * Only reached from buttons inside the popup, so cityPickerPopup has already been created when
     * this runs.
     */
    final void dismissCityPicker() {
        cityPickerPopup.dismiss();
    }

    /**
     * Layout ids are bound before initPresenters, because its text watcher attaches to
     * amountInput.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back_button);
        titleText = (TextView) findViewById(R.id.title_text_view);
        rulesLink = (TextView) findViewById(R.id.tv_take_cash_rules);
        principalAmountText = (TextView) findViewById(R.id.tv_principal_value);
        principalSelector = (ImageView) findViewById(R.id.chk_principal_selector);
        csyouxuanAmountText = (TextView) findViewById(R.id.tv_csyouxuan_value);
        csyouxuanSelector = (ImageView) findViewById(R.id.chk_csyouxuan_selector);
        arriveTimeText = (TextView) findViewById(R.id.lbl_take_cash_time);
        bankCardLayout = (LinearLayout) findViewById(R.id.ll_bank_card);
        bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        cardTailText = (TextView) findViewById(R.id.tv_card_tail);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_opening_city);
        areaText = (TextView) findViewById(R.id.tv_area);
        extraText = (TextView) findViewById(R.id.tv_infect_city);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        amountInput = (EditTextWithCustomError) findViewById(R.id.et_amount);
        freeCountText = (TextView) findViewById(R.id.tv_free_count);
        submitButton = (Button) findViewById(R.id.bt_submit);
        tipText = (TextView) findViewById(R.id.tv_tip);
        rightMsgText = (TextView) findViewById(R.id.tv_rightmsg);
        principalLabel = (TextView) findViewById(R.id.tv_principal_promote);
        csyouxuanLabel = (TextView) findViewById(R.id.tv_csyouxuan_promote);

        backButton.setOnClickListener(this);
        titleText.setText(StringUtils.getString(this, R.string.txtFloatAsset));
        rulesLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        initPresenters();


    }

    /**
     * Each presenter gets showLoading and setView before any request. Only the settings and
     * card-list loads start here. The password presenter is used when the user sets a pay
     * password, and the fee presenter on confirmed submit. Replies come back through showInit,
     * showBindCards or showUnbindCards, onSetSuccess or onSetFailed, and showTakeCashFee.
     */
    private void initPresenters() {
        takeCashInitPresenter = new TakeCashInitPresenter(this);
        takeCashInitPresenter.showLoading();
        takeCashInitPresenter.setView(this);
        takeCashInitPresenter.loadTakeCashInit("2");
        bindCardListPresenter = new BindCardListPresenter(this);
        bindCardListPresenter.showLoading();
        bindCardListPresenter.setView(this);
        bindCardListPresenter.loadBindCardList("NN00011", "1");
        addPayPswPresenter = new AddPayPswPresenter(this);
        addPayPswPresenter.showLoading();
        addPayPswPresenter.setView(this);
        takeCashFeePresenter = new TakeCashFeePresenter(this);
        takeCashFeePresenter.showLoading();
        takeCashFeePresenter.setView(this);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // ".".startsWith(s) is true both for an empty field and for a lone ".", so a
                // leading dot is erased and the else branch never sees empty text.
                if (".".startsWith(s.toString())) {
                    s.delete(0, s.length());
                } else {
                    // 超出可提现余额时回填为上限
                    if (s.toString().trim().length() > 0 && Double.parseDouble(s.toString().trim()) > maxAmount) {
                        // The watcher is detached around setText so writing the capped value does
                        // not re-enter this method; the caret is then placed after the new text,
                        // e.g. cap 100.5 and input 200 become "100.5" with the caret at 5.
                        amountInput.removeTextChangedListener(this);
                        amountInput.setText(maxAmount + "");
                        amountInput.addTextChangedListener(this);
                        amountInput.setSelection((maxAmount + "").length());

                    }
                    // 小数点后最多保留两位
                    String temp = s.toString();
                    // Example: "12.345" has posDot 2 and 6-2-1 = 3 decimals, so delete(5, 6) drops
                    // the last digit, leaving "12.34"; the edit notifies this watcher again, which
                    // then finds two decimals and stops.
                    int posDot = temp.indexOf(".");
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
    }


    /**
     * Balances under 2 cannot be withdrawn. Both under 2 disables both selectors and submit. Only
     * the first at 2 or more checks it and disables the second. Only the second at 2 or more
     * checks it, disables the first and switches maxAmount and chooseFlag to it. Both at 2 or more
     * leaves the state set by the caller. Example: "1.50" and "300" take the third branch, so
     * maxAmount becomes 300.0 and chooseFlag "1".
     */
    private void updateSelectorImages() {
        if (parseAmount(principalValue) < 2 && parseAmount(csyouxuanValue) < 2) {
            csyouxuanSelector.setImageResource(R.drawable.btn_unchecked);
            principalSelector.setImageResource(R.drawable.btn_unchecked);
            csyouxuanSelector.setEnabled(false);
            principalSelector.setEnabled(false);
            amountInput.setHint(StringUtils.getString(this, R.string.no_this_amount));
            submitButton.setEnabled(false);
        } else if (parseAmount(principalValue) >= 2 && parseAmount(csyouxuanValue) < 2) //活期余额大于2定额余额
        {
            csyouxuanSelector.setImageResource(R.drawable.btn_unchecked);
            principalSelector.setImageResource(R.drawable.btn_checked);
            csyouxuanSelector.setEnabled(false);
        } else if (parseAmount(principalValue) < 2 && parseAmount(csyouxuanValue) >= 2) {
            principalSelector.setImageResource(R.drawable.btn_unchecked);
            csyouxuanSelector.setImageResource(R.drawable.btn_checked);
            principalSelector.setEnabled(false);
            maxAmount = parseAmount(csyouxuanValue);
            chooseFlag = "1";
        }
    }


    //密码为必填项
    private boolean checkPayPassword() {
        // Uses the flag from the settings reply. With no pay password it opens the set-password
        // dialog and returns false, so this submit stops; after onSetSuccess stores "1", the next
        // press gets past this check.
        boolean hasPayPassword;
        if ("1".equals(takeCashBean.getData().getHasPayPassword())) {
            hasPayPassword = true;
        } else {
            hasPayPassword = false;
            // The entered password goes to the password presenter, which reports back through
            // onSetSuccess or onSetFailed; the dialog is non-cancelable, so it stays up until one
            // of them dismisses it.
            passwordDialog = PayPswDialogGenerator.create(FloatAssetGoneActivity.this, new PayPswDialogGenerator.SuperCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onPasswordEntered(String password) {
                    addPayPswPresenter.savePassword(password);
                }
            });
            passwordDialog.setCancelable(false);
            passwordDialog.show();

        }

        return hasPayPassword;
    }


    /**
     * Checks in order and stops at the first failure: empty text, an amount under 2 (e.g. "1.99"
     * or "1."), then the city, then the province. A null id, including the "0" from an unset saved
     * area, counts as unchosen.
     */
    private boolean validateAmount() {
        String value = getAmountText();
        boolean res = false;
        if (TextUtils.isEmpty(value)) {
            CommonUtil.showError((TextView) amountInput, "必填项");
        } else if (Double.valueOf(value) < 2) {
            CommonUtil.showError((TextView) amountInput, "提现金额不能小于2.00元~");
        } else if (getValidCityId() == null) {
            UIUtils.showToast(this, "请选择开户城市");
        } else if (getValidProvinceId() == null) {
            UIUtils.showToast(this, "请选择开户省份");
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Replaces the payElement field on every call. The amount is sent as the trimmed text, not as
     * a parsed number, and chooseFlag "0" maps to trans code "2", any other value to "13",
     * matching the codes used for the fee request.
     */
    private PayElement buildPayElement() {
        payElement = new PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setOrderid(orderId);
        payElement.setProvinceId(getValidProvinceId());
        payElement.setCityId(getValidCityId());
        // Stays 0 when a card-list result carried no userCardCode extra.
        payElement.setUserCardCode(userCardCode + "");
        payElement.setWithdrawAmount(getAmountText());
        if ("0".equals(chooseFlag)) {
            payElement.setTransCode("2");
        } else {
            payElement.setTransCode("13");
        }

        payElement.setIsStudent(false);
        return payElement;
    }

    @Override
    public void onSetSuccess() {
        // The dialog reference is null until checkPayPassword has built one, hence the null check.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        // Updating the cached settings lets the next checkPayPassword pass without reloading the
        // settings.
        takeCashBean.getData().setHasPayPassword("1");
    }

    //显示绑定银行卡列表
    @Override
    public void showBindCards(InitBindCardListBean model) {

        // Only the first bound card is used here; choosing another card goes through the card list
        // screen and onActivityResult.
        userCardCode = model.getData().getBindCardList().get(0).getUserCardCode();

        bankName = model.getData().getBindCardList().get(0).getBankName();
        bankCardNumber = model.getData().getBindCardList().get(0).getBankCardNumber();
        bankCode = model.getData().getBindCardList().get(0).getBankCode();
        bankIcon.setImageResource(BankIconNameValue.bankIconMap.get(model.getData().getBindCardList().get(0).getBankName()));
        cardTailText.setText("(尾号 " + model.getData().getBindCardList().get(0).getBankCardNumber() + ")");
        bankNameText.setText(model.getData().getBindCardList().get(0).getBankName());
        principalAmountText.setText(model.getData().getPrincipal().getValue());
        csyouxuanAmountText.setText(model.getData().getCsyouxuan().getValue());
        principalLabel.setText(model.getData().getPrincipal().getKey());
        csyouxuanLabel.setText(model.getData().getCsyouxuan().getKey());
        principalValue = model.getData().getPrincipal().getValue();
        csyouxuanValue = model.getData().getCsyouxuan().getValue();
        // Both selectors, and submit once the init reply has come and withdrawals remain today, are
        // re-enabled first, so updateSelectorImages judges the fresh balances rather than a state
        // disabled by an earlier load.
        csyouxuanSelector.setEnabled(true);
        principalSelector.setEnabled(true);
        submitButton.setEnabled(takeCashBean != null && takeCashBean.getData().getWithdrawCount() != 0);
        maxAmount = parseAmount(principalValue);
        amountInput.setHint(StringUtils.getString(this, R.string.to_take_cash_amount) + "\u2264" + maxAmount);
        updateSelectorImages();

        // Attached after updateSelectorImages so the guards in the listeners see the enabled state
        // it just set.
        bindClickListeners(model);

    }

    /**
     * Storing "0" makes the next submit open the set-password dialog again.
     */
    @Override
    public void onSetFailed() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        takeCashBean.getData().setHasPayPassword("0");
    }

    @Override
    public void showUnbindCards(InitBindCardListBean model) {
        // Flag 6 opens the blocking dialog that ends the screen; any other failure only shows its
        // message.
        if (model.flag == 6) {
            this.showBindCardError(model);
        } else {
            UIUtils.showToast(this, model.msg);
        }
    }

    /**
     * String.valueOf on an unset int id from the settings reply yields "0", which is mapped to
     * null here so validateAmount and the PayElement treat it as missing.
     */
    public String getValidProvinceId() {
        return "0".equals(provinceId) ? null : provinceId;
    }

    public String getValidCityId() {
        return "0".equals(cityId) ? null : cityId;
    }

    @Override
    public void showInit(final TakeCashBean model) {
        LogUtils.log("takeCashBean flag  " + model.flag);
        // Cached because checkPayPassword, onSetSuccess, onSetFailed, showBindCards and
        // showTakeCashFee all read it later.
        takeCashBean = model;

        orderId = model.getData().getOrderid();
        tipText.setText("1.每日提现上限为49999元，今日还可提现" + model.getData().getWithdrawCount() + "次;");
        if (model.getData().getWithdrawCount() == 0) {
            submitButton.setEnabled(false);
        } else {
            // If the card reply has not come yet, submit is enabled here, and showBindCards
            // recomputes it from the balances later; if it has, the same rule applies now: at
            // least one balance must be 2 or more.
            submitButton.setEnabled(principalValue == null || csyouxuanValue == null
                    || parseAmount(principalValue) >= 2 || parseAmount(csyouxuanValue) >= 2);
        }

        rightMsgText.setText(model.getData().getRightMsg());

        // leftMsg holds the remaining free withdrawals as text. Above zero, the count is shown in
        // red and the right message is shown; otherwise the server message is shown in orange red
        // and the right message is hidden.
        if (Integer.parseInt(model.getData().getLeftMsg()) > 0) {
            rightMsgText.setVisibility(View.VISIBLE);
            freeCountText.setText(Html.fromHtml("<font color=gray>您本月免费提现次数还剩</font><font color=red>" + model.getData().getLeftMsg() + "</font><font color=gray>次</font>"));
        } else {
            rightMsgText.setVisibility(View.GONE);
            freeCountText.setText(model.getData().getMessage());
            freeCountText.setTextColor(getResources().getColor(R.color.orange_red));

        }


        // Month and day are formatted separately from the same arrival date and joined into the
        // sentence.
        arriveTimeText.setText("本次提现预计到账时间" + DateUtilsPro.formatDate(model.getData().getArriveDate(), "MM") + "月" + DateUtilsPro.formatDate(model.getData().getArriveDate(), "dd") + "日,最迟两个工作日");
        // Ids from the card's saved area become the defaults, so a user who never opens the picker
        // can still pass validateAmount when both ids are non-zero.
        provinceId = String.valueOf((model.getData().getBindCardInfo().getProvinceId()));
        cityId = String.valueOf(model.getData().getBindCardInfo().getCityId());
        // The area label is filled only when both ids are set; otherwise it keeps its layout text.
        if (model.getData().getBindCardInfo().getCityId() != 0 && model.getData().getBindCardInfo().getProvinceId() != 0) {
            areaText.setText(areaDataUtil.getProvinceName(provinceId) + areaDataUtil.getCityNameById(cityId, provinceId));
        }


    }

    @Override
    public void showTakeCashFee(TakeCashFeeBean model) {
        // This text uses the latest arrival time in hours from the settings reply, unlike the
        // screen's label, which names two working days.
        takeCashSuccessBean.setTimeText("本次提现预计到账时间" + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "MM") + "月" + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "dd") + "日,最迟" + takeCashBean.getData().getLastestArriveTime() + "小时");
        takeCashSuccessBean.setAmount(getAmountText());
        takeCashSuccessBean.setBankName(bankName);
        takeCashSuccessBean.setBankCardNo(bankCardNumber);
        takeCashSuccessBean.setArriveDate(takeCashBean.getData().getArriveDate());
        takeCashSuccessBean.setShowTitle(model.getData().getShowTitle());
        takeCashSuccessBean.setLessMoney(model.getData().getLessMoney());
        takeCashSuccessBean.setActualMoney(model.getData().getActualMoney());

        // The amount is read again from the field when the reply arrives, and a fresh PayElement
        // is built for the fragment with the same "2" flag that was passed to the settings load.
        TakeCashPwsFragment takeCashPwsFragment = TakeCashPwsFragment.newInstance(getAmountText(), buildPayElement(), takeCashSuccessBean, model, "2");
        takeCashPwsFragment.show(getSupportFragmentManager(), TakeCashPwsFragment.class.getName());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_floatassetgone;
    }

    @Override
    protected void initContent() {
        super.initContent();
        // Registration here pairs with unregister in onDestroy; between the two, picker events
        // reach the onEvent methods.
        EventBus.getDefault().register(this);

    }

    /**
     * Trimmed so the emptiness check, parsing and the value sent to the server all see the same
     * text.
     */
    public String getAmountText() {
        return amountInput.getText().toString().trim();
    }

    @Override
    protected void onInitViews() {

        initViews();
        // A new popup and picker are inflated on each tap; the instance is kept in cityPickerPopup
        // so dismissCityPicker and onPause can close it.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View contentView = LayoutInflater.from(context).inflate(R.layout.pop_city_picker, null);
                cityPickerPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
                final CityPicker picker = (CityPicker) contentView.findViewById(R.id.citypicker);


                cityPickerPopup.setTouchable(true);
                cityPickerPopup.setOutsideTouchable(true);
                // Anchored to the decor view with Gravity.BOTTOM, so it shows at the bottom of the
                // window at full width.
                cityPickerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LogUtils.log("citypicker:" + picker.getTouchCity() + "     " + picker.getTouchProvince());
                        // The fixed ids are assigned here only; the other paths keep the ids
                        // already written by the picker events.
                        if (200 == picker.getTouchCity() && 100 == picker.getTouchProvince()) {
                            dismissCityPicker();
                            areaText.setText("北京市北京市");
                            provinceId = "110000";
                            cityId = "192";
                        } else {
                            dismissCityPicker();
                            // An empty provinceName means no LoadProvinceEvent has arrived since
                            // the screen opened, so the same fixed default ids and label are used.
                            if (TextUtils.isEmpty(provinceName)) {
                                areaText.setText("北京市北京市");
                                provinceId = "110000";
                                cityId = "192";
                            } else {
                                areaText.setText(provinceName + cityName);
                            }

                        }
                    }
                });

                // Cancel only closes the popup; ids that picker events already stored are kept.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissCityPicker();
                    }
                });

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with 9900. The chosen card's fields and chooseFlag
        // are taken from the extras, and position is kept for the next visit to the list.
        if (resultCode == 9900) {
            bankName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            bankCardNumber = data.getStringExtra("bankCardNumber");
            userCardCode = data.getIntExtra("userCardCode", 0);
            position = data.getIntExtra("position", 0);
            chooseFlag = data.getStringExtra("choose");
            cardTailText.setText("(尾号" + bankCardNumber + ")");
            bankNameText.setText(bankName);
            bankIcon.setImageResource(BankIconNameValue.bankIconMap.get(bankName));
            // The hint is rebuilt with maxAmount as it is; the returned chooseFlag does not reload
            // it from the other balance.
            amountInput.setHint(StringUtils.getString(this, R.string.to_take_cash_amount) + "\u2264" + maxAmount);
            LogUtils.log("bankCardName" + bankName + "==bankCode" + bankCode);

        }
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, not else-ifs; each matches a different view, so at
        // most one acts.
        super.onClick(v);
        if (v == backButton) {
            finish();
        }
        if (v == rulesLink) {
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("title", StringUtils.getString(this, R.string.take_cash_rules));
            intent.putExtra("url", ConstantValue.TAKE_CASH_RULES_URL);
            startActivity(intent);

        }
        if (v == bankCardLayout) {
            Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            intent.putExtra("tixian_flag", 1);
            intent.putExtra("choose", chooseFlag);
            // chooseFlag and position go out with the request and come back through
            // onActivityResult.
            startActivityForResult(intent, 9900);
        }
        if (v == submitButton) {
            // Short-circuit order: validateAmount reports only the first problem, and
            // checkPayPassword, which may open a dialog, runs only on valid input.
            if (submitButton.isEnabled() && validateAmount() && checkPayPassword()) {
                new MaterialDialog.Builder(this).content("请您选择正确的开户行地址,否则会出现提现失败,如您已经选择正确的开户行地址,请点继续。")
                        .contentColorRes(R.color.common_gold_day).positiveText("继续").negativeText("取消").negativeColor(getResources().getColor(R.color.text_header_green)).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The fee reply arrives in showTakeCashFee, which continues the
                        // withdrawal; cancel only closes the confirmation dialog.
                        if ("0".equals(chooseFlag)) {
                            takeCashFeePresenter.requestTakeCashFee(getAmountText(), "2");
                        } else {
                            takeCashFeePresenter.requestTakeCashFee(getAmountText(), "13");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).build().show();

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter is released only if it was created, so the screen can be destroyed before
        // initViews has run.
        if (takeCashInitPresenter != null) {
            takeCashInitPresenter.release();
        }
        if (bindCardListPresenter != null) {
            bindCardListPresenter.release();
        }
        if (addPayPswPresenter != null) {
            addPayPswPresenter.release();
        }
        if (takeCashFeePresenter != null) {
            takeCashFeePresenter.release();
        }

        // Frees the area lookup data that the saved-area label used.
        if (areaDataUtil != null) {
            areaDataUtil.clear();
        }
    }

    // 地区选择广播
    public void onEvent(LoadCityEvent event) {
        // greenrobot EventBus routes by method name and parameter type; a city-only event changes
        // just the city, leaving the province as it was.
        LogUtils.log("onEvent:LoadProvinceEvent");
        cityId = event.getCityCode();
        cityName = event.getCityName();
    }

    /**
     * A province event sets both ids and names at once. Its non-empty provinceName later makes the
     * picker's confirm button show these names.
     */
    public void onEvent(LoadProvinceEvent event) {
        LogUtils.log("onEvent:LoadProvinceEvent");
        provinceId = event.getProvinceId();
        provinceName = event.getProvinceName();
        cityId = event.getCityId();
        cityName = event.getCityName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup exists only after the area row has been tapped, hence the null check before
        // dismissing it.
        if (cityPickerPopup != null && cityPickerPopup.isShowing()) {
            cityPickerPopup.dismiss();
        }
    }
}
