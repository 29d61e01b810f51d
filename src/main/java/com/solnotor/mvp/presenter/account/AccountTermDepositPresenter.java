/*
 * Fetches term-deposit data for the logged-in session and passes it to an AccountTermDepositView.
 * loadData builds the repository with the session id, sends the request with the shared callback
 * and registers it through addRequest. The callback hides loading on start, shows the bean on
 * success and dismisses progress on finish. setView must come first, since every callback step
 * uses view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountTermDepositBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountTermDepositRepository;
import com.solnotor.utils.UIUtils;

public class AccountTermDepositPresenter extends BasePresenter {

    public interface AccountTermDepositView extends MvpView {

        void showData(AccountTermDepositBean bean);
    }

    AccountTermDepositView view;

    public AccountTermDepositPresenter(Context context) {
        super(context);
    }

    public void setView(AccountTermDepositView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountTermDepositRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountTermDepositBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountTermDepositBean bean) {
            // An error response with flag 1 is still displayed through onSuccess; any other flag
            // shows only the server message as a toast.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountTermDepositBean bean) {
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
