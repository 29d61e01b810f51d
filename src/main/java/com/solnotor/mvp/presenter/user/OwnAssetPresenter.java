/*
 * Fetches the session's investment records, keeps the last good response, and hands the view one
 * of three period lists. loadData cancels the request held in currentRequest, then sends a new one
 * through the repository with the session id and registers it with addRequest. The shared callback
 * drives the view: a bean with flag 1 is stored and shown, while other flags and network or HTTP
 * failures switch the view to a failure state. The period list is chosen from the view's current
 * position, and the click methods later re-read the cached bean without sending a new request.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.InvestListBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.OwnAssetRepository;

import java.util.ArrayList;
import java.util.List;

public class OwnAssetPresenter extends BasePresenter {

    /**
     * Set through setOwnAssetView; the callbacks and click methods use it with no null check, so
     * it must be set before loadData or any click.
     */
    OwnAssetView ownAssetView;
    /**
     * Last bean that arrived with flag 1; it stays null until then, and while it is null the list
     * getters return empty lists.
     */
    InvestListBean investListBean;

    public OwnAssetPresenter(Context context) {
        super(context);
    }

    public void setOwnAssetView(OwnAssetView ownAssetView) {
        this.ownAssetView = ownAssetView;
    }

    public void loadData() {
        if(currentRequest != null){
            currentRequest.cancel();
        }
        currentRequest = new OwnAssetRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    /**
     * Field initializers run after super(context) returns, so this callback is built with whatever
     * context the BasePresenter constructor has already stored.
     */
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<InvestListBean>(context,
            new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            ownAssetView.finishPull();
        }

        @Override
        public void onApiError(InvestListBean bean) {
            // Flag 1 is handled as success even on this error path; any other flag, say 0, goes to
            // onApiError(msg) and ends in loadFailedDueToError.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(InvestListBean baseResponseInfo) {
            // Stored before onInitSuccess because the list getters read this field, not the
            // argument.
            investListBean = baseResponseInfo;
            ownAssetView.setEmptyViewNoData();
            onInitSuccess();

        }

        @Override
        public void onNoNetwork() {
            super.onNoNetwork();
            ownAssetView.loadFailedDueToNet();
        }

        public void onApiError(String msg) {
            ownAssetView.loadFailedDueToError();
        }

        @Override
        public void onNetError(String msg) {
            super.onNetError(msg);
            ownAssetView.loadFailedDueToError();
        }

        @Override
        public void onHttpError(String msg) {
            super.onHttpError(msg);
            ownAssetView.loadFailedDueToError();
        }
    };

    private void onInitSuccess() {
        int currentPosition = ownAssetView.getCurrentPosition();
        // Position 0 shows the month list and 1 the season list; any other value, such as 2 or -1,
        // shows the year list.
        if(currentPosition == 0) {
            onMonthClicked();
        }else if(currentPosition == 1) {
            onSeasonClicked();
        }else {
            onYearClicked();
        }
    }

    public void onMonthClicked() {
        ownAssetView.showInvestList(getInvestMonthList());
    }

    public void onSeasonClicked() {
        ownAssetView.showInvestList(getInvestSeasonList());
    }

    public void onYearClicked() {
        ownAssetView.showInvestList(getInvestYearList());
    }

    /**
     * A null bean, null data or null month list each yield a new empty ArrayList, so
     * showInvestList never receives null.
     */
    private List<InvestListBean.DataEntity.InvestListEntity> getInvestMonthList() {
        List<InvestListBean.DataEntity.InvestListEntity> list;
        if (investListBean != null && investListBean.getData() != null) {
            list = investListBean.getData().getInvestMonthList();
            if(list == null) {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    private List<InvestListBean.DataEntity.InvestListEntity> getInvestSeasonList() {
        List<InvestListBean.DataEntity.InvestListEntity> list;
        if (investListBean != null && investListBean.getData() != null) {
            list = investListBean.getData().getInvestSeasonList();
            if(list == null) {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    private List<InvestListBean.DataEntity.InvestListEntity> getInvestYearList() {
        List<InvestListBean.DataEntity.InvestListEntity> list;
        if (investListBean != null && investListBean.getData() != null) {
            list = investListBean.getData().getInvestYearList();
            if(list == null) {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
    public interface OwnAssetView extends MvpView {
        void showPull();

        void finishPull();

        void setEmptyViewNoData();

        void loadFailedDueToNet();

        void loadFailedDueToError();

        void showInvestList(List<InvestListBean.DataEntity.InvestListEntity> list);

        int getCurrentPosition();
    }
}
