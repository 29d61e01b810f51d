/*
 * Requests the user's red-pack info with the session id and forwards the AccountGetUserRedPackInfo
 * to an AccountGetUserRedPackView. In onApiError, a reply with flag 1 goes to the view through
 * showRedPack. Every other flag falls back to the base class's onApiError.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountGetUserRedPackInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AccountGetUserRedPackRepository;

public class AccountGetUserRedPackPresenter extends BasePresenter {
    /**
     * A field initializer runs after super(context) returns, so the callback and its
     * DialogNetErrorProcessor see the context BasePresenter stored.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<AccountGetUserRedPackInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(AccountGetUserRedPackInfo bean) {
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            // Any flag other than 1 is left to BaseResponseCallBack's own onApiError, and
            // showRedPack is not called.
            super.onApiError(bean);
        }

        public void handleSuccess(AccountGetUserRedPackInfo o) {
            view.showRedPack(o);
        }

        @Override
        public void onFinish() {
        }
    };

    public AccountGetUserRedPackPresenter(Context context) {
        super(context);
    }

    /**
     * Each call builds a new repository and request, stores it in currentRequest and passes it to
     * addRequest.
     */
    public void requestRedPack() {
        currentRequest = new AccountGetUserRedPackRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AccountGetUserRedPackView extends MvpView {
        void showRedPack(AccountGetUserRedPackInfo accountInfo);
    }

    AccountGetUserRedPackView view;

    public void setView(AccountGetUserRedPackView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
