/*
 * Shows bank limit explanations split into a first-recharge list and a quick-recharge list,
 * switched by the view's selection. loadData cancels any request in flight and reads the
 * explanation passed in the launching intent under "data", unwrapped with Parceler; it fetches
 * nothing from the network. onInitSuccess refills both lists and shows the one matching
 * isFirstSelected. onCheckedChanged later switches between the lists without reloading.
 */
package com.solnotor.mvp.presenter.pay;

import android.app.Activity;
import android.content.Context;

import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LimitDescriptionPresenter extends BasePresenter {

    View view;

    AssetDetailsBean investListBean;

    /**
     * Both lists are cleared and refilled in place, so the view always receives the same list
     * objects.
     */
    List<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> firstBanks =  new ArrayList<>();

    List<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> notFirstBanks = new ArrayList<>();

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<AssetDetailsBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(AssetDetailsBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(AssetDetailsBean baseResponseInfo) {
            investListBean = baseResponseInfo;
            view.setEmptyViewNoData();
            onInitSuccess(null);
        }

        // Each error callback runs the base handling first and then tells the view why loading
        // failed: no network, or any other error.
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

    public LimitDescriptionPresenter(Context context) {
        super(context);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void loadData(Activity activity) {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity = Parcels.unwrap(activity.getIntent().getExtras().getParcelable("data"));
        // When the unwrapped entry is null, only the no-data empty view is set, and the lists keep
        // their previous contents.
        if(limitExplainEntity == null){
            view.setEmptyViewNoData();
        }else{
            onInitSuccess(limitExplainEntity);
        }
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onInitSuccess(InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity) {
        firstBanks.clear();
        // Entries are copied into this presenter's own lists, so later changes to the parcel's
        // lists do not alter what is shown.
        firstBanks.addAll(limitExplainEntity.getFirstRecharge());
        notFirstBanks.clear();
        notFirstBanks.addAll(limitExplainEntity.getQuickRecharge());

        if (view.isFirstSelected()) {
            view.showFirstData(firstBanks);
        } else {
            view.showNotFirstData(notFirstBanks);
        }
    }

    /**
     * Only swaps which stored list is shown; before loadData has filled them, it shows empty
     * lists.
     */
    public void onCheckedChanged(boolean isFirst) {
        if (isFirst) {
            view.showFirstData(firstBanks);
        } else {
            view.showNotFirstData(notFirstBanks);
        }

    }

    public interface View extends MvpView {
        void loadFailedDueToNet();
        void loadFailedDueToError();
        void setEmptyViewNoData();
        void showFirstData(List<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> firstBanks);
        void showNotFirstData(List<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> notFirstBanks);
        /**
         * Read once per load to choose which list is shown first.
         */
        boolean isFirstSelected();
    }
}
