/*
 * Loads the logged-in user's account balance, sending only the session id, and passes the
 * AccountBalanceBean to an AccountBalanceView. In onApiError, a reply with flag 1 reaches the view
 * through handleSuccess. Any other flag only shows a toast of msg.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountBalanceBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AccountBalanceRepository;
import com.solnotor.utils.UIUtils;

public class AccountBalancePresenter extends BasePresenter {
    /**
     * This is a field initializer, which Java runs after the BasePresenter constructor returns, so
     * context here is whatever super(context) stored.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<AccountBalanceBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        public void handleSuccess(AccountBalanceBean o) {
            view.showAccountBalance(o);
        }

        @Override
        public void onApiError(AccountBalanceBean o) {
            // Only flag 1 reaches handleSuccess; for any other value the view is never told and
            // the user sees just the toast.
            if (o.flag == 1) {
                handleSuccess(o);
                return;
            }
            showMessage(o);
        }

        @Override
        public void onFinish() {
        }

        public void showMessage(AccountBalanceBean o) {
            UIUtils.showToast(context, o.msg);
        }
    };

    public AccountBalancePresenter(Context context) {
        super(context);
    }

    public void requestAccountBalance() {
        currentRequest = new AccountBalanceRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AccountBalanceView extends MvpView {
        void showAccountBalance(AccountBalanceBean accountInfo);
    }

    AccountBalanceView view;

    /**
     * Must come before the first reply, because handleSuccess dereferences view directly.
     */
    public void setView(AccountBalanceView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
