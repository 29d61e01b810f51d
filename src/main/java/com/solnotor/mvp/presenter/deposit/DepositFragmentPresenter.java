/*
 * Loads deposit data for the logged-in session and hands it to a DepositFragmentView. loadDeposit
 * reads the stored session id from LoginDataWarpper, sends DepositFragmentRepository with the
 * shared callback and records the request. The callback shows the bean when flag is 1, toasts its
 * msg otherwise, and calls onLoadComplete from onFinish. setView has to run before loadDeposit,
 * since the callbacks use view.
 */
package com.solnotor.mvp.presenter.deposit;

import android.content.Context;

import com.solnotor.mvp.model.deposit.DepositFragmentBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.deposit.DepositFragmentRepository;
import com.solnotor.utils.UIUtils;

public class DepositFragmentPresenter extends BasePresenter {

    public DepositFragmentPresenter(Context context) {
        super(context);
    }

    DepositFragmentView view;

    private ResponseCallBack callBack = new BaseResponseCallBack<DepositFragmentBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(DepositFragmentBean bean) {
            // A bean with flag 1 goes to showDeposit. Any other value, e.g. 0, only produces a
            // toast of msg, so the view receives no data, and onLoadComplete from onFinish is its
            // cue to stop waiting.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onResponse(bean);
        }

        public void onSuccess(DepositFragmentBean depositFragmentBean) {
            view.showDeposit(depositFragmentBean);
        }

        @Override
        public void onResponse(DepositFragmentBean response) {
            UIUtils.showToast(context, response.msg);
        }

        @Override
        public void onFinish() {
            view.onLoadComplete();
        }
    };

    public void loadDeposit() {
        currentRequest = new DepositFragmentRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(DepositFragmentView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    /**
     * This interface does not extend MvpView, so the presenter uses only these two methods on its
     * view.
     */
    public interface DepositFragmentView {
        void onLoadComplete();

        void showDeposit(DepositFragmentBean depositFragmentBean);
    }
}
