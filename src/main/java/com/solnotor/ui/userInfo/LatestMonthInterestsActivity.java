/*
 * Shows the interest entries for the latest month, with a total taken from the launching intent in
 * a list header. Pull-to-refresh drives loading: a user pull, or the automatic refresh posted at
 * start, calls presenter.loadData. The presenter then answers through the View methods to show or
 * end the pull, fill the adapter, or swap the empty-view image. The inner adapter renders each
 * entry's date and its interest prefixed with a plus sign.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.LatestMonthInterestsBean;
import com.solnotor.mvp.presenter.user.LatestMonthInterestsPresenter;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.CommonUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LatestMonthInterestsActivity extends ProgressActivity implements LatestMonthInterestsPresenter.View {
    /**
     * Created in initViews with no data and filled by showInvestList.
     */
    OwnAssetAdapter adapter;
    LatestMonthInterestsPresenter presenter;
    @InjectView(R.id.ownasset_listview)
    ListView ownassetListview;
    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;
    @InjectView(R.id.empty_view)
    ImageView emptyView;
    TextView totalinvestMoneyTv;
    /**
     * Intent extra key that getTotalInvest reads for the header total.
     */
    public static final String TOTALINVEST = "totalInvest";

    @Override
    protected void onInitViews() {
        initViews();
        initData();
    }

    private void initViews() {
        adapter = new OwnAssetAdapter(this, null);
        View headView = LayoutInflater.from(this).inflate(R.layout.header_account_listview, null);
        totalinvestMoneyTv = (TextView) headView.findViewById(R.id.headview_content_tv);
        // The header is added before setAdapter, which older Android versions require; it sits
        // above the entries and scrolls with them.
        ownassetListview.addHeaderView(headView);
        ownassetListview.setAdapter(adapter);
        ownassetListview.setEmptyView(emptyView);
        // getTotalInvest returns null when no TOTALINVEST extra was passed, which leaves the
        // header text empty.
        totalinvestMoneyTv.setText(getTotalInvest());
        setPullRefresh();
    }

    /**
     * 获取累计收益
     */
    private String getTotalInvest() {
        return getIntent().getStringExtra(TOTALINVEST);
    }

    private void setPullRefresh() {
        new PullToRefreshHelper(this, PCFRefresh).init();
        PCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts a refresh only while the list reports a scroll offset of 0, so
                // pulling down in mid-list just scrolls.
                return CommonUtil.getListViewScrollY(ownassetListview) == 0;
            }
        });
        PCFRefresh.setLastUpdateTimeRelateObject(this);
    }

    private void initData() {
        presenter = new LatestMonthInterestsPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        // After 100 ms the pull layout refreshes by itself, which runs onRefreshBegin and so the
        // first presenter.loadData.
        ownassetListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                PCFRefresh.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_totalinvest;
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
        PCFRefresh.refreshComplete();
    }

    @Override
    public void loadFailedDueToNet() {
        // Network and other errors show the same image; only the no-data case uses a different
        // one.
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

    }

    @Override
    public void showInvestList(List<LatestMonthInterestsBean.DataEntity.InterestListEntity> investMonthList) {
        // The adapter gets the whole list from the current load.
        adapter.replaceAll(investMonthList);
    }

    public class OwnAssetAdapter extends DefalutBaseAdapter<LatestMonthInterestsBean.DataEntity.InterestListEntity> {
        LayoutInflater inflater;

        public OwnAssetAdapter(Context context, List<LatestMonthInterestsBean.DataEntity.InterestListEntity> data) {
            super(context, data);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_checking;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView dateTv = (TextView) holder.getView(R.id.item_checking_date);
            TextView moneyTv = (TextView) holder.getView(R.id.item_checking_money);
            LatestMonthInterestsBean.DataEntity.InterestListEntity investListEntity = getItem(position);
            dateTv.setText(investListEntity.getInterestDate());
            // For example, an actual interest of 12.5 is shown as "+ 12.5".
            moneyTv.setText("+ " + investListEntity.getActualInterest());
            moneyTv.setTextColor(0xffe5514f);
            return convertView;
        }
    }
}
