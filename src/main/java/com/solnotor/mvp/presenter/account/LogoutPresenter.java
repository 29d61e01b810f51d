/*
 * Presenter that ends the server session. logout sends the stored session id through
 * LogoutRepository and registers the request. The result arrives in LogoutPresenter$1, so setView
 * must have been called first.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.LogoutRepository;
import com.solnotor.mvp.view.MvpView;

public class LogoutPresenter extends BasePresenter {

    LogoutView view;
    /**
     * This is created after super(context) returns, so it uses the context that BasePresenter set.
     */
    private ResponseCallBack responseCallBack = new LogoutPresenter$1(this, context);

    public LogoutPresenter(Context context) {
        super(context);
    }

    public void logout() {
        currentRequest = new LogoutRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }


    public void setView(LogoutView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public abstract interface LogoutView extends MvpView
    {
      public abstract void onLogoutSuccess();
    }
}
