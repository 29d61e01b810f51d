/*
 * Loads total-income data for the session and renders it on an AccountTotalIncomeView. loadData
 * sends the session id and registers the request through addRequest. The shared callback hides
 * loading on start, clears and then shows data on success, and dismisses progress on finish.
 * setView must run before loadData, because each callback step dereferences view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountTotalIncomeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountTotalIncomeRepository;
import com.solnotor.utils.UIUtils;

public class AccountTotalIncomePresenter extends BasePresenter {

    public interface AccountTotalIncomeView extends MvpView {

        void showData(AccountTotalIncomeBean bean);

        /**
         * Called just before showData on each success, so the view can drop earlier content before
         * drawing the new bean.
         */
        void clearData();
    }

    AccountTotalIncomeView view;

    public AccountTotalIncomePresenter(Context context) {
        super(context);
    }

    public void setView(AccountTotalIncomeView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountTotalIncomeRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountTotalIncomeBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountTotalIncomeBean bean) {
            // Flag 1 still counts as success, so the view is cleared and refilled; other flags
            // toast bean.msg and leave the view as it was.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountTotalIncomeBean bean) {
            view.clearData();
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
