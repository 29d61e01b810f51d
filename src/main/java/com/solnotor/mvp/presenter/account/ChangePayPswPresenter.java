/*
 * Changes the pay password, using the session id stored in LoginDataWarpper plus the old and new
 * passwords. The callback sends a flag 1 reply to showSuccess and any other flag to showFailure.
 * It calls the MvpView hooks around the request: hideLoading at start and dismissProgress at
 * finish. Network errors go to a DialogNetErrorProcessor. The view must be set before the request
 * starts, because onStart already calls it.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.ChangePayPswRepository;
import com.solnotor.mvp.view.MvpView;

public class ChangePayPswPresenter extends BasePresenter {

    ChangePayPswView view;

    public ChangePayPswPresenter(Context context) {
        super(context);
    }

    public void setView(ChangePayPswView view) {
        this.view = view;
    }

    public void changePayPassword(String oldPsw, String newPsw) {
        // Both passwords are sent exactly as given. Unlike the login presenter, nothing is hashed
        // here.
        currentRequest = new ChangePayPswRepository(context).setParams(LoginDataWarpper.getSessionId(context), oldPsw, newPsw).sendRequest(callBack);
        addRequest(currentRequest);
    }

    /**
     * The typed ResponseCallBack<UserDataBean> means onApiError and handleSuccess receive the
     * parsed UserDataBean directly.
     */
    private ResponseCallBack<UserDataBean> callBack = new BaseResponseCallBack<UserDataBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(UserDataBean bean) {
            // Flag 1 counts as success even on this path. Other flags pass the same bean to
            // showFailure, so the view can read its fields.
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            view.showFailure(bean);
        }

        public void handleSuccess(UserDataBean info) {
            view.showSuccess(info);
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

    public interface ChangePayPswView extends MvpView {

        void showSuccess(UserDataBean userData);

        void showFailure(UserDataBean userData);
    }
}
