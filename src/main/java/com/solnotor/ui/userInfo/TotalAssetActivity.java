/*
 * Shows the user's total-asset entries under a total amount, with pull-to-refresh. onInitViews
 * attaches the adapter, title and refresh handler, then creates the presenter and schedules an
 * automatic refresh. Each refresh calls presenter.loadData, and the presenter answers through the
 * View callbacks: showData replaces the list, finishPull ends the refresh, and the other callbacks
 * swap the empty-view image or reveal the amount layout. Registration and login events reload the
 * list, and the inner adapter renders each entry's date, term and amount.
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
import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.user.TotalAssetPresenter;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class TotalAssetActivity extends ProgressActivity implements TotalAssetPresenter.View {

    @InjectView(R.id.invest_listview)
    ListView listview;

    /**
     * Built with no data in initViews; each showData replaces its whole contents.
     */
    TotalAssetAdapter adapter;

    @InjectView(R.id.invest_titley_tv)
    TextView titleTv;

    @InjectView(R.id.invest_money_tv)
    TextView moneyTv;

    @InjectView(R.id.invest_money_layout)
    LinearLayout moneyLayout;

    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;

    @InjectView(R.id.empty_view)
    ImageView emptyView;

    /**
     * Created in initData and released in onDestroy; the refresh handler reaches it, which works
     * because the first refresh is posted only after initData assigns it.
     */
    TotalAssetPresenter presenter;

    /**
     * Intent extra key for the total amount as a string; a missing or empty value is shown as
     * "0.00".
     */
    public static final String MONEY="money";


    @Override
    protected void onInitViews() {
        // initViews must run first so the adapter and refresh handler exist before initData
        // schedules a refresh that uses them.
        initViews();
        initData();
    }

    private void initData() {
        presenter=new TotalAssetPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);

        String money=getIntent().getStringExtra(MONEY);
        if(TextUtils.isEmpty(money))
            money="0.00";
        moneyTv.setText(TextUtil.formatMoneyScaleX(money));


        // Posted to the list view's queue, so the refresh starts after initialisation has
        // returned.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                PCFRefresh.autoRefresh(true);
            }
        }, 100);

        // Registered last and paired with unregister in onDestroy; EventBus delivers events to the
        // public onEvent methods by their parameter type.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        adapter=new TotalAssetAdapter(this,null);
        listview.setAdapter(adapter);
        // The list shows emptyView whenever the adapter has no items, so the failure and no-data
        // images only appear with an empty list.
        listview.setEmptyView(emptyView);
        // The heading is set in code, not by the layout.
        titleTv.setText("总资产(元)");
        setPullRefresh();
    }

    private void setPullRefresh() {
        PullToRefreshHelper pullToRefreshHelper=new PullToRefreshHelper(this,PCFRefresh);
        pullToRefreshHelper.init();
        PCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top.
                return CommonUtil.getListViewScrollY(listview)==0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Every refresh, pulled or automatic, goes through here; the presenter later calls
                // showData and finishPull.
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
        return "总资产";
    }

    @Override
    public void showPull() {
        PCFRefresh.autoRefresh(false);
    }

    @Override
    public void finishPull() {
        // Ends the refresh animation; without this call after each load, the header stays in its
        // refreshing state.
        PCFRefresh.refreshComplete();
    }

    @Override
    public void loadFailedDueToNet() {
        //网络出错
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void loadFailedDueToError() {
        //未知错误
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void setEmptyViewNoData() {
        emptyView.setImageResource(R.mipmap.empty_view_nodata);
    }

    @Override
    public void showMoneyLayout() {
        // Only made visible here; nothing in this class hides it again.
        moneyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<AssetDetailsBean.DataEntity.AssetListEntity> investMonthList) {
        adapter.replaceAll(investMonthList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter before unregistering, so no further callbacks or refreshes are
        // started from events.
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(RegisteEvent event){
        // Registration and login change whose assets are shown, so both events reload the list.
        PCFRefresh.autoRefresh(true);
    }

    public void onEvent(LoginStep2SuccessEvent event){
        PCFRefresh.autoRefresh(true);
    }

    /**
     * Binds one AssetListEntity to a row of item_asset; unlike the fixed-term list, every row is
     * shown the same way, with no status check.
     */
    public class TotalAssetAdapter extends DefalutBaseAdapter<AssetDetailsBean.DataEntity.AssetListEntity> {

        LayoutInflater inflater;

        public TotalAssetAdapter(Context context, List<AssetDetailsBean.DataEntity.AssetListEntity> data) {
            super(context,data);
            inflater=LayoutInflater.from(context);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_asset;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView dateTv=(TextView) holder.getView(R.id.item_asset_date);//投资日期
            TextView moneyTv=(TextView) holder.getView(R.id.item_asset_money);//投资金额
            TextView durationTv=(TextView) holder.getView(R.id.item_asset_duration);
            AssetDetailsBean.DataEntity.AssetListEntity investListEntity= getItem(position);

            dateTv.setText(DateUtilsPro.formatDateToGMT8(investListEntity.getInvestDate()));
            durationTv.setText(investListEntity.getTermDesc());
            // Set as plain text on every bind, so a recycled row never keeps an old amount.
            moneyTv.setText(investListEntity.getInvestAmount());

            // Returns the row view the holder's children belong to.
            return convertView;
        }


    }


}
