package com.solnotor.mvp.presenter.account;

public interface AutoLoginByNonoPresenter$AutoLoginByNonoView {

    void onLoginSuccess();
}
