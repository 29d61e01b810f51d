package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.CheckUserBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;

public class CheckUserLoginPresenter extends BasePresenter {

    CheckUserLoginPresenter$CheckUserLoginView view;

    public CheckUserLoginPresenter(Context context) {
        super(context);
    }

    public void setView(CheckUserLoginPresenter$CheckUserLoginView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<CheckUserBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void handleSuccess(CheckUserBean bean) {
            view.showResult(bean);
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
