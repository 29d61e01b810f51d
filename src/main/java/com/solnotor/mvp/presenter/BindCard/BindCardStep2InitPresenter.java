/*
 * Fetches the list of banks available for binding, sending the session id through
 * BankListInitRepository. A bean on the onApiError path is passed to the view's showBankList,
 * while a normal response only shows its msg as a toast. Start and finish are empty, so this
 * presenter drives no progress display.
 */
package com.solnotor.mvp.presenter.BindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.BankListBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.BankListInitRepository;
import com.solnotor.utils.UIUtils;

/**
 * <p>
 * 绑定银行卡 银行列表
 */

public class BindCardStep2InitPresenter extends BasePresenter {

    /**
     * setView must run first, because handleBankList calls this with no null check.
     */
    BindCardStep2View view;

    /**
     * Initialized after the base constructor has set context, which both the callback and its
     * error processor receive.
     */
    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                @Override
                public void onStart() {
                }

                public void handleBankList(BankListBean jsonObj) {
                    view.showBankList(jsonObj);
                }

                @Override
                public void onResponse(Object result) {
                    handleError((BankListBean) result);
                }

                @Override
                public void onFinish() {
                }

                public void handleError(BankListBean jsonObj) {
                    UIUtils.showToast(context, jsonObj.msg);
                }

                @Override
                public void onApiError(Object result) {
                    handleBankList((BankListBean) result);
                }
            };

    public BindCardStep2InitPresenter(Context context) {
        super(context);
    }


    /**
     * Stored only in currentRequest, so release cancels it and cancelAll does not. A second call
     * drops the reference to the first request.
     */
    public void loadBankList() {
        currentRequest = new BankListInitRepository(context).setParams(LoginDataWarpper
                .getSessionId
                        (context))
                .sendRequest(callback);
    }


    public void setView(BindCardStep2View view) {
        this.view = view;
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }



    public interface BindCardStep2View extends MvpView {
        public void showBankList(BankListBean jsonObj);
    }


}
