package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public abstract interface LoginStep2Presenter$LoginStep2View extends MvpView
{
  public abstract void onLoginSuccess();
}
