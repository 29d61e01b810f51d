package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public abstract interface LogoutPresenter$LogoutView extends MvpView
{
  public abstract void onLogoutSuccess();
}
