package com.solnotor.mvp.presenter.account;

import android.widget.TextView;

import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.mvp.view.MvpView;

public abstract interface LoginStep2GetCodePresenter$LoginStep2GetCodeView extends MvpView
{
  public abstract void showCodeSent( LoginCodeBean bean );

  public abstract TextView getCodeButton();
}
