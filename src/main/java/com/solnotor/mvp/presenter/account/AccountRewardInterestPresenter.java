/*
 * Loads the reward-interest summary for the session into an AccountRewardInterestView. That view
 * is the interface nested in this class, not the same-named one nested in the detail presenter.
 * loadData sends the session id and registers the request through addRequest. The shared callback
 * hides loading on start, shows data on success and dismisses progress on finish.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountRewardInterestBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountRewardInterestRepository;
import com.solnotor.utils.UIUtils;

public class AccountRewardInterestPresenter extends BasePresenter {

    public interface AccountRewardInterestView extends MvpView {

        void showData(AccountRewardInterestBean bean);
    }

    /**
     * This must be set through setView before loadData, because each callback method dereferences
     * it.
     */
    AccountRewardInterestView view;

    public AccountRewardInterestPresenter(Context context) {
        super(context);
    }

    public void setView(AccountRewardInterestView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountRewardInterestRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountRewardInterestBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountRewardInterestBean bean) {
            // Flag 1 is routed to onSuccess even though it arrives as an error; any other flag
            // only toasts bean.msg and leaves the view unchanged.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountRewardInterestBean bean) {
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
