/*
 * Screen that lists per-bank recharge limits and uses a pair of radio buttons to switch between a
 * first-purchase list and a repeat-purchase list. A LimitDescriptionPresenter loads the data and
 * calls back through the View methods here. showFirstData and showNotFirstData swap the ListView's
 * adapter and replace its rows, while the load-failure and no-data callbacks only change the image
 * of the list's empty view. isFirstSelected reports which list is chosen, and each change to the
 * first-purchase button is passed to the presenter.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.presenter.pay.LimitDescriptionPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;

import java.util.List;

public class LimitDescriptionActivity extends ProgressActivity implements LimitDescriptionPresenter.View {
    @InjectView(R.id.limitdescription_first_rg)
    RadioButton firstRg;
    @InjectView(R.id.limitdescription_notfirst_rg)
    RadioButton notfirstRg;
    @InjectView(R.id.limitdescription_radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.limitdescription_listview)
    ListView listview;
    @InjectView(R.id.empty_view)
    ImageView emptyView;
    /**
     * ISFIRST is read with a default of true and picks which radio button starts checked.
     */
    public static final String ISFIRST = "isFirst";
    public static final String DATA = "data";
    LimitDescriptionPresenter presenter;

    @Override
    protected void onInitViews() {
        initViews();
        initData();
    }

    /**
     * Both adapters are built once and kept, so switching lists only rebinds the ListView instead
     * of recreating them.
     */
    FirstLimitDescriptionAdapter firstAdapter;
    NotFirstLimitDescriptionAdapter notFirstLimitDescriptionAdapter;

    private void initViews() {
        // The same view held in emptyView is shown by the ListView while its adapter has no rows;
        // the failure and no-data callbacks only swap its image.
        listview.setEmptyView(findViewById(R.id.empty_view));
        // Adapters start with no data; rows arrive later through replaceAll.
        firstAdapter = new FirstLimitDescriptionAdapter(this, null);
        notFirstLimitDescriptionAdapter=new NotFirstLimitDescriptionAdapter(this,null);
        listview.setAdapter(firstAdapter);
    }

    private void initData() {
        presenter = new LimitDescriptionPresenter(this);
        // The presenter gets this activity as its view and is registered with addPresenter before
        // loading starts.
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        presenter.loadData(this);
        // The listener is attached before the initial selection below, so if checking notfirstRg
        // unchecks firstRg, the presenter is notified and can switch lists.
        firstRg.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> presenter.onCheckedChanged(isChecked));
        boolean isFirst = getIntent().getBooleanExtra(ISFIRST, true);
        if (!isFirst) {
            notfirstRg.setChecked(true);
        }
    }

    /**
     * @return 是否是首次购买
     */
    @Override
    public boolean isFirstSelected() {
        return firstRg.isChecked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limitdescription;
    }

    protected String getToolBarTitle() {
        return "限额说明";
    }

    @Override
    public void loadFailedDueToNet() {
        // Network errors and other errors share the same load-failed image.
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void loadFailedDueToError() {
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void setEmptyViewNoData() {
     emptyView.setImageResource(R.mipmap.empty_view_nodata);
    }

    @Override
    public void showFirstData(List<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> rechargeEntities) {
        // The adapter is set again on each call because the other list may currently be attached.
        listview.setAdapter(firstAdapter);
        firstAdapter.replaceAll(rechargeEntities);
    }

    @Override
    public void showNotFirstData(List<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> rechargeEntities) {
        listview.setAdapter(notFirstLimitDescriptionAdapter);
        notFirstLimitDescriptionAdapter.replaceAll(rechargeEntities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released once this screen is destroyed, after the superclass cleanup
        // runs.
        presenter.release();
    }

    /**
     * Rows for first-time recharge, one bank per row.
     */
    public class FirstLimitDescriptionAdapter extends DefalutBaseAdapter<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> {

        public FirstLimitDescriptionAdapter(Context context, List<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_limitdescription;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // Both child views come from the row layout item_limitdescription returned by
            // getItemResource.
            TextView bankNameTv = holder.getView(R.id.item_limitdescription_bankname);
            TextView limitTv = holder.getView(R.id.item_limitdescription_limit);

            InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity bankListEntity = getItem(position);
            bankNameTv.setText(bankListEntity.getBankName());
            limitTv.setText(bankListEntity.getRechargeExplain());
            return convertView;
        }
    }

    public class NotFirstLimitDescriptionAdapter extends DefalutBaseAdapter<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> {

        public NotFirstLimitDescriptionAdapter(Context context, List<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            // Both adapters use the same row layout and show a bank name and a recharge
            // explanation, so the two lists look alike and differ only in their data.
            return R.layout.item_limitdescription;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView bankNameTv = holder.getView(R.id.item_limitdescription_bankname);
            TextView limitTv = holder.getView(R.id.item_limitdescription_limit);

            InitOrderInfoBean.DataEntity.LimitExplainEntity.RechargeEntity bankListEntity = (InitOrderInfoBean.DataEntity.LimitExplainEntity.RechargeEntity) getItem(position);
            bankNameTv.setText(bankListEntity.getBankName());
            limitTv.setText(bankListEntity.getRechargeExplain());
            return convertView;
        }
    }
}
