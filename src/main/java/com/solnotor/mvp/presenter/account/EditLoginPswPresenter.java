/*
 * Changes the login password, using the stored session id with the old and new passwords. The
 * callback maps a flag 1 reply to onPasswordChanged and any other flag to showError. It calls
 * hideLoading at start and dismissProgress at finish, and network errors go to a
 * DialogNetErrorProcessor. The view must be set before the request starts.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.ChangeLoginPswRepository;
import com.solnotor.mvp.view.MvpView;

public class EditLoginPswPresenter extends BasePresenter {

    ChangeLoginPswMvpView view;

    public EditLoginPswPresenter(Context context) {
        super(context);
    }

    public void setView(ChangeLoginPswMvpView view) {
        this.view = view;
    }

    String newPassword;

    public void changePassword(String oldPsw, String newPsw) {
        newPassword = newPsw;
        currentRequest = new ChangeLoginPswRepository(context).setParams(LoginDataWarpper.getSessionId(context), oldPsw, newPsw).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        // The reply contents are not read; the view is only told that the change went through.
        public void handleSuccess(BaseResponseInfo info) {
            view.onPasswordChanged();
        }

        @Override
        public void onApiError(BaseResponseInfo info) {
            // Flag 1 is treated as success on this error path. For any other flag the whole info
            // goes to showError, so the view chooses which message to show.
            if (info.flag == 1) {
                handleSuccess(info);
                return;
            }
            view.showError(info);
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

    public interface ChangeLoginPswMvpView extends MvpView {

        void onPasswordChanged();

        void showError(BaseResponseInfo errorInfo);
    }
}
