/*
 * Handles the reply to WheatInfoPresenter's request and passes a WheatInfoBean to the view.
 * onApiError sends a response with flag 1 to onSuccess, which casts it and calls handleWheatInfo.
 * Other flags go to the inherited onApiError. onStart and onFinish are empty.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.WheatInfoBean;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;

class WheatInfoPresenter$1 extends BaseResponseCallBack {
    /**
     * Owning presenter, kept so its view can be reached on delivery.
     */
    final WheatInfoPresenter presenter;

    WheatInfoPresenter$1(WheatInfoPresenter wheatInfoPresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = wheatInfoPresenter;
    }

    @Override
    public void onStart() {
    }

    public void handleWheatInfo(WheatInfoBean financeInfoBean) {
        // Needs presenter.view to be set before the reply arrives, or this throws
        // NullPointerException.
        this.presenter.view.showWheatInfo(financeInfoBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo bean) {
        // The response object is passed on unchanged, so it must be a WheatInfoBean for the cast
        // in onSuccess.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        super.onApiError(bean);
    }

    public void onSuccess(Object result) {
        handleWheatInfo((WheatInfoBean) result);
    }
}
