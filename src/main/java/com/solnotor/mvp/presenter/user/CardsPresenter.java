/*
 * Loads the user's cards of a given type for a CardsView. requestCards sends the session id and
 * type. On the flag-1 branch of onApiError, the view's loading state is dismissed and the
 * CardsBean is passed on. Other flags, and any bean through onResponse, only show a toast of msg,
 * so dismissLoading is not called on those paths.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CardsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.CardsRepository;
import com.solnotor.utils.UIUtils;

public class CardsPresenter extends BasePresenter {
    /**
     * A field initializer runs after super(context), so context is already the value BasePresenter
     * stored.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<CardsBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(CardsBean bean) {
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            showMessage(bean);
        }

        public void handleSuccess(CardsBean o) {
            // dismissLoading runs before showCards, so the loading indicator is cleared before the
            // cards are drawn.
            view.dismissLoading();
            view.showCards(o);
        }

        @Override
        public void onResponse(CardsBean o) {
            // Only shows msg as a toast; the view's loading state and card list stay as they were.
            showMessage(o);
        }

        @Override
        public void onFinish() {
        }

        public void showMessage(CardsBean o) {
            UIUtils.showToast(context, o.msg);
        }
    };

    public CardsPresenter(Context context) {
        super(context);
    }

    public interface CardsView extends MvpView {
        void showCards(CardsBean data);
        void dismissLoading();
    }

    CardsView view;

    /**
     * Needed before any reply, because handleSuccess calls both view methods with no null check.
     */
    public void setView(CardsView view) {
        this.view = view;
    }

    public void requestCards(String type) {
        currentRequest = new CardsRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), type)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
