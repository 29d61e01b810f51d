/*
 * Shows the privilege-principal asset screen: a principal amount at the top and a list of
 * reward-interest entries below. onInitViews binds views, then loadData reads the intent extras
 * and starts the presenters, then setupViews formats the principal, so the amount shown first is
 * the one passed in the intent. The reward presenter answers through
 * showData(AccountRewardInterestBean). When updateFlag is true, a second presenter reloads the
 * account totals, and showData(AccountTotalMoneyBean) can overwrite the principal with the
 * server's type "4" amount.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountRewardInterestBean;
import com.solnotor.mvp.model.account.AccountTotalMoneyBean;
import com.solnotor.mvp.presenter.account.AccountRewardInterestPresenter;
import com.solnotor.mvp.presenter.account.AccountTotalMoneyPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.adapters.TiyanjinListAdapter;

import java.math.BigDecimal;

/**
 * 特权本金信息
 */
public class AccountRewardInterestInfoActivity extends ProgressActivity implements AccountRewardInterestPresenter.AccountRewardInterestView, AccountTotalMoneyPresenter.AccountTotalMoneyView {
    ImageView backButton;
    TextView titleView;
    TextView interestAmountView;

    TextView rewardTotalView;
    TextView headerView;
    ListView rewardListView;
    TextView emptyView;
    private AccountRewardInterestPresenter rewardPresenter;
    private AccountTotalMoneyPresenter totalMoneyPresenter;
    private ImageView helpButton;
    /**
     * Principal amount, first taken from the BenjinMoney extra (0 when absent) and replaced by the
     * server value when a type "4" entry arrives.
     */
    private double principal;
    /**
     * Decides whether the account totals are fetched again; it comes from the upDate extra.
     */
    private boolean updateFlag;

    private void bindViews() {
        backButton = (ImageView) findViewById(com.solnotor.R.id.back_button);
        titleView = (TextView) findViewById(com.solnotor.R.id.title_text);
        interestAmountView = (TextView) findViewById(com.solnotor.R.id.interestAmount_view);
        rewardTotalView = (TextView) findViewById(com.solnotor.R.id.rewardTotal_view);
        headerView = (TextView) findViewById(com.solnotor.R.id.header_text);
        rewardListView = (ListView) findViewById(com.solnotor.R.id.listView);
        emptyView = (TextView) findViewById(com.solnotor.R.id.reward_empty_msg);
    }

    private void setupViews() {
        helpButton = (ImageView) findViewById(com.solnotor.R.id.help_button);
        backButton.setOnClickListener(this);
        rewardTotalView.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        titleView.setText("特权本金资产");
        // Formats the principal to two decimals with rounding mode 5, which is
        // BigDecimal.ROUND_HALF_DOWN, so 100.125 becomes 100.12. This relies on loadData having
        // run first; otherwise principal would still be 0.
        BigDecimal b = new BigDecimal(principal);
        interestAmountView.setText(b.setScale(2, 5) + "");
    }

    private void loadData() {
        principal = getIntent().getDoubleExtra("BenjinMoney", 0);
        // When the extra is absent the default true applies. AccountTotalMoneyActivity opens this
        // screen without an upDate value, so in that case the totals are fetched again.
        updateFlag = getIntent().getBooleanExtra("upDate", true);
        rewardPresenter = new AccountRewardInterestPresenter(context);
        rewardPresenter.setView(this);
        rewardPresenter.showLoading();
        rewardPresenter.loadData();
        if (updateFlag) {
            totalMoneyPresenter = new AccountTotalMoneyPresenter(context);
            totalMoneyPresenter.setView(this);
            totalMoneyPresenter.showLoading();
            totalMoneyPresenter.loadData();
        }
    }

    /**
     * 特权利息显示
     */
    @Override
    public void showData(AccountRewardInterestBean success) {
        // Fills the total and the list from the reward-interest response. The empty view is
        // attached after the adapter and shows whenever the list has no rows.
        BigDecimal b = new BigDecimal(success.getData().getTotalRewardInterest());
        rewardTotalView.setText(b + "");
        TiyanjinListAdapter adapter = new TiyanjinListAdapter(context, success.getData().getRewardList());
        rewardListView.setAdapter(adapter);
        rewardListView.setEmptyView(emptyView);
    }

    @Override
    public void showData(AccountTotalMoneyBean success) {
        //获取特权本金金额
        if (success.getData().getAccountDetailList() != null && success.getData().getAccountDetailList().size() > 0) {
            // Scans every account entry for type "4". If several match, each one overwrites
            // principal and the label, so the last match is what stays shown. An amount string
            // that is not numeric makes Double.valueOf throw NumberFormatException.
            for (int i = 0; i < success.getData().getAccountDetailList().size(); i++) {
                if (success.getData().getAccountDetailList().get(i).getType().equals("4")) {
                    principal = Double.valueOf(success.getData().getAccountDetailList().get(i).getProdcutAmount());
                    BigDecimal b = new BigDecimal(principal);
                    interestAmountView.setText(b.setScale(2, 5) + "");
                }
            }
        }
    }


    /**
     * Order matters here. Views must be bound before setupViews touches them, and loadData must
     * run before setupViews so the principal from the intent is formatted rather than 0.
     */
    @Override
    protected void onInitViews() {
        bindViews();
        loadData();
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return com.solnotor.R.layout.activity_account_reward_interest_info;
    }

    @Override
    public void onClick(View v) {
        // Each check is independent, and super.onClick still runs for every click, including the
        // back button after finish().
        if (v == backButton) {
            finish();
        }
        if (v == rewardTotalView) {
            startActivity(new Intent(this, RewardInterestDetailListActivity.class));
        }
        if (v == helpButton) {
            // The help button opens SubWebViewActivity, passing the page title and the page
            // address as extras.
            Intent i = new Intent(this, SubWebViewActivity.class);
            i.putExtra("title", "特权本金说明");
            i.putExtra("url", "https://m.finance-app.example/outpage/activity/app/apppage/explanation/privilege_money.html");
            startActivity(i);
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are released here; totalMoneyPresenter exists only when updateFlag is set.
        rewardPresenter.release();
        if (totalMoneyPresenter != null) {
            totalMoneyPresenter.release();
        }
        super.onDestroy();
    }

}
