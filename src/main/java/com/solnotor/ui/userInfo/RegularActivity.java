/*
 * Shows the user's fixed-term asset entries under a total amount, with pull-to-refresh and a
 * button leading to a purchase screen. onInitViews first attaches the adapter and refresh handler,
 * then creates the presenter and schedules an automatic refresh. Each refresh calls
 * presenter.loadData, and the presenter answers through the View callbacks: showData fills the
 * list, finishPull ends the refresh, and the other callbacks swap the empty-view image or reveal
 * hidden layouts. Registration and login events start a new refresh. The inner adapter renders one
 * entry per row, striking through the amount of entries whose status is 1.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.user.RegularPresenter;
import com.solnotor.support.eventbus.EventBuySuccess;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.pay.BuyActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;

/**
 * Implementing RegularPresenter.View lets the presenter push results back; the injected fields
 * must already be bound when onInitViews runs, because it uses them at once.
 */
public class RegularActivity extends ProgressActivity implements RegularPresenter.View {

    @InjectView(R.id.regular_listview)
    ListView listview;

    /**
     * Built with no data in initViews; each showData replaces its whole contents.
     */
    RegularAdapter adapter;

    @InjectView(R.id.regular_money_tv)
    TextView moneyTv;

    @InjectView(R.id.regular_money_layout)
    LinearLayout moneyLayout;

    @InjectView(R.id.regular_rebuy_tv)
    View btnLayout;

    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;

    @InjectView(R.id.empty_view)
    ImageView emptyView;


    /**
     * Created in initData and released in onDestroy; the refresh handler reaches it, which works
     * because the first refresh is posted only after initData assigns it.
     */
    RegularPresenter presenter;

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
        presenter=new RegularPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);

        String money=getIntent().getStringExtra(MONEY);
        // Gives the formatter a numeric string instead of null or empty text.
        if(TextUtils.isEmpty(money))
            money="0.00";
        moneyTv.setText(TextUtil.formatMoneyScaleX(money));


        // Posted to the list view's queue, so the refresh starts after initialisation has returned
        // rather than inside it.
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
        adapter=new RegularAdapter(this,null);
        listview.setAdapter(adapter);
        // The list shows emptyView whenever the adapter has no items, so the images set by the
        // failure and no-data callbacks only appear with an empty list.
        listview.setEmptyView(emptyView);
        setPullRefresh();
    }

    private void setPullRefresh() {
        PullToRefreshHelper pullToRefreshHelper=new PullToRefreshHelper(this,PCFRefresh);
        pullToRefreshHelper.init();
        PCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top; further down,
                // a downward drag scrolls the list instead.
                return CommonUtil.getListViewScrollY(listview)==0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Every refresh, pulled or automatic, goes through here; the presenter later calls
                // showData and finishPull.
                presenter.loadData();
            }
        });
        // The header keeps its last-refresh time per related object, here this activity.
        PCFRefresh.setLastUpdateTimeRelateObject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_regular;
    }

    protected String getToolBarTitle() {
        return "定期资产";
    }


    @OnClick(R.id.regular_rebuy_tv)
    void buy(){
        // The purchase screen opens only when the login check passes.
        if(new LoginChecker().checkAndProcess(this)){
            Intent intent=new Intent(this,BuyActivity.class);
            startActivity(intent);
        }
        // Logged on every tap, whether or not the login check passed.
        MobclickAgent.onEvent(this,"regular_buy",new HashMap());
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
    public void showBtnLayout() {
        btnLayout.setVisibility(View.VISIBLE);
    }



    @Override
    public void showData(List<AssetDetailsBean.DataEntity.AssetListEntity> investMonthList) {
        // Swaps in the whole list, so entries from an earlier load do not remain.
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

    public void onEvent(EventBuySuccess event){

    }
    /**
     * Registration and login change whose assets are shown, so both events reload the list.
     */
    public void onEvent(RegisteEvent event){
        PCFRefresh.autoRefresh(true);
    }

    public void onEvent(LoginStep2SuccessEvent event){
        PCFRefresh.autoRefresh(true);
    }



    /**
     * Binds one AssetListEntity to a row of item_regular; being an inner class, it keeps a
     * reference to the activity.
     */
    public class RegularAdapter extends DefalutBaseAdapter<AssetDetailsBean.DataEntity.AssetListEntity> {

        LayoutInflater inflater;

        public RegularAdapter(Context context, List<AssetDetailsBean.DataEntity.AssetListEntity> data) {
            super(context,data);
            inflater=LayoutInflater.from(context);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_regular;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // The holder supplies the row's child views by id, so they are not searched again on
            // every bind.
            TextView termDescTv=(TextView) holder.getView(R.id.item_regular_termDesc);
            TextView dateTv=(TextView) holder.getView(R.id.item_regular_date);//投资日期
            TextView moneyTv=(TextView) holder.getView(R.id.item_regular_money);
            TextView statusTv=(TextView) holder.getView(R.id.item_regular_status);

            AssetDetailsBean.DataEntity.AssetListEntity investListEntity= getItem(position);

            dateTv.setText(DateUtilsPro.formatDateToGMT8(investListEntity.getInvestDate()));
            // The status view shows the term description, while termDescTv receives the action
            // label set below.
            statusTv.setText(investListEntity.getTermDesc());

            // status 1: moved to a current account, shown with the amount struck through
            if(investListEntity.getStatus()==1){
                termDescTv.setText("转活期");
                String strMoney=investListEntity.getInvestAmount();
                // The strike spans the whole amount, from 0 to its length; for "1000.00" that is 0
                // to 7.
                SpannableString sp=new SpannableString(strMoney);
                StrikethroughSpan ss =new StrikethroughSpan();
                sp.setSpan(ss,0,strMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyTv.setText(sp);
            }else {
                // Plain text replaces any struck-through span left on a recycled row from a
                // status-1 entry.
                moneyTv.setText(investListEntity.getInvestAmount());
                termDescTv.setText("买入");
            }


            // Returns the row view the holder's children belong to.
            return convertView;
        }


    }


}
