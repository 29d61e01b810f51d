package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.account.BuyGoldCardBean;

public interface BuyGoldCardPresenter$BuyGoldCardView {
    void showResult(BuyGoldCardBean info);
}
