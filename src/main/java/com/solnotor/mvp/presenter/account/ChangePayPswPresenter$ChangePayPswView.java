package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.view.MvpView;

public interface ChangePayPswPresenter$ChangePayPswView extends MvpView {

    void showSuccess(UserDataBean userData);

    void showFailure(UserDataBean userData);
}
