/*
 * Handles the reply to a user login check. A flag 1 reply goes to the view's showResult, and any
 * other flag falls back to the base callback's onApiError. No method here sends a request; the
 * callback is reachable only through getCallBack.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.CheckUserBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;

public class CheckUserLoginPresenter extends BasePresenter {

    CheckUserLoginView view;

    public CheckUserLoginPresenter(Context context) {
        super(context);
    }

    public void setView(CheckUserLoginView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<CheckUserBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void onApiError(CheckUserBean bean) {
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            // Non-success replies never reach the view; BaseResponseCallBack's own onApiError
            // decides what happens to them.
            super.onApiError(bean);
        }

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

    public interface CheckUserLoginView {
        void showResult(CheckUserBean bean);
    }
}
