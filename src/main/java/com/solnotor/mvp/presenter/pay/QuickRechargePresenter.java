/*
 * Submits a quick-card recharge from a PayElement and reports the outcome to a View. A loading
 * indicator runs from onStart to onFinish, flags 1 and 2 go to showPayResult, and any other API
 * result goes to showMessage with the bean's msg. setView must come before requestRecharge,
 * because every callback uses view without a null check.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.NewPayResponseBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.QuickRechargeRepository;

/**
 * 快捷卡支付
 */
public class QuickRechargePresenter extends BasePresenter {

    public interface View extends MvpView {
        void showPayResult(NewPayResponseBean resp);
        void showMessage(String msg);
    }

    View view;
    private ResponseCallBack callBack = new BaseResponseCallBack<NewPayResponseBean>(context, new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
            // Paired with dismissProgress in onFinish, so the indicator stays up for the whole
            // request.
            view.showLoading(false);
        }

        public void onSuccess(NewPayResponseBean newPayResponseBean) {
            view.showPayResult(newPayResponseBean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(NewPayResponseBean newPayResponseBean) {
            // 2 (accepted, still processing) is a result the view shows like 1.
            if (newPayResponseBean.flag == 1 || newPayResponseBean.flag == 2) {
                onSuccess(newPayResponseBean);
                return;
            }
            // Example: flag 3 ends here and only the msg text is shown; the view never receives
            // the bean itself.
            onFailure(newPayResponseBean);
        }

        public void onFailure(NewPayResponseBean newPayResponseBean) {
            view.showMessage(newPayResponseBean.msg);
        }
    };

    public QuickRechargePresenter(Context context) {
        super(context);
    }

    public void requestRecharge(PayElement param) {
        // currentRequest is replaced on each call, each handle also goes to addRequest, and all of
        // them share the one callBack.
        currentRequest = new QuickRechargeRepository(context)
                .setPayElement(param)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
