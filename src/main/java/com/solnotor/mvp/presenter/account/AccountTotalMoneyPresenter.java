/*
 * Fetches the account's total-money figures for the logged-in session and shows them on an
 * AccountTotalMoneyView. loadData sends the session id and registers the request through
 * addRequest. The shared callback hides loading on start, shows the bean on success and dismisses
 * progress on finish. The view has to be set before loadData, as each callback step calls it.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountTotalMoneyBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountTotalMoneyRepository;
import com.solnotor.utils.UIUtils;

public class AccountTotalMoneyPresenter extends BasePresenter {

    public interface AccountTotalMoneyView extends MvpView {

        void showData(AccountTotalMoneyBean bean);
    }

    AccountTotalMoneyView view;

    public AccountTotalMoneyPresenter(Context context) {
        super(context);
    }

    public void setView(AccountTotalMoneyView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountTotalMoneyRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountTotalMoneyBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountTotalMoneyBean bean) {
            // An error response with flag 1 is rendered like a success; any other flag only toasts
            // the server msg and does not touch the view.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountTotalMoneyBean bean) {
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
