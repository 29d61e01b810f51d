/*
 * Fetches reward-interest detail for the current session and renders it on an
 * AccountRewardInterestView. The request carries only the session id. getCallBack exposes the same
 * callback that loadData hands to sendRequest, and that callback hides loading on start, shows
 * data on success and dismisses progress on finish. The view must be set before loadData, as each
 * callback step calls it.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountRewardInterestDetailBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountRewardInterestDetailRepository;
import com.solnotor.utils.UIUtils;

public class AccountRewardInterestDetailPresenter extends BasePresenter {

    public interface AccountRewardInterestView extends MvpView {

        void showData(AccountRewardInterestDetailBean bean);
    }

    AccountRewardInterestView view;

    public AccountRewardInterestDetailPresenter(Context context) {
        super(context);
    }

    public void setView(AccountRewardInterestView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountRewardInterestDetailRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountRewardInterestDetailBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountRewardInterestDetailBean bean) {
            // Flag 1 in an error response is treated as success, so showData still runs; otherwise
            // only the server msg is toasted and the view is left untouched.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountRewardInterestDetailBean bean) {
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
