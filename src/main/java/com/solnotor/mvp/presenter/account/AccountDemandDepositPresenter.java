/*
 * Fetches demand-deposit data for the logged-in session and renders it on an
 * AccountDemandDepositView. loadData sends a request with the session id and a type string and
 * registers it through addRequest. The shared callback hides loading on start, clears and then
 * shows data on success, and dismisses progress on finish. setView must run first, since each
 * callback step calls view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;
import android.widget.Toast;

import com.solnotor.mvp.model.account.AccountDemandDepositBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountDemandDepositRepository;

public class AccountDemandDepositPresenter extends BasePresenter {

    public interface AccountDemandDepositView extends MvpView {

        void showData(AccountDemandDepositBean bean);

        void clearData();
    }

    AccountDemandDepositView view;

    public AccountDemandDepositPresenter(Context context) {
        super(context);
    }

    public void setView(AccountDemandDepositView view) {
        this.view = view;
    }

    public void loadData(String type) {
        currentRequest = new AccountDemandDepositRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context),type)
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    /**
     * Built in a field initializer, which runs after super(context) returns, so the inherited
     * context is already set here.
     */
    private ResponseCallBack callback = new BaseResponseCallBack<AccountDemandDepositBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        public void onSuccess(AccountDemandDepositBean bean) {
            view.clearData();
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(AccountDemandDepositBean info) {
            // An error response with flag 1 still counts as success and is routed to onSuccess;
            // any other flag only shows the server msg as a short toast.
            if (info.flag == 1) {
                onSuccess(info);
                return;
            }
            Toast.makeText(context,info.msg,Toast.LENGTH_SHORT).show();
        }
    };
}
