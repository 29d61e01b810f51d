/*
 * Sends a gold card purchase request with the stored session id and two values from the caller,
 * and passes each API reply to the view. callBack is one field that is given both to the
 * repository and to getCallBack. No error processor is passed, so the base callback's default
 * error handling applies.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.BuyGoldCardBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.BuyGoldCardRepository;

public class BuyGoldCardPresenter extends BasePresenter{

    BuyGoldCardView view;

    public BuyGoldCardPresenter(Context context) {
        super(context);
    }

    public void setView(BuyGoldCardView view) {
        this.view = view;
    }
    public void buyGoldCard(String param1,String param2) {
        currentRequest = new BuyGoldCardRepository(context).setParams(LoginDataWarpper.getSessionId(context),param1,param2).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BuyGoldCardBean>(context) {
        @Override
        public void onStart() {

        }

        // No flag is checked here. Every bean that reaches onApiError, whatever its flag, goes to
        // handleSuccess and on to showResult.
        @Override
        public void onApiError(BuyGoldCardBean info) {
            // The view tells success (flag 1) from a refusal itself.
            handleSuccess(info);
        }

        public void handleSuccess(BuyGoldCardBean info) {
            view.showResult(info);
        }

        @Override
        public void onFinish() {

        }

    };

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface BuyGoldCardView {
        void showResult(BuyGoldCardBean info);
    }
}
