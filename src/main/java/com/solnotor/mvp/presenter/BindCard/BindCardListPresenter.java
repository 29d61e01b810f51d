/*
 * Loads the user's card list for the bind-card screen and routes the single result type to one of
 * two view methods. loadBindCardList sends the session id with two caller-supplied keys through
 * InitBindCardListRepository. The callback shows loading on start and hides progress on finish. It
 * picks the view method by which callback path the response arrives on.
 */
package com.solnotor.mvp.presenter.BindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.InitBindCardListRepository;

/**
 * <p>
 * 绑定银行卡 银行卡列表
 */

public class BindCardListPresenter extends BasePresenter {


    /**
     * Must be set through setView before a request is sent, because every callback method calls it
     * without a null check.
     */
    BindCardListView view;

    /**
     * Built during field initialization, which runs after super(context) returns, so context is
     * already set here for both the callback and its error processor.
     */
    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                @Override
                public void onStart() {
                    view.showLoading(false);
                }

                public void handleBindCards(InitBindCardListBean jsonObj) {
                    view.showBindCards(jsonObj);
                }

                // A normal response goes to showUnbindCards, while onApiError below sends the same
                // bean type to showBindCards.
                @Override
                public void onResponse(Object result) {
                    handleUnbindCards((InitBindCardListBean) result);
                }

                @Override
                public void onFinish() {
                    view.dismissProgress();
                }

                public void handleUnbindCards(InitBindCardListBean jsonObj) {
                    view.showUnbindCards(jsonObj);
                }

                @Override
                public void onApiError(Object result) {
                    handleBindCards((InitBindCardListBean) result);
                }
            };

    public BindCardListPresenter(Context context) {
        super(context);
    }

    public void setView(BindCardListView view) {
        this.view = view;
    }


    /**
     * Replaces currentRequest but is not added to the list, so release cancels it and cancelAll
     * does not.
     */
    public void loadBindCardList(String randomKey1, String randomKey2) {
        currentRequest = new InitBindCardListRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), randomKey1, randomKey2)
                .sendRequest(callback);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    public interface BindCardListView extends MvpView {

        void showBindCards(InitBindCardListBean jsonObj);

        void showUnbindCards(InitBindCardListBean jsonObj);
    }
}
