/*
 * Presenter for the second login step, which uses a verification code. loginByCode keeps the
 * mobile number so the callback can write it into the saved login data. It then sends the number,
 * code and token through LoginStep2ByCodeRepository and registers the request with addRequest.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.LoginStep2ByCodeRepository;
import com.solnotor.mvp.view.MvpView;

public class LoginStep2ByCodePresenter extends BasePresenter {

    String mobileNumber;

    LoginStep2ByCodeView view;

    private ResponseCallBack responseCallBack = new LoginStep2ByCodePresenter$1(this, context);

    public LoginStep2ByCodePresenter(Context context) {
        super(context);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public void setView(LoginStep2ByCodeView view) {
        this.view = view;
    }


    public void loginByCode(String mobileNumber, String vCode, String token) {
        // This must be stored before sending, because onSuccess reads it when the response
        // arrives.
        this.mobileNumber = mobileNumber;
        currentRequest = new LoginStep2ByCodeRepository(context).setParams(mobileNumber, vCode, token).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    public abstract interface LoginStep2ByCodeView extends MvpView
    {
      public abstract void onLoginSuccess();
    }
}
