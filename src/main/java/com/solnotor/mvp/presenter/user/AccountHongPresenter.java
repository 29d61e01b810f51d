/*
 * Holds a callback that passes an AccountHongBaoBean to an AccountHongView when its flag is 1 and
 * otherwise defers to the base class's onApiError. No request is sent from this class. The
 * callback is reachable from outside only through getCallBack.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountHongBaoBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;

public class AccountHongPresenter extends BasePresenter {
    private ResponseCallBack callBack = new BaseResponseCallBack<AccountHongBaoBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(AccountHongBaoBean bean) {
            // Flag 1 is handled as success, so showHongBao runs. The view must already have been
            // set through setView, as there is no null check.
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleSuccess(AccountHongBaoBean o) {
            view.showHongBao(o);
        }

        @Override
        public void onFinish() {
        }
    };

    public AccountHongPresenter(Context context) {
        super(context);
    }

    public interface AccountHongView extends MvpView {
        void showHongBao(AccountHongBaoBean hongBaoBean);
    }

    AccountHongView view;

    public void setView(AccountHongView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
