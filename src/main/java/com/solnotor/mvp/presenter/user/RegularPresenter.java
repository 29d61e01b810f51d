/*
 * Requests the session's asset details with the extra parameter "2", keeps the last good response
 * and shows its asset list. loadData cancels the request held in currentRequest before sending a
 * new one and registering it with addRequest. The shared callback treats a bean whose flag is 1 as
 * success: it stores the bean, then shows the money and button layouts and the list. Other flags
 * and network or HTTP failures put the view into a failure state, and onFinish ends the pull in
 * every handled case. setView must run before loadData because every callback uses view with no
 * null check.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.RegularRepository;

import java.util.ArrayList;
import java.util.List;

public class RegularPresenter extends BasePresenter {

    View view;
    /**
     * Holds the last AssetDetailsBean that arrived with flag 1; it is null until then, and the
     * list getter then returns an empty list.
     */
    AssetDetailsBean investListBean;

    public RegularPresenter(Context context) {
        super(context);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void loadData() {
        if(currentRequest != null){
            currentRequest.cancel();
        }
        currentRequest = new RegularRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), "2")
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    /**
     * Built after super(context) returns, so it uses the context already stored by BasePresenter.
     */
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<AssetDetailsBean>(context,
            new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            view.finishPull();
        }

        @Override
        public void onApiError(AssetDetailsBean bean) {
            // Flag 1 goes to onSuccess; any other flag passes bean.msg on, and that overload only
            // calls loadFailedDueToError.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(AssetDetailsBean baseResponseInfo) {
            investListBean = baseResponseInfo;
            view.setEmptyViewNoData();
            onInitSuccess();

        }

        @Override
        public void onNoNetwork() {
            super.onNoNetwork();
            view.loadFailedDueToNet();
        }

        public void onApiError(String msg) {
            view.loadFailedDueToError();
        }

        @Override
        public void onNetError(String msg) {
            super.onNetError(msg);
            view.loadFailedDueToError();
        }

        @Override
        public void onHttpError(String msg) {
            super.onHttpError(msg);
            view.loadFailedDueToError();
        }
    };

    /**
     * Shows both layouts first, then the asset list from the cached bean.
     */
    private void onInitSuccess() {
        view.showMoneyLayout();
        view.showBtnLayout();
        view.showData(getInvestMonthList());
    }

    /**
     * A null bean, null data or null asset list each give a new empty ArrayList, so showData never
     * receives null.
     */
    private List<AssetDetailsBean.DataEntity.AssetListEntity> getInvestMonthList() {
        List<AssetDetailsBean.DataEntity.AssetListEntity> list;
        if (investListBean != null && investListBean.getData() != null) {
            list = investListBean.getData().getAssetList();
            if(list == null) {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
    public interface View extends MvpView {
        void showPull();

        void finishPull();

        void setEmptyViewNoData();

        void loadFailedDueToNet();

        void loadFailedDueToError();

        void showData(List<AssetDetailsBean.DataEntity.AssetListEntity> list);

        void showMoneyLayout();

        void showBtnLayout();
    }
}
