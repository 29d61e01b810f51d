package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.view.MvpView;

/**
 * Receives the invest order id when the request succeeds.
 */
public interface ProductContractPresenter$ProductContractView extends MvpView {
    void showInvestOrderId(InvestOrderIdBean investOrderIdBean);
}
