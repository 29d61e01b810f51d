/*
 * Sends a quick-pay purchase built from a PayElement and passes only the data part of a flag-1
 * reply to the view. Any other flag shows the server message as a toast. The view must be set
 * before quickPay, since start, finish and success all call it.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.SignAndPayBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.utils.UIUtils;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.QuickPayBuyRepository;

public class QuickPayBuyPresenter extends BasePresenter {
    QuickPayBuyView view;

    SignAndPayBean signAndPayBean;
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<SignAndPayBean>(context,new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
            // showLoading receives false, as in the first-recharge flow.
            view.showLoading(false);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(SignAndPayBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(SignAndPayBean baseResponseInfo) {
            signAndPayBean = baseResponseInfo;
            // The reply is stored before onQuickPaySuccess reads it, so these two lines must stay
            // in this order.
            onQuickPaySuccess();
        }
    };

    public QuickPayBuyPresenter(Context context) {
        super(context);
    }

    public void setView(QuickPayBuyView view) {
        this.view = view;
    }


    public void quickPay(PayElement payElement) {
        // Kept as currentRequest and also passed to addRequest.
        currentRequest = new QuickPayBuyRepository(context).setParams(payElement).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onQuickPaySuccess() {
        view.onQuickPaySuccess(signAndPayBean.getData());
    }

    public interface QuickPayBuyView extends MvpView{
        void onQuickPaySuccess(SignAndPayBean.DataEntity signAndPayBean);
    }
}
