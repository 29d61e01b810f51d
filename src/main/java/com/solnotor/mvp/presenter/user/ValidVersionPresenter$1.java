/*
 * Handles the reply to ValidVersionPresenter's version check. onApiError sends a response with
 * flag 1 to onSuccess, which casts it to ValidVersionBean and passes it to the view. Any other
 * flag only shows a toast of result.msg and does not call the inherited onApiError.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.user.ValidVersionBean;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;
import com.solnotor.utils.UIUtils;

class ValidVersionPresenter$1 extends BaseResponseCallBack {
    final ValidVersionPresenter presenter;

    ValidVersionPresenter$1(ValidVersionPresenter validVersionPresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = validVersionPresenter;
    }

    @Override
    public void onStart() {
    }

    /**
     * Reads presenter.view on arrival, so setView must come before the reply.
     */
    public void handleValidVersion(ValidVersionBean validVersionBean) {
        this.presenter.view.showValidVersion(validVersionBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo result) {
        if (result.flag == 1) {
            onSuccess(result);
            return;
        }
        // The inherited onApiError is skipped here, so the only reaction to a non-1 flag is this
        // toast.
        UIUtils.showToast(context, result.msg);
    }

    public void onSuccess(Object result) {
        handleValidVersion((ValidVersionBean) result);
    }
}
