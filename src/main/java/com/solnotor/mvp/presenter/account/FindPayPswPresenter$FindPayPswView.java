package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public interface FindPayPswPresenter$FindPayPswView extends MvpView {

    void onFindSuccess();
}
