/*
 * Runs the cash withdrawal screen. onInitViews binds the views, starts the init, bound-card and
 * fee presenters, then wires the listeners and spinner adapters. Presenter callbacks fill the
 * shared state: showInit stores the balance, cap and order id, and showBindCards takes the first
 * card and creates the location presenter, whose province and city lists fill the two spinners and
 * are matched to the chosen card. Submitting validates the amount and location, makes sure a pay
 * password exists and confirms the bank address before requesting the fee. A fee reply with flag 1
 * opens TakeCashPwsFragment with a pay element built from that state.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.constant.ConstantValue;
import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.mvp.model.pay.CityBean;
import com.solnotor.mvp.model.pay.ProvinceBean;
import com.solnotor.mvp.model.pay.TakeCashBean;
import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.mvp.model.raisesalary.TakeCashSuccessBean;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.pay.TakeCashInitPresenter;
import com.solnotor.mvp.presenter.pay.WithDrawalsLocationPresenter;
import com.solnotor.mvp.presenter.raisesalary.TakeCashFeePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.dialog.TakeCashPwsFragment;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.StringUtils;
import com.solnotor.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for five presenters, and each callback updates fields that later steps read, so
 * arrival order matters. showProvinces and showCities read bindCardBean, which showBindCards sets.
 * City preselection also waits for takeCashBean, which showInit sets.
 */
public class TakeCashActivity extends ProgressActivity implements BindCardListPresenter.BindCardListView, AddPayPswPresenter.AddPayPswView,
        TakeCashInitPresenter.TakeCashInitView, WithDrawalsLocationPresenter.View, TakeCashFeePresenter.TakeCashFeeView {
    ImageView backButton;
    TextView titleText;

    private TextView protocolText;

    private TextView noticeText, amountLabel;
    TextView availableText, arriveText;
    TextView provinceLabel;

    Spinner provinceSpinner; //省

    RelativeLayout provinceLayout;

    /**
     * Card code of the card on screen: taken from the first bound card in showBindCards, replaced
     * by the picker result in onActivityResult, and sent as text by buildPayElement.
     */
    private int userCardCode;

    private String bankName;
    private String bankCode;
    private String bankCardNumber;

    /**
     * Typing cap for the amount watcher: the withdrawable total rounded to two decimals half-down
     * in showInit.
     */
    double maxAmount;  //最大提现金额
    /**
     * Unrounded withdrawable total from showInit; validateAmount rejects any amount above it.
     */
    private double availableBalance; //最大提现金额
    /**
     * Read from the launching intent's "rate" extra, 0 when absent.
     */
    private double rate;      //提现利率

    TextView cityLabel;
    Spinner citySpinner; //市
    TextView cityText;
    LinearLayout cityLayout;

    android.view.View divider;

    TextView hintText;

    private TextView popupText;

    EditTextWithCustomError amountInput;
    TextView messageText;

    ImageView bankIcon;
    TextView bankTailText;
    Button submitButton;
    LinearLayout contentLayout, bankCardLayout;
    FrameLayout container;
    ScrollView scrollView;
    TextView tipText;
    TextView bankNameText;

    private BindCardListPresenter bindCardListPresenter;
    private InitBindCardListBean bindCardBean;

    /**
     * Launch mode from the "where" extra. "9" gives the daily-limit labels and transaction code 9;
     * "2" and every other value, null included, use code 2.
     */
    private String where;

    private PopupWindow popupWindow;

    private MaterialDialog payPswDialog;

    AddPayPswPresenter addPayPswPresenter;

    WithDrawalsLocationPresenter locationPresenter;

    private TakeCashInitPresenter initPresenter;

    TakeCashFeePresenter feePresenter;

    /**
     * Init reply, null until showInit runs. checkPayPassword and showTakeCashFee dereference it,
     * and city preselection is skipped while it is null.
     */
    private TakeCashBean takeCashBean;
    /**
     * Blocking dialog from showUnbindCards, kept so onDestroy can dismiss it.
     */
    private Dialog pendingDialog;

    /**
     * Index into the bound card list of the card on screen. It starts at 0 to match the first card
     * shown by showBindCards, is sent to the picker and is replaced by the picker's result.
     */
    private int bankPosition = 0;

    /**
     * Order id from the init reply, copied into every pay element.
     */
    private String orderId;

    /**
     * Latest lists from the location presenter, kept so onActivityResult can refill and reselect
     * the spinners for a newly chosen card.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<CityBean> cities = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;

    private com.solnotor.mvp.model.pay.PayElement payElement;

    private TakeCashFeeBean feeBean;

    /**
     * Filled in showTakeCashFee and handed to TakeCashPwsFragment; the same instance is reused for
     * every fee reply.
     */
    private TakeCashSuccessBean successBean = new TakeCashSuccessBean();

    /**
     * Province spinner adapter: the closed spinner shows the name right-aligned, while dropdown
     * rows keep the default gravity.
     */
    private class ProvinceAdapter extends DefalutBaseAdapter<ProvinceBean> {

        public ProvinceAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }


        /**
         * Builds the collapsed row from the holder the base adapter passes in, and returns that
         * same convertView.
         */
        @Override
        public android.view.View getItemView(int position, android.view.View convertView, ViewHolder holder) {

            TextView textView = (TextView) holder.getView(android.R.id.text1);
            textView.setText(dataList.get(position).getPtovinceName());
            textView.setTextColor(getResources().getColor(R.color.black_2e3135));
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT); //右对齐


            return convertView;
        }

        /**
         * Dropdown rows are built here rather than in getItemView. A new row is inflated and
         * tagged with its ViewHolder, and a recycled row reuses the tagged holder, so text1 is
         * looked up through the holder each time.
         */
        @Override
        public android.view.View getDropDownView(int position, android.view.View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                convertView = android.view.View.inflate(context,
                        getItemResource(), null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            textView.setText(dataList.get(position).getPtovinceName());
            textView.setTextColor(getResources().getColor(R.color.black_2e3135));


            return convertView;

        }

    }

    /**
     * Same row rules as ProvinceAdapter, showing city names.
     */
    private class CityAdapter extends DefalutBaseAdapter<CityBean> {

        public CityAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }


        @Override
        public android.view.View getItemView(int position, android.view.View convertView, ViewHolder holder) {

            TextView textView = (TextView) holder.getView(android.R.id.text1);
            textView.setText(dataList.get(position).getCityName());
            textView.setTextColor(getResources().getColor(R.color.black_2e3135));
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT); //右对齐


            return convertView;
        }

        @Override
        public android.view.View getDropDownView(int position, android.view.View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = android.view.View.inflate(context,
                        getItemResource(), null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            textView.setText(dataList.get(position).getCityName());
            textView.setTextColor(getResources().getColor(R.color.black_2e3135));

            return convertView;

        }

    }

    /**
     * The province listener fires on every selection, whether made by the user or by setSelection
     * in showProvinces and restoreProvinceSelection. It empties the city list first so cities of
     * the previous province are not left selectable, then asks the location presenter for the new
     * position. It dereferences locationPresenter and cityAdapter, which exist only after
     * showBindCards and this method have run.
     */
    private void initSpinnerAdapters() {

        provinceAdapter = new ProvinceAdapter(this, null);
        provinceSpinner.setAdapter(provinceAdapter);

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {

                cityAdapter.replaceAll(new ArrayList());
                locationPresenter.selectProvince(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // cityAdapter is assigned after the listener is registered; the listener only reads it
        // when a selection fires.
        cityAdapter = new CityAdapter(this, null);
        citySpinner.setAdapter(cityAdapter);

    }

    @Override
    public void onInitViews() {
        loadingDialog = LoadingDialog.create(this);

        protocolText = (TextView) findViewById(R.id.tvProtocol);
        noticeText = (TextView) findViewById(R.id.noticeText);
        amountLabel = (TextView) findViewById(R.id.amountLabel);

        // bindViews must come before loadInitData, which writes amountLabel and submitButton;
        // initViews then attaches listeners to the views bound here.
        bindViews();
        loadInitData();
        initViews();
    }

    private void initViews() {

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View cView = mLayoutInflater.inflate(R.layout.condition_layout, null);
        // A popup that does not take focus, built around condition_layout; popupText is its text
        // view.
        popupWindow = new PopupWindow(cView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupText = (TextView) cView.findViewById(R.id.popTextView);

        //对话框整个界面都可以点击
        popupWindow.setTouchable(true);
        //点击对话框外部时对话框会消失
        popupWindow.setOutsideTouchable(true);


        // Clicks on these views all arrive in this activity's onClick.
        backButton.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        titleText.setText(StringUtils.getString(this, R.string.take_cash));
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // ".".startsWith(s) is true for both "" and ".", so a lone dot is cleared and never
            // reaches parseDouble.
            @Override
            public void afterTextChanged(Editable s) {
                //内容只有小数点时不允许输入

                if (".".startsWith(s.toString())) {
                    s.delete(0, s.length()); //清空所有内容
                } else {
                    // An amount above maxAmount is replaced with maxAmount at two decimals. For
                    // example, with a cap of 50.13 an input of 60 becomes "50.13" with the cursor
                    // at the end.
                    if (s.toString().trim().length() > 0 && Double.parseDouble(s.toString().trim()) > maxAmount) {
                        BigDecimal big = new BigDecimal(maxAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        // The watcher is detached while setText runs; otherwise setText would
                        // re-enter afterTextChanged.
                        amountInput.removeTextChangedListener(this);
                        amountInput.setText(big + "");
                        amountInput.addTextChangedListener(this);
                        amountInput.setSelection((big + "").length());
                    }


                    // Keeps at most two decimals. For "12.345" the dot is at index 2 and three
                    // digits follow, so the character at index 5 is removed, giving "12.34". One
                    // character is removed per call, and index > 0 leaves a leading dot untouched.
                    String content = s.toString();
                    int index = content.indexOf(".");
                    if (index > 0) {
                        if ((content.length() - index - 1) > 2) {

                            s.delete(index + 3, index + 4);
                        }
                    }
                }

            }
        });

        initSpinnerAdapters();
    }


    private void loadInitData() {

        // rate defaults to 0 when the extra is missing.
        rate = getIntent().getDoubleExtra("rate", 0);

        where = getIntent().getStringExtra("where");
        LogUtils.log("where:" + where);

        // Each presenter gets this activity as its view and has showLoading called before its
        // first request.
        initPresenter = new TakeCashInitPresenter(this);
        initPresenter.showLoading();
        initPresenter.setView(this);

        //加载初始化数据
        if ("9".equals(where)) {
            // The mode picks both the code sent to the init request and the labels; any mode other
            // than "9" is handled as "2".
            initPresenter.loadTakeCashInit("9");
            amountLabel.setText("每日剩余可提金额(元)");
            submitButton.setText("马上提现(免手续费)");
        } else if ("2".equals(where)) {
            initPresenter.loadTakeCashInit("2");
            amountLabel.setText("可提现活期本金(元)");
        } else {
            initPresenter.loadTakeCashInit("2");
            amountLabel.setText("可提现活期本金(元)");
        }


        bindCardListPresenter = new BindCardListPresenter(this);
        bindCardListPresenter.setView(this);
        bindCardListPresenter.showLoading();

        // The reply to the bound-card request arrives in showBindCards or showUnbindCards.
        bindCardListPresenter.loadBindCardList("NN0005", "2");
        addPayPswPresenter = new AddPayPswPresenter(this);
        addPayPswPresenter.setView(this);
        addPayPswPresenter.showLoading();

        // The fee presenter is only prepared here. Its request is made after the address
        // confirmation, or in onSetSuccess once a pay password has been set.
        feePresenter = new TakeCashFeePresenter(context);
        feePresenter.showLoading();
        feePresenter.setView(this);
    }

    /**
     * Depends on locationPresenter, so it returns null until showBindCards has created it.
     */
    public String getProvinceId() {
        if (locationPresenter == null) {
            return null;
        }
        return locationPresenter.getProvinceId(provinceSpinner.getSelectedItemPosition());
    }

    /**
     * Same guard as getProvinceId. The id is resolved by the location presenter from the city
     * spinner's selected position, which the spinner reports as -1 when nothing is selected.
     */
    public String getCityId() {
        if (locationPresenter == null) {
            return null;
        }
        return locationPresenter.getCityId(citySpinner.getSelectedItemPosition());
    }


    /**
     * Gathers the current request from screen state into a new pay element, also kept in
     * payElement. Province and city come from the spinner selections at this moment and are null
     * before the location presenter exists.
     */
    private com.solnotor.mvp.model.pay.PayElement buildPayElement() {

        payElement = new com.solnotor.mvp.model.pay.PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setOrderid(orderId);
        payElement.setProvinceId(getProvinceId());
        payElement.setCityId(getCityId());
        payElement.setUserCardCode(userCardCode + "");
        payElement.setWithdrawAmount(getAmountText());
        if ("9".equals(where)) {

            payElement.setTransCode("9");
        } else if ("2".equals(where)) {
            payElement.setTransCode("2");
        } else {
            payElement.setTransCode("2");

        }
        payElement.setIsStudent(false);

        return payElement;
    }


    /**
     * Checks run in order and only the first failure is reported: empty, under 2.00, above
     * availableBalance, then city, then province. With a balance of 100, "1.5" fails the minimum
     * and "150" fails the balance. City comes before province, so with no location presenter the
     * city toast is shown.
     */
    private boolean validateAmount() {
        String amount = getAmountText();
        boolean isValid = false;

        if (TextUtils.isEmpty(amount)) {
            CommonUtil.showError((TextView) amountInput, "必填项");
        } else if (Double.valueOf(amount) < 2.00) {
            CommonUtil.showError((TextView) amountInput, "提现金额不能小于2.00元~");
        } else if (Double.valueOf(amount) > availableBalance) {
            CommonUtil.showError((TextView) amountInput, "提现金额不能大于可用余额~");
        } else if (getCityId() == null) {
            UIUtils.showToast(this, "请选择开户城市");
        } else if (getProvinceId() == null) {
            UIUtils.showToast(this, "请选择开户省份");
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Returns true only when the init reply marks a pay password as present ("1"). Otherwise it
     * shows a dialog that cannot be cancelled for setting one and returns false. The entered
     * password goes to addPayPswPresenter, whose reply is onSetSuccess or onSetFailed. Requires
     * showInit to have run.
     */
    private boolean checkPayPassword() {
        if ("1".equals(takeCashBean.getData().getHasPayPassword())) {
            return true;
        } else {

            payPswDialog = PayPswDialogGenerator.create(this, new PayPswDialogGenerator.SuperCallBack() {

                @Override
                public void onPasswordEntered(String password) {
                    addPayPswPresenter.savePassword(password);
                }

                @Override
                public void onCancel() {
                }
            });
            payPswDialog.setCancelable(false);

            payPswDialog.show();
            return false;
        }


    }

    /**
     * 绑定view
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.pageTitle);

        availableText = (TextView) findViewById(R.id.availableText);
        arriveText = (TextView) findViewById(R.id.arriveText);

        provinceLabel = (TextView) findViewById(R.id.provinceLabel);
        provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);
        provinceLayout = (RelativeLayout) findViewById(R.id.provinceLayout);
        cityLabel = (TextView) findViewById(R.id.cityLabel);
        citySpinner = (Spinner) findViewById(R.id.citySpinner);
        cityText = (TextView) findViewById(R.id.cityText);

        cityLayout = (LinearLayout) findViewById(R.id.cityLayout);
        divider = findViewById(R.id.divider);
        hintText = (TextView) findViewById(R.id.hintText);

        amountInput = (EditTextWithCustomError) findViewById(R.id.amountInput);
        bankIcon = (ImageView) findViewById(R.id.bankIcon);

        bankTailText = (TextView) findViewById(R.id.bankTailText);
        messageText = (TextView) findViewById(R.id.messageText);
        submitButton = (Button) findViewById(R.id.submitButton);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        container = (FrameLayout) findViewById(R.id.container);
        scrollView = (ScrollView) findViewById(R.id.scrollView);


        tipText = (TextView) findViewById(R.id.tipText);
        bankNameText = (TextView) findViewById(R.id.bankNameText);
        bankCardLayout = (LinearLayout) findViewById(R.id.bankCardLayout);
    }

    /**
     * 加载内容模版
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_cash;
    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void hideLoading() {
        // This implementation shows the loading dialog; dismissProgress is the call that hides it.
        loadingDialog.show();
    }


    @Override
    public void showEmptyMessage(String emptyMessage) {

    }

    @Override
    public void dismissProgress() {  //dismiss
        loadingDialog.hide();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the result code is checked. The picker is started with request code 9900 and its
        // answer is recognised by result code 9900, so any result carrying that code is read here.
        // The returned position then indexes bindCardBean.
        if (resultCode == 9900) {
            bankName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            bankCardNumber = data.getStringExtra("bankCardNumber");
            userCardCode = data.getIntExtra("userCardCode", 0);
            bankPosition = data.getIntExtra("position", 0);


            // Province is restored before city; changing the province selection fires the spinner
            // listener, which clears the cities and asks for the new province's list.
            restoreProvinceSelection(bankPosition);
            restoreCitySelection(bankPosition);

            bankTailText.setText("(尾号" + bankCardNumber + ")");
            bankNameText.setText(bankName);
            bankIcon.setImageResource(BankIconNameValue.bankIconMap.get(bankName));
            LogUtils.log("bankCardName" + bankName + "==bankCode" + bankCode);
        }
    }


    @Override
    public void onClick(android.view.View v) {
        if (v == backButton) {
            finish();
        }

        // Submit acts only while enabled, and showInit disables it when no withdrawals remain
        // today. Because && short-circuits, the pay password step runs only for a valid amount and
        // location.
        if (v == submitButton && submitButton.isEnabled()) {

            if (validateAmount() && checkPayPassword()) {

                // Bank-address confirmation. Continuing requests the fee with code "9" in every
                // mode, and showTakeCashFee carries on from the reply.
                new MaterialDialog.Builder(this)
                        .content("请您选择正确的开户行地址,否则会出现提现失败,如您已经选择正确的开户行地址,请点继续。")
                        .contentColorRes(R.color.black_2e3135)
                        .positiveText("继续")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.branch_color))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                feePresenter.requestTakeCashFee(getAmountText(), "9");

                                dialog.dismiss();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);

                            }


                        }).build().show();
            }
        }


        // Opens the card picker at the current position; the choice comes back in
        // onActivityResult.
        if (v == bankCardLayout) {
            Intent intent = new Intent(this, BindCardListActivity.class);
            intent.putExtra("title", "选择银行卡");
            intent.putExtra("flag", 0);
            intent.putExtra("position", bankPosition);
            intent.putExtra("tixian_flag", 1);

            startActivityForResult(intent, 9900);
        }

        if (v == protocolText) {

            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("title", StringUtils.getString(this, R.string.take_cash_protocol));
            intent.putExtra("url", ConstantValue.withdrawalRuleUrl);
            startActivity(intent);
        }

        // The base class also receives every click after these checks.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Both presenters are created in loadInitData during onInitViews. The location presenter
        // is passed to addPresenter in showBindCards rather than being released here.
        initPresenter.release();
        bindCardListPresenter.release();
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The location presenter is created only here, once the card list has arrived. getProvinceId
     * and getCityId return null before this callback, and the province spinner listener must not
     * run before it. The first card in the list is shown by default, which matches the initial
     * bankPosition of 0. The list must not be empty.
     */
    @Override
    public void showBindCards(InitBindCardListBean bindCardListBean) {
        LogUtils.log("fffffff:" + bindCardListBean.flag);
        locationPresenter = new WithDrawalsLocationPresenter(this);
        locationPresenter.setView(this);
        locationPresenter.showLoading();
        locationPresenter.init();
        addPresenter(locationPresenter);
        // bindCardBean is what showProvinces, showCities and the restore methods use to match
        // spinner ids against the bound cards.
        bindCardBean = bindCardListBean;


        // Card 0 fills the fields that the pay element and success page read until another card is
        // picked.
        userCardCode = bindCardListBean.getData().getBindCardList().get(0).getUserCardCode();
        bankName = bindCardListBean.getData().getBindCardList().get(0).getBankName();
        bankCardNumber = bindCardListBean.getData().getBindCardList().get(0).getBankCardNumber();
        bankCode = bindCardListBean.getData().getBindCardList().get(0).getBankCode();

        bankIcon.setImageResource(BankIconNameValue.bankIconMap.get(bindCardListBean.getData().getBindCardList().get(0).getBankName()));

        bankTailText.setText("(尾号 " + bindCardListBean.getData().getBindCardList().get(0).getBankCardNumber() + ")");
        bankNameText.setText(bindCardListBean.getData().getBindCardList().get(0).getBankName());
    }

    @Override
    public void showUnbindCards(InitBindCardListBean bindCardListBean) {

        // Only flag 6 is handled. A dialog that neither the back key nor an outside touch can
        // close shows the server message, and its button closes both the dialog and the screen.
        // Other flags leave the screen as it is.
        if (bindCardListBean.flag == 6) {
            android.view.View view = LayoutInflater.from(this).inflate(R.layout.take_cach_agree_layout, null);
           final Button btnTixian = (Button) view.findViewById(R.id.btnTixian);
            TextView noticeText = (TextView) view.findViewById(R.id.noticeText);

            final Dialog dialog = new MaterialDialog.Builder(this)
                    .customView(view, false).build();
            pendingDialog = dialog;
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setCancelable(false);
            noticeText.setText(bindCardListBean.msg);

            btnTixian.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {

                    dialog.dismiss();
                    finish();
                }
            });

        }
    }

    /**
     * Stores the list for restoreProvinceSelection and preselects the first bound card's province.
     * setSelection also fires the province listener, which loads that province's cities. If
     * several entries match, the last one stays selected.
     */
    @Override
    public void showProvinces(List<ProvinceBean> provinceBeans) {

        LogUtils.log("displayProvinces");

        provinces = provinceBeans;
        provinceAdapter.replaceAll(provinceBeans);

        for (int i = 0; i < provinceBeans.size(); i++) {
            if (bindCardBean.getData().getBindCardList().get(0).getProvinceId() + "" != null && provinceBeans.get(i).getProvinceId().equals(bindCardBean.getData().getBindCardList().get(0).getProvinceId() + "")) {

                provinceSpinner.setSelection(i);
            }
        }

    }


    /**
     * Preselects the city of the card at bankPosition, but only once the init reply has arrived;
     * before that the list keeps the spinner's default selection.
     */
    @Override
    public void showCities(List<CityBean> cityBeans) {
        LogUtils.log("displayCitys");

        cities = cityBeans;
        cityAdapter.replaceAll(cityBeans);


        if (cityBeans != null && takeCashBean != null) {
            for (int i = 0; i < cityBeans.size(); i++) {
                if (bindCardBean.getData().getBindCardList().get(bankPosition).getCityId() + "" != null && cityBeans.get(i).getCityId().equals(bindCardBean.getData().getBindCardList().get(bankPosition).getCityId() + "")) {
                    citySpinner.setSelection(i);
                }
            }
        }

    }

    /**
     * Refills the province spinner from the stored list and selects the province of the card at
     * position, which must be a valid index into bindCardBean's card list.
     */
    void restoreProvinceSelection(int position) {
        if (provinces != null) {

            provinceAdapter.replaceAll(provinces);

            for (int i = 0; i < provinces.size(); i++) {
                if (bindCardBean.getData().getBindCardList().get(position).getProvinceId() + "" != null && provinces.get(i).getProvinceId().equals(bindCardBean.getData().getBindCardList().get(position).getProvinceId() + "")) {

                    provinceSpinner.setSelection(i);
                }
            }
        }

    }

    /**
     * Unlike the province variant, the adapter is refilled even when cities is null.
     */
    void restoreCitySelection(int position) {
        cityAdapter.replaceAll(cities);

        if (cities != null && takeCashBean != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (bindCardBean.getData().getBindCardList().get(position).getCityId() + "" != null && cities.get(i).getCityId().equals(bindCardBean.getData().getBindCardList().get(position).getCityId() + "")) {

                    citySpinner.setSelection(i);

                }

            }
        }

    }


    /**
     * Stores the balance and order id and enables submit only while today's withdrawal count is
     * non-zero. It sets the hint and typing cap from the total rounded to two decimals half-down,
     * so 50.126 shows 50.13 and 50.124 shows 50.12. A total under 2.00 gets only the minimum hint,
     * but the cap is still set.
     */
    @Override
    public void showInit(final TakeCashBean takeCashBean) {

        final BigDecimal accountAmount = new BigDecimal(takeCashBean.getData().getWithdrawTotalAmount());
        availableBalance = takeCashBean.getData().getWithdrawTotalAmount();
        this.takeCashBean = takeCashBean;
        orderId = takeCashBean.getData().getOrderid();

        availableText.setText(accountAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN) + "");
        noticeText.setText("1.每日提现上限为49999元，今日还可提现" + takeCashBean.getData().getWithdrawCount() + "次;");
        if (takeCashBean.getData().getWithdrawCount() == 0) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
        if (accountAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue() < 2.00) {
            amountInput.setHint("2.00元起提");
        } else {
            amountInput.setHint("2.00元≤提现金额≤" + accountAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN) + "元");
        }
        maxAmount = accountAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

        messageText.setText(takeCashBean.getData().getMessage());

        arriveText.setText("本次提现预计到账时间" + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "MM") + "月"
                + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "dd") + " ,最迟两个工作日");


    }

    /**
     * Only flag 1 continues; any other flag leaves the screen unchanged. The amount is read from
     * the input again here, so it is the text present when the reply arrives. Card, province and
     * city are likewise taken now by buildPayElement.
     */
    @Override
    public void showTakeCashFee(TakeCashFeeBean takeCashFeeBean) {
        if (takeCashFeeBean.flag == 1) {
            feeBean = takeCashFeeBean;

            successBean.setTimeText("本次提现预计到账时间" + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "MM") + "月"
                    + DateUtilsPro.formatDate(takeCashBean.getData().getArriveDate(), "dd") + "日,最迟" + takeCashBean.getData().getLastestArriveTime() + "小时");
            successBean.setAmount(getAmountText());
            successBean.setBankName(bankName);
            successBean.setBankCardNo(bankCardNumber);
            successBean.setArriveDate(takeCashBean.getData().getArriveDate());
            successBean.setShowTitle(feeBean.getData().getShowTitle());
            successBean.setLessMoney(feeBean.getData().getLessMoney());
            successBean.setActualMoney(feeBean.getData().getActualMoney());

            TakeCashPwsFragment.newInstance(getAmountText(), buildPayElement(),
                    successBean, takeCashFeeBean, where).show(getSupportFragmentManager(), TakeCashPwsFragment.class.getName());
        }

    }

    /**
     * Only closes the password setup dialog; the screen stays as it was.
     */
    @Override
    public void onSetFailed() {
        if (payPswDialog != null) {
            payPswDialog.dismiss();
        }

    }

    /**
     * Continues after a pay password has been set: it closes the setup dialog and asks for the
     * fee, whose answer fills the success page and opens the password fragment for the amount.
     */
    @Override
    public void onSetSuccess() {
        // This skips the bank-address confirmation and requests the fee directly for the current
        // amount.
        payPswDialog.dismiss();
        takeCashBean.getData().setHasPayPassword("1");
        feePresenter.requestTakeCashFee(getAmountText(), "9");
    }

    /**
     * Trimmed text of the amount input, used for validation, the fee request, the success page and
     * the pay element.
     */
    public String getAmountText() {
        return amountInput.getText().toString().trim();
    }
}
