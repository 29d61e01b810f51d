package com.solnotor.mvp.presenter.account;

import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.view.MvpView;

public abstract interface IsHasBankCardPresenter$UserAccountInfoView extends MvpView
{
  public abstract void showBindResult( IsBindBankCardBean bean );
}
