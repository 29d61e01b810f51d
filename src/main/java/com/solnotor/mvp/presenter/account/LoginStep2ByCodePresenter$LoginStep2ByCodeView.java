package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public abstract interface LoginStep2ByCodePresenter$LoginStep2ByCodeView extends MvpView
{
  public abstract void onLoginSuccess();
}
