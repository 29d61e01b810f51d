/*
 * Loads the account screen's initial data for the session and keeps a JSON copy of it in
 * preferences. loadData sends the request with the session id. In the shared callback, a good
 * response is stored and then passed to showInit, and an error response without flag 1 goes to
 * showCached. setView must run before loadData, since each callback step calls view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountInitBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AccountFragmentInitRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;

public class AccountInitPresenter extends BasePresenter{

    public interface AccountInitView extends MvpView{
        void showInit(AccountInitBean bean);
        void showCached(AccountInitBean bean);
    }

    AccountInitView view;

    public AccountInitPresenter(Context context) {
        super(context);
    }

    public void setView(AccountInitView view) {
        this.view = view;
    }

    public void loadData() {
        currentRequest = new AccountFragmentInitRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<AccountInitBean>(context) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onResponse(AccountInitBean bean) {
            // The whole bean is serialised with the shared Gson instance and stored under the key
            // mAccountInitBean before the view sees it.
            PreferencesUtils.putString(context, "mAccountInitBean", GsonParseUtil.getGson().toJson(bean));
            view.showInit(bean);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(AccountInitBean bean) {
            // Flag 1 is handled as a normal response, so that bean is cached and shown too; other
            // flags fall through to onFailure.
            if (bean.flag == 1) {
                onResponse(bean);
                return;
            }
            onFailure(bean);
        }

        public void onFailure(AccountInitBean bean) {
            // The bean passed on here is the error response just received.
            view.showCached(bean);
        }
    };
}
