package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public interface FindLoginPswPresenter$FindLoginPswView extends MvpView {

    void onFindSuccess();
}
