package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.account.CheckUserBean;

public interface CheckUserLoginPresenter$CheckUserLoginView {
    void showResult(CheckUserBean bean);
}
