/*
 * Requests contract data for one product and delivers an InvestOrderIdBean to a
 * ProductContractView. Call setView first, then fetchProductContract with a product id. The
 * request is sent with the shared callback, which reads the view field when the reply comes back.
 * getCallBack returns that callback, so BasePresenter and the requests use the same object.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.ProductContractPresenterRepository;
import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.view.MvpView;

public class ProductContractPresenter extends BasePresenter {
    /**
     * Package-private so the callback can read it. It is null until setView is called.
     */
    ProductContractView view;
    /**
     * Built during field initialization, after super(context) has run. It is created once and
     * reused for every fetch.
     */
    private ResponseCallBack callBack = new ProductContractPresenter$1(this, context, new DialogNetErrorProcessor(context));

    public ProductContractPresenter(Context context) {
        super(context);
    }

    public void setView(ProductContractView view) {
        this.view = view;
    }

    public void fetchProductContract(String productId) {
        // Parameters are sent in this order: session id first, then productId. The request is kept
        // in currentRequest and registered with addRequest.
        currentRequest = new ProductContractPresenterRepository(context).setParams(LoginDataWarpper.getSessionId(context), productId).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface ProductContractView extends MvpView {
        void showInvestOrderId(InvestOrderIdBean investOrderIdBean);
    }
}
