/*
 * Requests the account record for the logged-in session and passes it to an AccountRecordView.
 * loadData sends the request with the session id and registers it through addRequest. The shared
 * callback hides loading on start, shows the bean on success and dismisses progress on finish.
 * setView must be called before loadData, because every callback step dereferences view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountRecordRepository;
import com.solnotor.utils.UIUtils;

public class AccountRecordPresenter extends BasePresenter {

    public interface AccountRecordView extends MvpView {

        void showData(AccountRecordBean bean);
    }

    AccountRecordView view;

    public AccountRecordPresenter(Context context) {
        super(context);
    }

    public void setView(AccountRecordView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountRecordRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    /**
     * The inherited context is already set when this initializer runs, since field initializers
     * follow super(context).
     */
    private ResponseCallBack callback = new BaseResponseCallBack<AccountRecordBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(AccountRecordBean bean) {
            // An error response whose flag is 1 is shown as data; any other flag only shows the
            // server msg via UIUtils.showToast, and the view is not updated.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(AccountRecordBean bean) {
            view.showData(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
