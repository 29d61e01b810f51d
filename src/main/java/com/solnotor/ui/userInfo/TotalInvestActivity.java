/*
 * Shows a total-earnings figure taken from the starting intent above a pull-to-refresh list of
 * interest entries loaded by LatestMonthInterestsPresenter. onInitViews wires the adapter, empty
 * view and refresh handler first, then creates the presenter and posts a delayed auto refresh
 * whose onRefreshBegin asks the presenter to load. The View callbacks implemented here end the
 * pull, swap the empty-view image or replace the list contents. Registration and second-step login
 * events arriving over EventBus start another refresh, and onDestroy releases the presenter and
 * unregisters.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.LatestMonthInterestsBean;
import com.solnotor.mvp.presenter.user.LatestMonthInterestsPresenter;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 累计收益界面
 */
public class TotalInvestActivity extends ProgressActivity implements LatestMonthInterestsPresenter.View {

    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;
    @InjectView(R.id.invest_money_tv)
    TextView moneyTv;
    @InjectView(R.id.invest_money_layout)
    LinearLayout moneyLayout;

    @InjectView(R.id.invest_listview)
    ListView listview;

    @InjectView(R.id.empty_view)
    ImageView emptyView;


    InvestAdapter adapter;

    LatestMonthInterestsPresenter presenter;


    public static final String MONEY = "money";

    @Override
    protected void onInitViews() {
        // Order matters: the refresh handler set in initViews calls presenter.loadData(), and
        // presenter is only assigned in initData, which runs synchronously before the posted
        // refresh fires.
        initViews();
        initData();
    }


    private void initData() {
        presenter = new LatestMonthInterestsPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);

        // A missing or empty MONEY extra falls back to "0.00", so the header always receives a
        // value to format.
        String money = getIntent().getStringExtra(MONEY);
        if (TextUtils.isEmpty(money)) {
            money = "0.00";
        }
        moneyTv.setText(TextUtil.formatMoneyScaleX(money));
        // Posted 100 ms later rather than called directly, so it runs after onInitViews returns.
        // The auto refresh reaches onRefreshBegin and therefore the first presenter.loadData().
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                PCFRefresh.autoRefresh(true);
            }
        }, 100);


        // Needed for the onEvent methods below to receive anything; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    private void initViews() {
        // Starts with no data; showInvestList later fills it through replaceAll.
        adapter = new InvestAdapter(this, null);
        listview.setAdapter(adapter);

        // The ListView shows emptyView whenever the adapter has no items, so the failure and
        // no-data callbacks only choose which image that view shows.
        listview.setEmptyView(emptyView);

        setPullRefresh();

    }


    private void setPullRefresh() {
        new PullToRefreshHelper(this, PCFRefresh).init();
        PCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull starts a refresh only when CommonUtil.getListViewScrollY reports 0, that
                // is, the list is at its top; otherwise the drag scrolls the list instead.
                return CommonUtil.getListViewScrollY(listview) == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.loadData();
            }
        });
        PCFRefresh.setLastUpdateTimeRelateObject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest;
    }

    protected String getToolBarTitle() {
        return "累计收益";
    }

    @Override
    public void showPull() {
        PCFRefresh.autoRefresh(false);
    }

    @Override
    public void finishPull() {
        // Closes the refresh header after a load finishes; without this call the header would stay
        // in its refreshing state.
        PCFRefresh.refreshComplete();
    }


    @Override
    public void loadFailedDueToNet() {
        // Network failures and other errors show the same load-failed image.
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
    public void showMoneyLayout() {
        moneyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvestList(List<LatestMonthInterestsBean.DataEntity.InterestListEntity> investMonthList) {
        adapter.replaceAll(investMonthList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds these handlers by the public onEvent name and single parameter type. Both
     * events trigger a full reload, so the list is fetched again after a user registers or
     * finishes logging in.
     */
    public void onEvent(RegisteEvent event) {
        PCFRefresh.autoRefresh(true);
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        PCFRefresh.autoRefresh(true);
    }



    public class InvestAdapter extends DefalutBaseAdapter<LatestMonthInterestsBean.DataEntity.InterestListEntity> {
        LayoutInflater inflater;

        public InvestAdapter(Context context, List<LatestMonthInterestsBean.DataEntity.InterestListEntity> data) {
            super(context, data);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_invest;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView dateTv = (TextView) holder.getView(R.id.icon_invest_date);
            // This local moneyTv shadows the activity's header field, so binding a row never
            // changes the total shown at the top.
            TextView moneyTv = (TextView) holder.getView(R.id.icon_invest_money);

            LatestMonthInterestsBean.DataEntity.InterestListEntity investListEntity = getItem(position);
            dateTv.setText(investListEntity.getInterestDate());
            // The amount is prefixed with "+ ", so an actual interest of 12.50 displays as "+
            // 12.50". The date text is shown as returned.
            moneyTv.setText("+ " + investListEntity.getActualInterest());
            return convertView;
        }
    }
}
