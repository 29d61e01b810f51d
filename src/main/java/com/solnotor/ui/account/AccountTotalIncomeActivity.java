/*
 * Shows the accumulated-income screen: a total taken from the launching intent and a list of
 * income periods from AccountTotalIncomePresenter. onInitViews binds views, wires the clicks and
 * logs the screen density, then loadIntentData reads the extras and starts the load; the presenter
 * answers through showData or clearData. Tapping a period opens a daily detail screen with that
 * period's interest list. The invest button goes to investment confirmation or to card binding
 * depending on isBindCard, and then closes this screen.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountTotalIncomeBean;
import com.solnotor.mvp.presenter.account.AccountTotalIncomePresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.utils.LogUtils;

import java.util.List;

/**
 * 我的账户/累积已赚金额
 */
public class AccountTotalIncomeActivity extends ProgressActivity implements AccountTotalIncomePresenter.AccountTotalIncomeView {
    ImageView backButton;
    TextView titleView;
    ListView listView;
    LinearLayout emptyLayout;
    TextView totalIncomeView;
    TextView investButton;

    private AccountTotalIncomePresenter totalIncomePresenter;
    /**
     * Total income text, shown exactly as the totalIncome extra gives it, not taken from the
     * server response.
     */
    private String totalIncome;
    /**
     * Card-binding state from the intent. "1" picks the invest path and "0" the bind-card path;
     * any other value, including null, picks neither.
     */
    private String isBindCard;
    /**
     * Rate extra, 0 when absent. It is passed on as a string, so 0.065 becomes "0.065".
     */
    private double rate;
    private String productDetailName;
    private String productCode;
    private String extralRate;

    private void bindViews() {
        backButton = (ImageView) findViewById(com.solnotor.R.id.back_button);
        titleView = (TextView) findViewById(com.solnotor.R.id.title_text);
        listView = (ListView) findViewById(com.solnotor.R.id.listView);
        emptyLayout = (LinearLayout) findViewById(com.solnotor.R.id.empty_view_linlayout);
        totalIncomeView = (TextView) findViewById(com.solnotor.R.id.totalIncome_textview);
        investButton = (TextView) findViewById(com.solnotor.R.id.title_area);
    }


    private void loadIntentData() {
        totalIncome = getIntent().getStringExtra("totalIncome");
        rate = getIntent().getDoubleExtra("rate", 0);
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        isBindCard = getIntent().getStringExtra("isBindCard");
        extralRate = getIntent().getStringExtra("extralRate");
        // The presenter is created only here, after the intent fields are read, so the
        // unconditional release in onDestroy depends on onInitViews having run.
        totalIncomePresenter = new AccountTotalIncomePresenter(this);
        totalIncomePresenter.setView(this);
        totalIncomePresenter.showLoading();
        totalIncomePresenter.loadData();
    }

    private void setupViews() {
        backButton.setOnClickListener(this);
        investButton.setOnClickListener(this);
        titleView.setText("总收益");
        // Reads the display density in dpi and only logs the name of its bucket. Densities other
        // than the six listed constants log just the number.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int density = metric.densityDpi;
        LogUtils.log("densityDpi====" + density);
        switch (density) {
            case DisplayMetrics.DENSITY_LOW://120
                LogUtils.log("DENSITY_LOW");
                break;
            case DisplayMetrics.DENSITY_MEDIUM://160
                LogUtils.log("DENSITY_MEDIUM");
                break;
            case DisplayMetrics.DENSITY_HIGH://240
                LogUtils.log("DENSITY_HIGH");
                break;
            case DisplayMetrics.DENSITY_XHIGH://320
                LogUtils.log("DENSITY_XHIGH");
                break;
            case DisplayMetrics.DENSITY_XXHIGH://480
                LogUtils.log("DENSITY_XXHIGH");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH://640
                LogUtils.log("DENSITY_XXXHIGH");
                break;
        }
    }


    @Override
    public void clearData() {
        // The empty layout is attached here. ListView shows it while the list has no adapter or an
        // empty one.
        listView.setEmptyView(emptyLayout);
    }

    @Override
    public void showData(AccountTotalIncomeBean success) {
        // The total label uses the intent value, while the rows come from the response's return
        // list.
        totalIncomeView.setText(totalIncome);
        listView.setAdapter(new MyAdapter(this, success.getData().getReturnList()));
        // The listener captures success, so the tapped pos indexes the same list the adapter was
        // built from.
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                    int pos, long id) {
                Intent intent = new Intent(AccountTotalIncomeActivity.this, AccountIncomeDayDetailActivity.class);
                intent.putExtra("title", "每日收益详情");
                // The interest list is cast to Serializable so it fits putExtra. The list object
                // must really be Serializable at runtime, otherwise the cast throws
                // ClassCastException.
                intent.putExtra("datalist", (java.io.Serializable) success.getData().getReturnList().get(pos).getInterestList());
                intent.putExtra("showTime", success.getData().getReturnList().get(pos).getShowTime());
                startActivity(intent);
            }
        });
    }


    /**
     * Views are bound first and setupViews wires them, and the load starts last, so every view
     * exists before any presenter callback can touch it.
     */
    @Override
    protected void onInitViews() {
        bindViews();
        setupViews();
        loadIntentData();

    }

    @Override
    protected int getLayoutId() {
        return com.solnotor.R.layout.activity_account_total_income;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // The invest tap closes this screen in every case, even when isBindCard matches neither
        // "1" nor "0".
        if (v == investButton) {
            if ("1".equals(isBindCard)) {
                Intent intent = new Intent(this, InvestConfirmActivity.class);
                // substring(4) drops the first four characters of the product name, so the name
                // must be at least four characters long. A nine-character name is passed on as its
                // last five.
                intent.putExtra("productDetailName", productDetailName.substring(4));
                intent.putExtra("productCode", productCode);
                intent.putExtra("rate", String.valueOf(rate));
                intent.putExtra("from", "1");
                intent.putExtra("extralRate", extralRate);
                startActivity(intent);
            } else if ("0".equals(isBindCard)) {
                Intent intent = new Intent(this, BindCardStep1Activity.class);
                startActivityForResult(intent, 0);
            }
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private class MyAdapter extends DefalutBaseAdapter<AccountTotalIncomeBean.DataEntity.ReturnListEntity> {

        public MyAdapter(Context context, List<AccountTotalIncomeBean.DataEntity.ReturnListEntity> datas) {
            super(context, datas);
        }

        @Override
        public int getItemResource() {

            return com.solnotor.R.layout.listview_item_accountincome;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder viewHolder) {
            TextView amountView = (TextView) viewHolder.getView(com.solnotor.R.id.incomeAmount_view);
            TextView dateView = (TextView) viewHolder.getView(com.solnotor.R.id.income_date_view);
            // Each field is written only when it is non-null and non-empty; otherwise the view
            // keeps whatever text it already had.
            if (dataList.get(position).getShowTime() != null && !dataList.get(position).getShowTime().equals("")) {
                dateView.setText(dataList.get(position).getShowTime());
            }
            if (dataList.get(position).getShowAmount() != null && !dataList.get(position).getShowAmount().equals("")) {
                amountView.setText(dataList.get(position).getShowAmount());
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        // Released without a null check, unlike the guarded release in AccountTotalMoneyActivity.
        totalIncomePresenter.release();
        super.onDestroy();
    }


}
