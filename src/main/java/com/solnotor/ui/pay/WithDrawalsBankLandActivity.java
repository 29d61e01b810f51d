/*
 * Shows the withdrawal destination form: the card passed in the launching intent sits in a
 * disabled spinner, and three spinners pick province, city and bank branch in a cascade driven by
 * WithDrawalsLocationPresenter. Province and city selections ask that presenter for the next
 * level, and its showProvinces, showCities and displayBanks callbacks refill the matching
 * adapters. Submitting builds a confirmation dialog from the card and the selected names;
 * confirming merges the intent's PayElement with the session id and the selected ids and hands it
 * to WithDrawalsPresenter. The success callback shows a message dialog whose dismissal posts
 * EventBusWithDraw and closes the screen.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.BankBean;
import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.mvp.model.pay.CityBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.ProvinceBean;
import com.solnotor.mvp.presenter.pay.WithDrawalsLocationPresenter;
import com.solnotor.mvp.presenter.pay.WithDrawalsPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBusWithDraw;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.adapters.WithDrawBanksSpinnerAdapter;
import com.solnotor.ui.widget.EmptyViewLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class WithDrawalsBankLandActivity extends ProgressActivity implements
        WithDrawalsPresenter.WithDrawalView,
        WithDrawalsLocationPresenter.View {

    public static String BankCode = "bankCode";
    /**
     * Intent extra key under which the parcelled BindCardListEntity is read, both for the spinner
     * and again on submit.
     */
    public static String Bank = "bank";
    public static int REQUESTCODE_ToWithDrawals_IsAvailable = 3;
    @InjectView(R.id.bindcard_bank_list_sp)
    Spinner banksSp;
    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyView;
    @InjectView(R.id.contentLayout)
    LinearLayout contentLayout;
    @InjectView(R.id.bindcard_addbanks)
    LinearLayout addbanksLayout;
    @InjectView(R.id.account_province_sp)
    Spinner provinceSp;
    @InjectView(R.id.account_city_sp)
    Spinner citySp;
    @InjectView(R.id.account_bankname_sp)
    Spinner banknameSp;
    @InjectView(R.id.bindcard_warn)
    TextView bindcardWarnTv;
    @InjectView(R.id.bindcard_submit)
    Button submitBtn;
    /**
     * Sends the withdrawal and reports success back through onInitSuccess.
     */
    WithDrawalsPresenter withDrawalsPresenter;
    /**
     * Holds the loaded provinces, cities and branches and maps spinner positions to their names
     * and ids.
     */
    WithDrawalsLocationPresenter locationPresenter;
    WithDrawBanksSpinnerAdapter bankAdapter;
    CityAdapter cityAdapter;
    BankAdapter bankBranchAdapter;
    ProvinceAdapter provinceAdapter;

    @Override
    protected void onInitViews() {
        // initViews creates the adapters that the presenter callbacks fill, so it must run before
        // initData starts loading. The spinner listeners use locationPresenter, which is only
        // assigned in initData, so they depend on selection callbacks arriving after this method
        // returns.
        initViews();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawbank;
    }

    protected String getToolBarTitle() {
        return "提现";
    }

    private void initViews() {
        // With no bound card the spinner's adapter is empty, and AdapterView then shows the
        // add-banks layout in place of the spinner.
        banksSp.setEmptyView(findViewById(R.id.bindcard_addbanks));
        initWarnTv();
        initLocationsView();
    }

    private void initLocationsView() {
        provinceAdapter = new ProvinceAdapter(this, null);
        provinceSp.setAdapter(provinceAdapter);
        provinceSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Asks the presenter for the chosen province's cities and clears the city and
                // branch lists at once, so entries from the previous province are never shown or
                // submitted while the new ones load. bankBranchAdapter is only created further
                // down, but selection callbacks arrive after this setup has finished.
                locationPresenter.selectProvince(position);
                cityAdapter.replaceAll(new ArrayList<CityBean>());
                bankBranchAdapter.replaceAll(new ArrayList<BankBean>());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cityAdapter = new CityAdapter(this, null);
        citySp.setAdapter(cityAdapter);
        citySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Requests the branches of the chosen city; their result reaches displayBanks.
                locationPresenter.onCityItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bankBranchAdapter = new BankAdapter(this, null);
        banknameSp.setAdapter(bankBranchAdapter);

    }

    private void initWarnTv() {
        // Characters 6 to 11 of this text, end exclusive, are the five digits of the number that
        // is dialled, which both spans below cover.
        String itemString = "*可点击拨打95588查询银行卡信息";
        SpannableString ss = new SpannableString(itemString);
        ForegroundColorSpan spancolor = new ForegroundColorSpan(getResources().getColor(R.color.app_core));
        // highlight and make the phone number clickable
        ss.setSpan(spancolor, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan keeps the accent colour on the digits, and its tap starts ACTION_CALL,
        // which places the call directly rather than opening the dialer.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_core));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:95588"));
                startActivity(intent);
            }
        }, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindcardWarnTv.setHighlightColor(getResources().getColor(R.color.app_core));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        bindcardWarnTv.setMovementMethod(LinkMovementMethod.getInstance());
        bindcardWarnTv.setText(ss);
    }

    private void initData() {
        // The bank spinner needs only the intent extra, so it is filled before any presenter
        // exists. locationPresenter.init then starts the province load that ends in showProvinces.
        initBankSp();
        withDrawalsPresenter = new WithDrawalsPresenter(this);
        withDrawalsPresenter.setWithDrawalView(this);
        withDrawalsPresenter.showLoading();
        addPresenter(withDrawalsPresenter);
        locationPresenter = new WithDrawalsLocationPresenter(this);
        locationPresenter.setView(this);
        locationPresenter.showLoading();
        addPresenter(locationPresenter);
        locationPresenter.init();
    }

    /**
     * These state callbacks of the presenter views are empty, so loading, empty and error states
     * do not change this screen.
     */
    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showContent() {

    }

    public void hideContentView() {

    }

    @Override
    public void showEmptyMessage(String msg) {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showNetworkError() {

    }

    void provinceClick() {
        // Re-runs the province load only when the presenter's hasLoad reports true.
        if (locationPresenter.hasLoad())
            locationPresenter.init();
    }

    /**
     * The spinner holds one entry when the intent carried a card and none otherwise. It is
     * disabled and its background removed so it reads as a fixed label rather than a choice.
     */
    private void initBankSp() {
        BindCardListEntity bindCardListEntity = getBindCardListEntity();
        List<BindCardListEntity> bankList = new ArrayList<>();
        if (bindCardListEntity != null)
            bankList.add(bindCardListEntity);
        bankAdapter = new WithDrawBanksSpinnerAdapter(this, bankList);
        banksSp.setAdapter(bankAdapter);
        banksSp.setEnabled(false);
        banksSp.setBackgroundDrawable(null);
    }

    private BindCardListEntity getBindCardListEntity() {
        // Unwraps the intent extra again on each call; the intent must carry extras, or getExtras
        // returns null here.
        return Parcels.unwrap(getIntent().getExtras().getParcelable(Bank));
    }

    @OnClick(R.id.bindcard_submit)
    void onNextClick() {
        BindCardListEntity entity = getBindCardListEntity();
        String banks_account = entity.getBankCardNumber();
        String bankInfo = entity.getBankName() + "    (尾号" + banks_account.substring(banks_account.length() - 4, banks_account.length()) + ")";
        String location = locationPresenter.getCityName(citySp.getSelectedItemPosition()) + "    " + locationPresenter.getCityBankBranchName(banknameSp.getSelectedItemPosition());
        showConfirmDialog(bankInfo, location);
    }

    /**
     * autoDismiss(false) leaves closing to the button callbacks. The positive button sends the
     * withdrawal and then closes; the negative one only closes, leaving the spinners as they were
     * for another choice. Touches outside the dialog do not close it.
     */
    private void showConfirmDialog(String bankName, String location) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawals_confirm, null);
        TextView banknameTv = (TextView) contentView.findViewById(R.id.withdraw_bankname_tv);
        TextView locationTv = (TextView) contentView.findViewById(R.id.withdraw_location_tv);
        banknameTv.setText(bankName);
        locationTv.setText(location);
        String title = "请确认您的银行卡信息，支行名称不准确将导致提现失败";
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(contentView, true)
                .positiveText("确定")
                .autoDismiss(false)
                .negativeText("修改")
                .negativeColorRes(R.color.textColor_secondary)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The PayElement is built at confirm time, so the spinner selections made
                        // just before the tap are the ones submitted.
                        withDrawalsPresenter.withdrawal(getPayElement());
                        dialog.dismiss();
                        super.onPositive(dialog);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The dismiss listener runs however the dialog closes, by the button or by back, so every
     * close posts EventBusWithDraw and finishes this activity.
     */
    private void showWithDrawSuccessDialog(String msg) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .positiveText("知道了")
                .autoDismiss(false)
                .content(msg)
                .contentColorRes(R.color.textColor)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new EventBusWithDraw());
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Starts from the PayElement passed in the intent under BindBankActivity's key and adds the
     * session id and the province, city and branch ids of the current selections. The extra must
     * be present, since the setters are called on the unwrapped value straight away.
     */
    private PayElement getPayElement() {
        PayElement payElement = Parcels.unwrap(getIntent().getExtras().getParcelable(BindBankActivity.PayElement));
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setProvinceId(getProvinceId());
        payElement.setCityId(getCityId());
        payElement.setBankBranchId(getBankBranchId());
        return payElement;
    }

    public String getProvinceId() {
        // getSelectedItemPosition gives -1 when nothing is selected, and that value is passed to
        // the presenter unchanged; the city and branch getters below behave the same way.
        return locationPresenter.getProvinceId(provinceSp.getSelectedItemPosition());
    }

    public String getBankBranchId() {
        return locationPresenter.getCityBankBranchId(banknameSp.getSelectedItemPosition());
    }

    public String getCityId() {
        return locationPresenter.getCityId(citySp.getSelectedItemPosition());
    }

    @Override
    public void showProvinces(List<ProvinceBean> provinceBeanList) {
        provinceAdapter.replaceAll(provinceBeanList);
    }

    @Override
    public void showCities(List<CityBean> list) {
        // Requests branches for the currently selected city straight away, so the branch list
        // loads even if the spinner fires no selection callback after its list is replaced.
        cityAdapter.replaceAll(list);
        locationPresenter.onCityItemSelected(citySp.getSelectedItemPosition());
    }

    @Override
    public void displayBanks(List<BankBean> bankList) {
        bankBranchAdapter.replaceAll(bankList);
    }

    @Override
    public void onInitSuccess(String msg) {
        showWithDrawSuccessDialog(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls super first, then releases only the withdrawal presenter.
        withDrawalsPresenter.release();
    }

    /**
     * Each of the three adapters shows one text field of its bean in simple_list_item_1. The
     * closed spinner shows it right-aligned through getItemView, and the open list shows it with
     * the default alignment through getDropDownView.
     */
    class ProvinceAdapter extends DefalutBaseAdapter<ProvinceBean> {

        public ProvinceAdapter(Context context, List<ProvinceBean> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            ProvinceBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getPtovinceName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflates a row and stores its ViewHolder as the view's tag the first time, then
            // reads the holder back from the tag when a row is reused, skipping a new inflate and
            // lookup.
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, getItemResource(), null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            ProvinceBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getPtovinceName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            return convertView;
        }
    }

    /**
     * Lists bank branches by getBankBranchName; the local variable name provinceBean holds a
     * BankBean.
     */
    class BankAdapter extends DefalutBaseAdapter<BankBean> {
        public BankAdapter(Context context, List<BankBean> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            BankBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getBankBranchName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            return convertView;
        }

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
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            BankBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getBankBranchName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            return convertView;
        }
    }

    /**
     * Lists cities by getCityName, with the same row reuse as the province adapter.
     */
    class CityAdapter extends DefalutBaseAdapter<CityBean> {
        public CityAdapter(Context context, List<CityBean> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            CityBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getCityName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            return convertView;
        }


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
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            CityBean provinceBean = dataList.get(position);
            textView.setText(provinceBean.getCityName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            return convertView;
        }
    }
}
