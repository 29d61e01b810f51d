package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.IncreaseInterestBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.IncreaseInterestRepository;
import com.solnotor.utils.UIUtils;

public class IncreaseInterestPresenter extends BasePresenter {

    IncreaseInterestPresenter$IncreaseInterestView view;

    public IncreaseInterestPresenter(Context context) {
        super(context);
    }

    public void increaseInterest(){
        currentRequest = new IncreaseInterestRepository(context).setParams(new String[]{LoginDataWarpper.getSessionId2(context)}).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(IncreaseInterestPresenter$IncreaseInterestView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<IncreaseInterestBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void onApiError(BaseResponseInfo errorInfo) {
            UIUtils.showToast(context,errorInfo.msg);
        }

        @Override
        public void handleSuccess(IncreaseInterestBean info) {
            view.showResult(info);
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
