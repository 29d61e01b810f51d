/*
 * Lists accumulated interest earnings. onInitViews binds the views, then initPresenter creates the
 * presenter and starts loadData, and initTitleBar wires the back button and title. The presenter
 * delivers the result to showData, which wraps its interest list in RewardInterestAdapter. Each
 * row shows the interest amount as a string exactly as received, and its date formatted as
 * yyyy-MM-dd through DateUtilsPro.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.AccountRewardInterestDetailBean;
import com.solnotor.mvp.presenter.account.AccountRewardInterestDetailPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;

import java.util.List;

public class RewardInterestDetailListActivity extends ProgressActivity implements AccountRewardInterestDetailPresenter.AccountRewardInterestView {
    ImageView backButton;
    TextView titleView;

    ListView listView;

    private AccountRewardInterestDetailPresenter mPresenter;

    private void initTitleBar() {
        backButton.setOnClickListener(this);
        titleView.setText("累计收益");
    }

    /**
     * The view is attached to the presenter before loading is shown and data requested, so the
     * response has somewhere to go.
     */
    private void initPresenter(){
        mPresenter = new AccountRewardInterestDetailPresenter(this);
        mPresenter.setView(this);
        mPresenter.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void showData(AccountRewardInterestDetailBean result) {
        // A new adapter replaces any earlier one each time data arrives.
        listView.setAdapter(new RewardInterestAdapter(this, result.getData().getRewardInterestList()));
    }


    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.toolbar_backImgBtn);
        titleView = (TextView) findViewById(R.id.toolbar_titleTv);
        listView = (ListView) findViewById(R.id.earnings_listview);

        initPresenter();
        initTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_earnings_details;
    }

    private class RewardInterestAdapter extends DefalutBaseAdapter<AccountRewardInterestDetailBean.DataEntity.RewardInterestListEntity>{

        public RewardInterestAdapter(Context context, List<AccountRewardInterestDetailBean.DataEntity.RewardInterestListEntity> list) {
            super(context, list);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_account_reward_interest_detail;
        }

        /**
         * The row's two TextViews are looked up through the holder. The amount string is shown
         * unformatted, and the date long goes to DateUtilsPro with the yyyy-MM-dd pattern.
         */
        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView amountTv = (TextView) holder.getView(R.id.tv_reward_interest_value);
            TextView dateTv = (TextView) holder.getView(R.id.tv_reward_interest_date);
            String value = dataList.get(position).getInterestAmount();
            long date = dataList.get(position).getInterestDate();
            amountTv.setText(value);
            dateTv.setText(DateUtilsPro.formatDate(date, "yyyy-MM-dd"));
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // After finish() is requested, the click still reaches super.onClick, so the base activity
        // also sees every click.
        if (v == backButton) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
