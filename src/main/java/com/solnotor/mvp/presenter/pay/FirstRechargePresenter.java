/*
 * Sends a first-recharge payment built from a PayElement and, on a flag-1 reply, hands the whole
 * response to the view to open the trading details. Any other flag shows the server message as a
 * toast. Network failures go to the DialogNetErrorProcessor given to the base callback.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.PayResponseBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.utils.UIUtils;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.FirstRechargeRepository;

public class FirstRechargePresenter extends BasePresenter {
    View signAndPayView;

    PayResponseBean signAndPayBean;
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<PayResponseBean>(context,new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
            // showLoading is called with false here, whereas the index and order screens pass
            // true.
            signAndPayView.showLoading(false);
        }

        @Override
        public void onFinish() {
            signAndPayView.dismissProgress();
        }

        @Override
        public void onApiError(PayResponseBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(PayResponseBean baseResponseInfo) {
            signAndPayBean = baseResponseInfo;
            onSignAndPaySuccess();
        }
    };

    public FirstRechargePresenter(Context context) {
        super(context);
    }

    public void setSignAndPayView(View signAndPayView) {
        this.signAndPayView = signAndPayView;
    }


    /**
     * setSignAndPayView must be called first, because start, finish and success all use the view.
     */
    public void pay(PayElement payElement) {
        currentRequest = new FirstRechargeRepository(context).setParams(payElement).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onSignAndPaySuccess() {
        // The full response is passed on, not only its data part.
        signAndPayView.goToTradingDetailActivity(signAndPayBean);
    }

    public interface View extends MvpView {
        void goToTradingDetailActivity(PayResponseBean signAndPayBean);
        void finishActivity();
    }
}
