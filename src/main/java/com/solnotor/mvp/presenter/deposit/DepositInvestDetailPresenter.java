/*
 * Fetches investment details of a given type for the logged-in session and hands them to a
 * DepositInvestView. loadInvestDetail sends the type together with the stored session id through
 * DepositInvestRepository and registers the request. The callback shows the bean when flag is 1
 * and toasts the msg otherwise. onStart and onFinish are empty, so the view gets no loading or
 * completion signal from this presenter.
 */
package com.solnotor.mvp.presenter.deposit;

import android.content.Context;

import com.solnotor.mvp.model.deposit.DepositInvestBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.deposit.DepositInvestRepository;
import com.solnotor.utils.UIUtils;

public class DepositInvestDetailPresenter extends BasePresenter {
    public DepositInvestDetailPresenter(Context context) {
        super(context);
    }

    DepositInvestView view;

    public void setView(DepositInvestView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<DepositInvestBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(DepositInvestBean bean) {
            // With flag 1 the view gets showInvest. Any other flag leaves the view untouched and
            // the only feedback is the toast of msg.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onResponse(bean);
        }

        public void onSuccess(DepositInvestBean depositInvestBean) {
            view.showInvest(depositInvestBean);
        }

        @Override
        public void onResponse(DepositInvestBean response) {
            UIUtils.showToast(context, response.msg);
        }

        @Override
        public void onFinish() {
        }
    };

    public void loadInvestDetail(String type) {
        // The type string is passed unchanged, ahead of the session id, following setParams(type,
        // sessionId).
        currentRequest = new DepositInvestRepository(context).setParams(type, LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface DepositInvestView {
        void showInvest(DepositInvestBean depositInvestBean);
    }
}
