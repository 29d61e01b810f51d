/*
 * Shows a held amount and its list of entries in one of two modes chosen by the "flag" extra:
 * "huoqi" loads a debt list through AccountDemandDepositPresenter for the given productCode,
 * "dingqi" loads a term list through AccountTermDepositPresenter. onInitViews binds the views,
 * reads the extras and starts the matching presenter, then sets the titles; each presenter calls
 * back into the showData overload for its own bean type. Both overloads print the passed-in amount
 * rounded to two places and fill the ListView with an inner adapter. The bottom button leads to
 * FloatAssetInvestActivity or BindCardStep1Activity by the "isBindCard" extra, and onDestroy
 * releases whichever presenter exists.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.AccountDemandDepositBean;
import com.solnotor.mvp.model.account.AccountTermDepositBean;
import com.solnotor.mvp.presenter.account.AccountDemandDepositPresenter;
import com.solnotor.mvp.presenter.account.AccountTermDepositPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.ContractWebViewActivity;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Logo:持有资产详情页面
 */
public class AccountDemandDepositDetailActivity extends ProgressActivity implements AccountDemandDepositPresenter.AccountDemandDepositView,
                                                                                    AccountTermDepositPresenter.AccountTermDepositView {
    private AccountDemandDepositPresenter demandPresenter;
    private AccountTermDepositPresenter termPresenter;

    // 请求参数
    private String productDetailName;
    /**
     * Read from the "Money" extra, 0 when absent; both showData overloads display this value, not
     * one taken from the beans.
     */
    private double money;

    private String rate;
    private String isBindCard;
    /**
     * Expected to be "huoqi" or "dingqi"; any other value creates no presenter and leaves the
     * title and label texts unset.
     */
    private String flag;

    ImageView backButton;                  // 返回
    TextView titleView;                     // 标题

    TextView labelView;                   // 标签
    TextView listTitleView;                 // 列表名称(持有资产从定期还有活期公用一个列表顶头名)

    TextView amountView;                       // 金额

    LinearLayout emptyView;                     // 空记录界面


    ListView listView;                           // 列表

    TextView bottomButton;

    /**
     * Sent to the demand presenter and forwarded to the contract and invest screens.
     */
    String productCode;

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.titleView);

        amountView = (TextView) findViewById(R.id.amountView);
        listView = (ListView) findViewById(R.id.listView);

        listTitleView = (TextView) findViewById(R.id.listTitle);
        labelView = (TextView) findViewById(R.id.amountLabel);

        bottomButton = (TextView) findViewById(R.id.bottomButton);

        emptyView = (LinearLayout) findViewById(R.id.emptyView);
    }

    private void updateTexts() {
        // The activity itself listens for both, and onClick tells them apart by reference.
        backButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);

        if("huoqi".equals(flag)){
            titleView.setText("债权列表");
            labelView.setText("宝类资产(元)");
            listTitleView.setText("您投资的债权列表");
        }else if("dingqi".equals(flag)){
            titleView.setText("定期资产");
            labelView.setText("定期资产(元)");
            listTitleView.setText("定期资产列表");
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Must run before updateTexts, which reads flag. Each presenter gets this activity as its
        // view before loadData, so the showData and clearData callbacks have a target.
        money = getIntent().getDoubleExtra("Money", 0);
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        isBindCard = getIntent().getStringExtra("isBindCard");
        flag = getIntent().getStringExtra("flag");

        if("huoqi".equals(flag)){
            demandPresenter = new AccountDemandDepositPresenter(context);
            demandPresenter.setView(this);
            demandPresenter.showLoading();
            demandPresenter.loadData(productCode);
        }else if("dingqi".equals(flag)){
            termPresenter = new AccountTermDepositPresenter(context);
            termPresenter.setView(this);
            termPresenter.showLoading();
            termPresenter.loadData();

        }

    }

    @Override
    public void clearData() {
        // The ListView shows emptyView whenever it has no adapter or its adapter is empty.
        listView.setEmptyView(emptyView);
    }

    /** 活期资产列表*/
    @Override
    public void showData(final AccountDemandDepositBean accountDemandDepositBean) {
        LogUtils.debug("获得债权列表:"+accountDemandDepositBean.getData().getDebtList());

        // new BigDecimal(double) keeps the double's exact binary value, then rounds half-down to
        // two places; 10.125 is exact and becomes 10.12, while 10.126 becomes 10.13.
        BigDecimal money1 = new BigDecimal(money);
        money1 = money1.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        amountView.setText(money1 + "");

        // A null or empty list returns before any adapter is set; unlike the term overload this
        // path does not set the empty view itself and relies on clearData for that.
        if (accountDemandDepositBean.getData().getDebtList() == null || accountDemandDepositBean.getData().getDebtList().size() == 0){
            return;
        }
        listView.setAdapter(new DemandDepositAdapter(AccountDemandDepositDetailActivity.this, context, accountDemandDepositBean.getData().getDebtList()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AccountDemandDepositDetailActivity.this, ContractWebViewActivity.class);
                // Position i indexes the same list the adapter was built from, so each row maps to
                // its entry; rows with an empty template URL do nothing on tap.
                String templateUrl = accountDemandDepositBean.getData().getDebtList().get(i).getTemplateUrl();

                if (!TextUtils.isEmpty(templateUrl)) {
                    intent.putExtra("debtAmount", accountDemandDepositBean.getData().getDebtList().get(i).getDebtAmount());
                    intent.putExtra("school", accountDemandDepositBean.getData().getDebtList().get(i).getSchool());
                    intent.putExtra("debtType", accountDemandDepositBean.getData().getDebtList().get(i).getDebtType());
                    intent.putExtra("debtDate", accountDemandDepositBean.getData().getDebtList().get(i).getDebtDate());
                    intent.putExtra("templateUrl", accountDemandDepositBean.getData().getDebtList().get(i).getTemplateUrl());
                    intent.putExtra("productCode", productCode);
                    intent.putExtra("contractType", "10002");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showData(AccountTermDepositBean accountTermDepositBean) {

        BigDecimal money1 = new BigDecimal(money);
        money1 = money1.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        amountView.setText(money1 + "");

        if (accountTermDepositBean.getData().getTermList() == null || accountTermDepositBean.getData().getTermList().size() == 0){
            return;
        }
        listView.setAdapter(new TermDepositAdapter(AccountDemandDepositDetailActivity.this, context, accountTermDepositBean.getData().getTermList()));
        listView.setEmptyView(emptyView);


    }

    @Override
    protected void onInitViews() {
        // Order matters: initData sets flag and the presenter, and updateTexts then reads flag to
        // choose the texts.
        bindViews();
        initData();
        updateTexts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_activity_demand_deposit_detail;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if(v == bottomButton){
            // Only "1" opens the invest screen and "0" the card-binding screen; any other value
            // starts nothing, yet the activity finishes after a bottom-button tap in every case.
            if("1".equals(isBindCard)) {
                //Intent 启动购买页面
                Intent intent = new Intent(AccountDemandDepositDetailActivity.this, FloatAssetInvestActivity.class);

                intent.putExtra("productDetailName", productDetailName);
                intent.putExtra("productCode", productCode);
                intent.putExtra("rate", rate);
                intent.putExtra("from", "1");

                intent.putExtra("balance", "3");
                startActivity(intent);
            }else if("0".equals(isBindCard)){

                Intent intent1 = new Intent(AccountDemandDepositDetailActivity.this, BindCardStep1Activity.class);
                startActivityForResult(intent1,0);
            }

            this.finish();
        }

        // The base class still receives every click after the handling above.
        super.onClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Only the presenter matching flag is ever created, so each is null-checked.
        if (demandPresenter!=null){
            demandPresenter.release();
        }
        if(termPresenter!=null){
            termPresenter.release();
        }
        super.onDestroy();
    }

    /**
     * 适配器-活期债权
     */
    class DemandDepositAdapter extends DefalutBaseAdapter<AccountDemandDepositBean.DataEntity.DebtListEntity> {
        AccountDemandDepositDetailActivity activity;

        public DemandDepositAdapter(AccountDemandDepositDetailActivity activity, Context context, List list) {
            super(context, list);
            this.activity = activity;
        }


        @Override
        public int getItemResource() {
            return R.layout.item_fragment_demand_nature;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder h) {

            TextView borrowerName = (TextView) h.getView(R.id.borrowerName);
            TextView investAmount = (TextView) h.getView(R.id.investAmount);
            TextView investDate = (TextView) h.getView(R.id.investDate);

            TextView school = (TextView) h.getView(R.id.school);

            // Each row shows the debtor name and amount behind fixed labels and the long debt date
            // formatted as yyyy-MM-dd.
            String debterName = dataList.get(position).getDebterName();
            String debtAmount = dataList.get(position).getDebtAmount();
            long debtDate = dataList.get(position).getDebtDate();
            String school1 = dataList.get(position).getSchool();

            borrowerName.setText("借款人 "+debterName);
            investAmount.setText("投资金额:"+debtAmount);
            investDate.setText(DateUtilsPro.formatDate(debtDate,"yyyy-MM-dd"));
            school.setText(school1);

            return convertView;
        }
    }

    /**
     * 适配器-定期债权
     */
    class TermDepositAdapter extends DefalutBaseAdapter<AccountTermDepositBean.DataEntity.TermListEntity> {
        AccountDemandDepositDetailActivity activity;
        /**
         * Shared by all rows, but every branch of getItemView reassigns it, so no row shows
         * another row's label.
         */
        private String statusText;

        public TermDepositAdapter(AccountDemandDepositDetailActivity activity, Context context, List list) {
            super(context, list);
            this.activity = activity;
        }


        @Override
        public int getItemResource() {
            return R.layout.item_fragment_term_nature_deposit_list;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder h) {

            TextView borrowerName = (TextView) h.getView(R.id.termDesc);
            TextView investAmount = (TextView) h.getView(2131624674);
            TextView investDate = (TextView) h.getView(2131624673);

            TextView status = (TextView) h.getView(R.id.status);


            // Amount gets a "元" suffix and the long invest date is formatted as yyyy-MM-dd, as in
            // the demand rows.
            String termDesc = dataList.get(position).getTermDesc();
            String investAmount1 = dataList.get(position).getInvestAmount();
            long investDate1 = dataList.get(position).getInvestDate();
            String termStatus = dataList.get(position).getStatus();
            borrowerName.setText(termDesc);
            investAmount.setText(investAmount1+"元");
            investDate.setText(DateUtilsPro.formatDate(investDate1,"yyyy-MM-dd"));

            // Status "0" shows 买入, "1" shows 转宝类, and anything else, null included, leaves the
            // label blank.
            if("0".equals(termStatus)){
                statusText="买入";
            }else if("1".equals(termStatus)){
                statusText="转宝类";
            }else{
                statusText="";
            }

            status.setText(statusText);


            return convertView;
        }
    }

}
