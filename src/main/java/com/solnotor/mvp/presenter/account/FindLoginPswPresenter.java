/*
 * Resets the login password with a session id, a mobile number and a new password passed in by the
 * caller. findPassword keeps the number and password in fields for the callback. On success, if
 * the number matches the stored login number and a stored login bean exists, that bean's password
 * and number are overwritten before onFindSuccess. Failures show the server message as a toast.
 * hideLoading and dismissProgress frame the request.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.FindLoginPswRepository;
import com.solnotor.utils.UIUtils;
import com.solnotor.mvp.view.MvpView;

public class FindLoginPswPresenter extends BasePresenter {
    FindLoginPswView view;

    public FindLoginPswPresenter(Context context) {
        super(context);
    }

    public void setView(FindLoginPswView view) {
        this.view = view;
    }

    String mobileNumber;
    String password;

    public void findPassword(String sessionId2, String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        // The password is sent as given, with no MD5 hashing here.
        currentRequest = new FindLoginPswRepository(context).setParams(sessionId2, mobileNumber, password).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        public void handleSuccess(BaseResponseInfo info) {
            LoginBean loginBean = LoginDataWarpper.getLoginBean(context);
            String oldMobileNumber = LoginDataWarpper.getMobileNumber(context);
            // mobileNumber must not be null, because a null passed to findPassword makes equals
            // throw. The stored bean is touched only when the numbers match and getLoginBean
            // returned a bean.
            if (mobileNumber.equals(oldMobileNumber) && loginBean != null) {
                // The change is made on the bean object returned by getLoginBean, using the
                // unhashed password. This method does not call saveLoginBean.
                loginBean.getData().setPassword(password);
                loginBean.getData().setMobileNumber(mobileNumber);
            }
            view.onFindSuccess();
        }

        @Override
        public void onApiError(BaseResponseInfo info) {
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

    public interface FindLoginPswView extends MvpView {

        void onFindSuccess();
    }
}
