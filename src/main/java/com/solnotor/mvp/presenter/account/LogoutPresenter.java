package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.LogoutRepository;

public class LogoutPresenter extends BasePresenter {

    LogoutPresenter$LogoutView view;
    private ResponseCallBack responseCallBack = new LogoutPresenter$1(this, context);

    public LogoutPresenter(Context context) {
        super(context);
    }

    public void logout() {
        currentRequest = new LogoutRepository(context).setParams(LoginDataWarpper.getSessionId2(context)).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }


    public void setView(LogoutPresenter$LogoutView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }
}
