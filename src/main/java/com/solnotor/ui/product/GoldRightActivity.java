/*
 * Shows the debt list behind one invested product. onInitViews reads the product extras, binds the
 * views, sets the header texts and asks GoldRightPresenter to load debts for the user product id
 * and product code. The presenter answers through showRight, which fills the ListView via
 * MyAdapter. Tapping a row that has a template URL opens the contract web view with that row's
 * details. Rows without a template URL do nothing.
 */
package com.solnotor.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.GoldRightBean;
import com.solnotor.mvp.presenter.product.GoldRightPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.userInfo.ContractWebViewActivity;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A activity which to show gold right list.
 */
public class GoldRightActivity extends ProgressActivity implements GoldRightPresenter.GoldRightView {

    ImageView backButton;
    TextView titleView;
    TextView investAmountView;
    ListView listView;
    TextView interestView;
    TextView descView;

    private String productName;
    private String productCode;
    private int userProductId;
    private double investAmount;
    private double totalAmount;

    /**
     * Created in onInitViews; the view is attached before loadRight so that the result can reach
     * showRight.
     */
    private GoldRightPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitViews() {
        productName = getIntent().getStringExtra("name");
        productCode=getIntent().getStringExtra("productCode");
        // Missing extras default to 0 for the id and both amounts.
        userProductId = getIntent().getIntExtra("userProductId", 0);
        investAmount = getIntent().getDoubleExtra("investAmount", 0);
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);

        backButton = (ImageView) findViewById(R.id.toolbar_back);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        investAmountView = (TextView) findViewById(R.id.detail_invest_balance);
        listView=(ListView)findViewById(R.id.listview_right);
        interestView=(TextView)findViewById(R.id.text_interest);
        descView=(TextView)findViewById(R.id.text_desc);

        presenter = new GoldRightPresenter(context);
        // The loading state is shown before the request is made.
        presenter.showLoading();
        presenter.setView(this);
        presenter.loadRight(userProductId,productCode);

        // For product name P the title reads "P债权列表".
        titleView.setText(productName+"债权列表");
        interestView.setText(productName+"加息资产(元)");
        descView.setText("您投资的"+productName+"债权列表");
        investAmountView.setText(formatAmount(investAmount));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Always shows two decimals, using DecimalFormat's default HALF_EVEN rounding: 1234.5 gives
     * "1234.50" and 2.125 gives "2.12".
     */
    private String formatAmount(double money) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    @Override
    public void showRight(final GoldRightBean bean) {

        // Each call installs a new adapter, replacing any previously shown list.
        listView.setAdapter(new MyAdapter(context,bean.getData().getDebtList()));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoldRightActivity.this, ContractWebViewActivity.class);
                        LogUtils.log("debtList size:"+bean.getData().getDebtList().size());
                        // Rows with an empty or null template URL start nothing, even though the
                        // intent has already been built.
                        if (!TextUtils.isEmpty(bean.getData().getDebtList().get(position).getTemplateUrl())) {
                            intent.putExtra("debtAmount", bean.getData().getDebtList().get(position).getDebtAmount());
                            intent.putExtra("school", bean.getData().getDebtList().get(position).getSchool());
                            intent.putExtra("debtType", bean.getData().getDebtList().get(position).getDebtType());
                            intent.putExtra("debtDate", bean.getData().getDebtList().get(position).getDebtDate());
                            intent.putExtra("templateUrl", bean.getData().getDebtList().get(position).getTemplateUrl());
                            // Every contract opened from this list is tagged with contract type
                            // "10002".
                            intent.putExtra("contractType","10002");
                            startActivity(intent);
                        }
            }
        });

    }

    /**
     * Renders one debt per row from the list handed to the constructor, using the
     * item_gold_interest layout.
     */
    class MyAdapter extends DefalutBaseAdapter<GoldRightBean.DataEntity.DebtListEntity> {

        public MyAdapter(Context context, List<GoldRightBean.DataEntity.DebtListEntity> list) {
            super(context, list);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_gold_interest;
        }

        @Override
        public View getItemView(final int position, View convertView, ViewHolder holder) {
            TextView debterName = (TextView) holder.getView(R.id.text_giver);
            TextView debtAmount = (TextView) holder.getView(R.id.text_amount);
            TextView school = (TextView) holder.getView(R.id.text_school);
            // The debt date is shown in the view with id text_type.
            TextView debtDate = (TextView) holder.getView(R.id.text_type);
            debterName.setText("借款人  " + dataList.get(position).getDebterName());
            // The debt amount is shown under the investment-amount label; appending "" turns it
            // into text.
            debtAmount.setText("投资金额：" + dataList.get(position).getDebtAmount() + "");
            school.setText(dataList.get(position).getSchool());
            debtDate.setText(DateUtilsPro.formatDate(dataList.get(position).getDebtDate()));

            // Returns the convertView it was given, after filling the views obtained from the
            // holder.
            return convertView;
        }
    }

}
