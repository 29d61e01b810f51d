package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.view.MvpView;

public interface EditLoginPswPresenter$ChangeLoginPswMvpView extends MvpView {

    void onPasswordChanged();

    void showError(BaseResponseInfo errorInfo);
}
