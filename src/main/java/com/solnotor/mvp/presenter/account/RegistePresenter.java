/*
 * Presenter for creating an account. register remembers the mobile number and password for the
 * callback. It then sends them with the code, third-party user id, token and channel id through
 * RegisteRepository and registers the request.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.RegisteRepository;
import com.solnotor.mvp.view.MvpView;

public class RegistePresenter extends BasePresenter {

    String mobileNumber;

    String password;

    RegisteView view;
    private ResponseCallBack responseCallBack = new RegistePresenter$1(this, context);

    public RegistePresenter(Context context) {
        super(context);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public void setView(RegisteView view) {
        this.view = view;
    }


    public void register(String mobileNumber, String vCode, String password, String thirdUserId, String token, String optChannelId) {
        this.mobileNumber = mobileNumber;
        // The password is kept so that onSuccess can store its MD5 hash with the login data.
        this.password=password;
        currentRequest = new RegisteRepository(context).setParams(mobileNumber, vCode, password, thirdUserId, token, optChannelId).sendRequest(responseCallBack);
        addRequest(currentRequest);

    }

    public abstract interface RegisteView extends MvpView
    {
      public abstract void onRegisterSuccess();
    }
}
