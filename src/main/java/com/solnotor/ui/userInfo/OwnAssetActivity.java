/*
 * Shows the user's own investments in a pull-to-refresh list, filtered by month, season or year
 * through three radio buttons. A user pull, or the refresh posted at start, calls
 * presenter.loadData. The presenter answers through the OwnAssetView callbacks to show or finish
 * the pull, replace the list or change the empty-view image, and it can ask getCurrentPosition
 * which period is selected. Checking a period button calls the presenter's matching handler, and
 * onDestroy releases the presenter.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.solnotor.R;
import com.solnotor.mvp.model.user.InvestListBean;
import com.solnotor.mvp.presenter.user.OwnAssetPresenter;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.OwnAssetAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 自有资产界面
 */
public class OwnAssetActivity extends ProgressActivity implements OwnAssetPresenter.OwnAssetView {
    @InjectView(R.id.ownasset_listview)
    ListView ownassetListview;
    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;
    OwnAssetAdapter ownAssetAdapter;
    @InjectView(R.id.ownasset_month_rg)
    RadioButton ownassetMonthRg;
    @InjectView(R.id.ownasset_season_rg)
    RadioButton ownassetSeasonRg;
    @InjectView(R.id.empty_view)
    ImageView emptyView;
    OwnAssetPresenter presenter;

    @Override
    protected void onInitViews() {
        // initViews runs first so the refresh handler exists. initData then creates the presenter
        // before the delayed refresh calls it.
        initViews();
        initData();
    }

    private void initData() {
        presenter = new OwnAssetPresenter(this);
        presenter.setOwnAssetView(this);
        presenter.showLoading();
        addPresenter(presenter);
        // 100 ms after setup the list refreshes by itself, which reaches presenter.loadData
        // through onRefreshBegin.
        ownassetListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                PCFRefresh.autoRefresh(true);
            }
        }, 100);
    }

    private void initViews() {
        ownAssetAdapter = new OwnAssetAdapter(this, null);
        ownassetListview.setAdapter(ownAssetAdapter);
        // While the adapter holds no rows the list shows emptyView, whose image the failure and
        // no-data callbacks set.
        ownassetListview.setEmptyView(emptyView);
        setPullRefresh();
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
                // Pulling is allowed only when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        PCFRefresh.setLastUpdateTimeRelateObject(this);
    }

    protected String getToolBarTitle() {
        return "自有资产";
    }

    @OnCheckedChanged(R.id.ownasset_month_rg)
    void ownassetMonth(RadioButton btn, boolean isChecked) {
        // Unchecking a button also fires this callback, with isChecked false. The test keeps the
        // presenter call to the newly checked period.
        if (isChecked) presenter.onMonthClicked();
    }

    @OnCheckedChanged(R.id.ownasset_season_rg)
    void ownassetSeason(RadioButton btn, boolean isChecked) {
        if (isChecked) presenter.onSeasonClicked();
    }

    @OnCheckedChanged(R.id.ownasset_year_rg)
    void ownassetYear(RadioButton btn, boolean isChecked) {
        if (isChecked) presenter.onYearClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ownasset;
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
    public int getCurrentPosition() {
        // Maps the selection to an index: month checked gives 0, season checked gives 1, and
        // anything else, including year or no button, gives 2.
        return ownassetMonthRg.isChecked() ? 0 : (ownassetSeasonRg.isChecked() ? 1 : 2);
    }

    @Override
    public void showInvestList(List<InvestListBean.DataEntity.InvestListEntity> investMonthList) {
        ownAssetAdapter.replaceAll(investMonthList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the superclass teardown; initData sets presenter during
        // onInitViews.
        presenter.release();
    }
}
