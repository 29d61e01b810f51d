/*
 * Sends an identity check (ID number, real name, phone, verification code, type) through
 * SecurityCheckRepository and passes the returned session id to the attached view. The callback
 * treats a response whose flag is 1 as success and any other flag as a message to toast. onStart
 * and onFinish drive the view's loading state. setView must be called before submitSecurityCheck,
 * because every callback method dereferences view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.SessionResponseBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.SecurityCheckRepository;
import com.solnotor.utils.UIUtils;

public class SecurityCheckPresenter extends BasePresenter {

    public SecurityCheckPresenter(Context context) {
        super(context);
    }

    SecurityCheckView view;

    public void setView(SecurityCheckView view) {
        this.view = view;
    }

    /**
     * This is a field initializer, which runs after super(context) returns, so the inherited
     * context is already set when the callback and its error processor are built.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<SessionResponseBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(SessionResponseBean bean) {
            // A flag of 1 marks success. A bean with flag 0, for example, skips onSuccess and has
            // its msg shown as a toast.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onResponse(bean);
        }

        public void onSuccess(SessionResponseBean sessionResponseBean) {
            view.setSessionId(sessionResponseBean.getData().getSessionId());
        }

        @Override
        public void onResponse(SessionResponseBean response) {
            UIUtils.showToast(context, response.msg);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };

    public void submitSecurityCheck(String idNumber, String trueName, String phoneNumber, String vCode, int type) {
        // The int type is sent as a string, so type 2 goes out as "2". The request is kept in
        // currentRequest and registered through addRequest.
        currentRequest = new SecurityCheckRepository(context).setParams(idNumber, trueName, phoneNumber, vCode, type + "").sendRequest(callBack);
        addRequest(currentRequest);
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }


    public interface SecurityCheckView extends MvpView {
        void setSessionId(String sessionId);
    }
}
