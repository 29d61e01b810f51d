/*
 * Handles replies to YuanBaoRewardPresenter's request and passes a YuanBaoBean to the view.
 * onApiError sends a response with flag 1 to onSuccess, which casts it and calls handleYuanBao.
 * Any other flag goes to the inherited error handling. onStart and onFinish are empty.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.YuanBaoBean;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;

class YuanBaoRewardPresenter$1 extends BaseResponseCallBack {
    /**
     * Back-reference used to reach presenter.view on delivery.
     */
    final YuanBaoRewardPresenter presenter;

    YuanBaoRewardPresenter$1(YuanBaoRewardPresenter yuanBaoRewardPresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = yuanBaoRewardPresenter;
    }

    @Override
    public void onStart() {
    }

    public void handleYuanBao(YuanBaoBean yuanBaoBean) {
        // Throws NullPointerException if setView was not called before the reply arrives.
        this.presenter.view.showYuanBao(yuanBaoBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo bean) {
        // The same response object goes to onSuccess, so it must be a YuanBaoBean for the cast to
        // succeed.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        super.onApiError(bean);
    }

    public void onSuccess(Object result) {
        handleYuanBao((YuanBaoBean) result);
    }
}
