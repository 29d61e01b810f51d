/*
 * Handles replies to YesterdayInComePresenter's request and passes a YesterdayInComeBean to the
 * presenter's view. onApiError sends a response with flag 1 to onSuccess, which casts it and calls
 * handleYesterdayInCome. Other flags go to the inherited onApiError. The start and finish hooks do
 * nothing.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.YesterdayInComeBean;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;

class YesterdayInComePresenter$1 extends BaseResponseCallBack {
    /**
     * Kept so presenter.view can be reached when a result arrives.
     */
    final YesterdayInComePresenter presenter;

    YesterdayInComePresenter$1(YesterdayInComePresenter yesterdayInComePresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = yesterdayInComePresenter;
    }

    @Override
    public void onStart() {
    }

    public void handleYesterdayInCome(YesterdayInComeBean yesterdayInComeBean) {
        // presenter.view is read when the reply arrives, so a missing setView call leads to
        // NullPointerException.
        this.presenter.view.showYesterdayInCome(yesterdayInComeBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo bean) {
        // The response is passed to onSuccess as is, so the cast there requires it to be a
        // YesterdayInComeBean.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        super.onApiError(bean);
    }

    public void onSuccess(Object result) {
        handleYesterdayInCome((YesterdayInComeBean) result);
    }
}
