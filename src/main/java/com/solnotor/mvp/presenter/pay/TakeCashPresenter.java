/*
 * Submits a withdrawal built from a PayElement and reports the result to a WithDrawalView, showing
 * progress between onStart and onFinish. A flag-1 reply both broadcasts a TakeCashSuccessEvent on
 * the default EventBus and calls showSuccess. Any other API result calls showFailure with the
 * whole response. setView must come before requestTakeCash, because the callbacks use view without
 * a null check.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.eventbus.TakeCashSuccessEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.TakeCashRepository;

import de.greenrobot.event.EventBus;

/**
 * 提现
 */
public class TakeCashPresenter extends BasePresenter {

    public interface WithDrawalView extends MvpView {

        void showSuccess(BaseResponseInfo resp);
        void showFailure(BaseResponseInfo resp);

    }

    WithDrawalView view;
    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
            view.showLoading(false);
        }

        public void onSuccess(BaseResponseInfo baseResponseInfo) {
            // Posted before the view is told, and only on the flag-1 path, so a failed withdrawal
            // never raises the event.
            EventBus.getDefault().post(new TakeCashSuccessEvent());
            view.showSuccess(baseResponseInfo);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(BaseResponseInfo baseResponseInfo) {
            if (baseResponseInfo.flag == 1) {
                onSuccess(baseResponseInfo);
                return;
            }
            onFailure(baseResponseInfo);
        }

        public void onFailure(BaseResponseInfo baseResponseInfo) {
            // Unlike the quick-recharge presenter, this passes the view the full response, so it
            // can read flag as well as msg.
            view.showFailure(baseResponseInfo);
        }
    };

    public TakeCashPresenter(Context context) {
        super(context);
    }

    public void requestTakeCash(PayElement param) {
        currentRequest = new TakeCashRepository(context)
                .setPayElement(param)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(WithDrawalView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
