/*
 * Shows the total-assets screen: an animated total taken from the launching intent and a list of
 * account entries from AccountTotalMoneyPresenter. onInitViews binds views and wires the clicks,
 * then loadIntentData reads the extras, may post an account-refresh event, and starts the load.
 * When showData receives the response, the total is formatted and animated, the list is filled,
 * and tapping an entry opens a detail screen chosen by the entry's type code. The invest button
 * opens an investment or card-binding screen depending on isBindCard.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountTotalMoneyBean;
import com.solnotor.mvp.presenter.account.AccountTotalMoneyPresenter;
import com.solnotor.support.eventbus.UpdateUserAccountEvent;
import com.solnotor.ui.AccountBalanceActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.GoldAssetActivity;
import com.solnotor.ui.widget.RiseNumberTextView;
import com.solnotor.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 我的账户/总资产
 */
public class AccountTotalMoneyActivity extends ProgressActivity implements AccountTotalMoneyPresenter.AccountTotalMoneyView {
    ListView listView;
    RiseNumberTextView totalAmountView;
    ImageView backButton;
    TextView titleView;
    TextView investButton;

    private AccountTotalMoneyPresenter totalMoneyPresenter;
    private MyAdapter adapter;
    /**
     * The "0.00" start value is replaced in loadIntentData by the totalInvestAmount extra, which
     * showData then parses as a number.
     */
    private String totalInvestAmount = "0.00";
    /**
     * Both are kept as the intent's strings and forwarded unchanged to the detail and invest
     * screens.
     */
    String rate, isBindCard;
    private String productDetailName;
    private String productCode;

    private void bindViews() {
        listView = (ListView) findViewById(com.solnotor.R.id.accountDetail_list);
        totalAmountView = (RiseNumberTextView) findViewById(com.solnotor.R.id.totalAmount_text);
        backButton = (ImageView) findViewById(com.solnotor.R.id.titlebar_back);
        titleView = (TextView) findViewById(com.solnotor.R.id.titlebar_title);
        // The title bar views are looked up by shared ids, and this screen sets the title, the
        // right-hand button text and both click listeners itself.
        investButton = (TextView) findViewById(com.solnotor.R.id.titlebar_right);
        titleView.setText("总资产");
        investButton.setText("去投资");
        backButton.setOnClickListener(this);
        investButton.setOnClickListener(this);
    }

    private void loadIntentData() {
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        isBindCard = getIntent().getStringExtra("isBindCard");
        totalInvestAmount = getIntent().getStringExtra("totalInvestAmount");
        // Only the exact string "1" triggers the event. It is posted on the default EventBus
        // before the reload starts, for any subscriber of UpdateUserAccountEvent.
        if ("1".equals(getIntent().getStringExtra("update"))) {
            EventBus.getDefault().post(new UpdateUserAccountEvent());
        }
        totalMoneyPresenter = new AccountTotalMoneyPresenter(context);
        totalMoneyPresenter.setView(this);
        totalMoneyPresenter.showLoading();
        totalMoneyPresenter.loadData();

    }

    /**
     * 我的账户
     */
    @Override
    public void showData(AccountTotalMoneyBean success) {
        LogUtils.log("totalInvestAmount:" + totalInvestAmount);
        // The total comes from the intent value, not from the response. It is formatted with
        // pattern "0.00" under US symbols so the decimal separator is always a dot, which
        // Float.parseFloat needs: "1234.567" becomes "1234.57" and then the float 1234.57.
        double dd = Double.parseDouble(totalInvestAmount);
        BigDecimal b = new BigDecimal(dd);
        final DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float totalCount = Float.parseFloat(format.format(b));
        // The widget counts up to the float, and the end listener then writes the two-decimal
        // string. A float cannot hold larger amounts exactly: 123456789.12 as a float prints as
        // 1.23456792E8.
        totalAmountView.setNumber(totalCount).start();
        totalAmountView.setNumber(totalCount).setOnEnd(new RiseNumberTextView.EndListener() {

            @Override
            public void onEnd() {
                if (totalAmountView != null)
                    totalAmountView.setText(format.format(b) + "");
            }
        });
        // The formatted text is also set right away, separately from the end callback.
        totalAmountView.setText(format.format(b));
        // A new adapter is built from the account detail list on each response.
        adapter = new MyAdapter(this, success.getData().getAccountDetailList());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps dispatch on the entry's type string. "1" opens the balance screen; "2" and "5"
        // open the deposit detail screen with flag huoqi or dingqi and the amount as a Double. "3"
        // and "6" both open GoldAssetActivity with code and name, and "4" opens the
        // reward-interest screen. Any other type does nothing.
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                    int position, long id) {
                if (success.getData().getAccountDetailList().get(position).getType().equals("1")) {//余额
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, AccountBalanceActivity.class);
                    startActivity(intent);
                } else if (success.getData().getAccountDetailList().get(position).getType().equals("2")) {//活期
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, AccountDemandDepositDetailActivity.class);
                    intent.putExtra("flag", "huoqi");
                    // Only type "2" forwards name, code, rate and bind state; type "5" sends just
                    // the flag and the amount.
                    intent.putExtra("Money", Double.valueOf(success.getData().getAccountDetailList().get(position).getProdcutAmount()));
                    intent.putExtra("productDetailName", success.getData().getAccountDetailList().get(position).getProductName());
                    intent.putExtra("productCode", success.getData().getAccountDetailList().get(position).getProductCode());
                    intent.putExtra("rate", rate);
                    intent.putExtra("isBindCard", isBindCard);
                    startActivity(intent);
                } else if (success.getData().getAccountDetailList().get(position).getType().equals("3")) {//金份
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, GoldAssetActivity.class);
                    intent.putExtra("productCode", success.getData().getAccountDetailList().get(position).getProductCode());
                    intent.putExtra("name", success.getData().getAccountDetailList().get(position).getProductName());
                    startActivity(intent);
                } else if (success.getData().getAccountDetailList().get(position).getType().equals("4")) {//特权
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, AccountRewardInterestInfoActivity.class);
                    // No upDate extra is sent, so AccountRewardInterestInfoActivity falls back to
                    // true and fetches the totals again itself.
                    intent.putExtra("BenjinMoney", Double.valueOf(success.getData().getAccountDetailList().get(position).getProdcutAmount()));
                    startActivity(intent);
                } else if (success.getData().getAccountDetailList().get(position).getType().equals("5")) {//定期
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, AccountDemandDepositDetailActivity.class);
                    intent.putExtra("flag", "dingqi");
                    intent.putExtra("Money", Double.valueOf(success.getData().getAccountDetailList().get(position).getProdcutAmount()));
                    startActivity(intent);
                } else if (success.getData().getAccountDetailList().get(position).getType().equals("6")) {//金条
                    Intent intent = new Intent(AccountTotalMoneyActivity.this, GoldAssetActivity.class);
                    intent.putExtra("productCode", success.getData().getAccountDetailList().get(position).getProductCode());
                    intent.putExtra("name", success.getData().getAccountDetailList().get(position).getProductName());
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected void onInitViews() {
        bindViews();
        loadIntentData();
    }

    @Override
    protected int getLayoutId() {
        return com.solnotor.R.layout.activity_account_totalmoney;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // Unlike the income screen, this screen stays open after the invest tap. "1" opens
        // FloatAssetInvestActivity with balance "3", "0" starts card binding, and any other value
        // does nothing.
        if (v == investButton) {
            if ("1".equals(isBindCard)) {
                Intent intent = new Intent(this, FloatAssetInvestActivity.class);
                intent.putExtra("productDetailName", productDetailName);
                intent.putExtra("productCode", productCode);
                // rate is already a String, so String.valueOf passes it through unchanged, or
                // gives "null" when the extra was absent.
                intent.putExtra("rate", String.valueOf(rate));
                intent.putExtra("from", "1");
                intent.putExtra("balance", "3");
                startActivity(intent);
            } else if ("0".equals(isBindCard)) {
                Intent intent = new Intent(this, BindCardStep1Activity.class);
                startActivityForResult(intent, 0);
            }
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public class MyAdapter extends DefalutBaseAdapter<AccountTotalMoneyBean.DataEntity.AccountDetailListEntity> {

        public MyAdapter(Context context, List<AccountTotalMoneyBean.DataEntity.AccountDetailListEntity> datas) {
            super(context, datas);
        }

        @Override
        public int getItemResource() {

            return com.solnotor.R.layout.listview_item_accountmimeaccount;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder viewHolder) {
            TextView mimeaccoutNameView = (TextView) viewHolder.getView(com.solnotor.R.id.mimeaccoutName_view);
            TextView mimeaccountAmountView = (TextView) viewHolder.getView(com.solnotor.R.id.mimeaccountAmount_view);
            // Each row shows the product name and the amount text as the response sends them,
            // skipping null or empty values.
            if (dataList.get(position).getProductName() != null && !dataList.get(position).getProductName().equals("")) {
                mimeaccoutNameView.setText(dataList.get(position).getProductName());
            }
            if (dataList.get(position).getProdcutAmount() != null && !dataList.get(position).getProdcutAmount().equals("")) {
                mimeaccountAmountView.setText(dataList.get(position).getProdcutAmount());
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onInitViews has created the
        // presenter.
        if (totalMoneyPresenter != null)
            totalMoneyPresenter.release();
        super.onDestroy();
    }

}
