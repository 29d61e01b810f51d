package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.view.MvpView;

public abstract interface RegistePresenter$RegisteView extends MvpView
{
  public abstract void onRegisterSuccess();
}
