package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.FindPayPswRepository;

public class FindPayPswPresenter extends BasePresenter {

    FindPayPswPresenter$FindPayPswView view;

    public FindPayPswPresenter(Context context) {
        super(context);
    }

    public void setView(FindPayPswPresenter$FindPayPswView view) {
        this.view = view;
    }

    public void findPayPassword(String sessionId2, String validateCode, String newPassword) {
        currentRequest = new FindPayPswRepository(context).setParams(sessionId2, validateCode, newPassword).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void handleSuccess(BaseResponseInfo info) {
            view.onFindSuccess();
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }
}
