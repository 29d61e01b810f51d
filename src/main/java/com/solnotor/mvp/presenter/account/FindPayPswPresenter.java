/*
 * Resets the pay password with a session id, a verification code and a new password, all supplied
 * by the caller. A flag 1 reply calls onFindSuccess, and any other flag shows the server message
 * as a toast. hideLoading and dismissProgress frame the request. No error processor is passed, so
 * network errors use the base callback's default handling.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.FindPayPswRepository;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.utils.UIUtils;

public class FindPayPswPresenter extends BasePresenter {

    FindPayPswView view;

    public FindPayPswPresenter(Context context) {
        super(context);
    }

    public void setView(FindPayPswView view) {
        this.view = view;
    }

    public void findPayPassword(String sessionId2, String validateCode, String newPassword) {
        // All three parameters are sent exactly as given. Unlike ChangePayPswPresenter, there is
        // no session lookup and no hashing.
        currentRequest = new FindPayPswRepository(context).setParams(sessionId2, validateCode, newPassword).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        public void handleSuccess(BaseResponseInfo info) {
            view.onFindSuccess();
        }

        @Override
        public void onApiError(BaseResponseInfo info) {
            // Only flag 1 reaches onFindSuccess; every other flag ends at the toast.
            if (info.flag == 1) {
                handleSuccess(info);
                return;
            }
            UIUtils.showToast(context, info.msg);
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

    public interface FindPayPswView extends MvpView {

        void onFindSuccess();
    }
}
