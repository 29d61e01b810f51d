/*
 * Presenter for logging in with a mobile number and password. login keeps both values for the
 * callback, sends the number with an MD5 hash of the password through LoginStep2Repository, and
 * registers the request. Only the callback writes and reads loginStartTime, which it uses to time
 * the request.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.LoginStep2Repository;
import com.solnotor.utils.MD5Util;
import com.solnotor.mvp.view.MvpView;

public class LoginStep2Presenter extends BasePresenter {

    String mobileNumber;
    String password;

    LoginStep2View view;
    long loginStartTime;

    private ResponseCallBack responseCallBack = new LoginStep2Presenter$1(this, context);

    public LoginStep2Presenter(Context context) {
        super(context);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public void setView(LoginStep2View view) {
        this.view = view;
    }


    public void login(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        currentRequest = new LoginStep2Repository(context).setParams(mobileNumber, MD5Util.md5(password)).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    public abstract interface LoginStep2View extends MvpView
    {
      public abstract void onLoginSuccess();
    }
}
