package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.account.IncreaseInterestBean;

public interface IncreaseInterestPresenter$IncreaseInterestView {
    void showResult(IncreaseInterestBean bean);
}
