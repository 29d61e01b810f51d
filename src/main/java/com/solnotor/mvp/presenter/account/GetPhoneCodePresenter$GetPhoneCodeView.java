package com.solnotor.mvp.presenter.account;

import android.widget.TextView;

import com.solnotor.mvp.view.MvpView;

public interface GetPhoneCodePresenter$GetPhoneCodeView extends MvpView {

    void setSessionId2(String sessionId2);

    TextView getCodeButton();
}
