/*
 * Handles replies to ProductContractPresenter's contract request and passes an InvestOrderIdBean
 * to the presenter's view. A response with flag 1 is treated as a result: onApiError sends it to
 * onSuccess, which casts it and calls handleInvestOrderId. Other flags fall through to the
 * inherited error handling. The start and finish hooks are empty.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;

class ProductContractPresenter$1 extends BaseResponseCallBack {
    /**
     * Back-reference used to reach presenter.view when a result arrives.
     */
    final ProductContractPresenter presenter;

    ProductContractPresenter$1(ProductContractPresenter productContractPresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = productContractPresenter;
    }

    @Override
    public void onStart() {
    }

    public void handleInvestOrderId(InvestOrderIdBean investOrderIdBean) {
        // Throws NullPointerException if no view has been set by the time the reply arrives.
        this.presenter.view.showInvestOrderId(investOrderIdBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo bean) {
        // Flag 1 is routed to onSuccess with the same object, so that object must be an
        // InvestOrderIdBean for the cast to succeed.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        super.onApiError(bean);
    }

    public void onSuccess(Object result) {
        handleInvestOrderId((InvestOrderIdBean) result);
    }
}
