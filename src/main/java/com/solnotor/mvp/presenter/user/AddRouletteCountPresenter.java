/*
 * Asks the server, through StuActivityAddRouletteCountRepository, to add to the user's roulette
 * count and reports the plain BaseResponseInfo to an AddCount view. Only the session id is sent,
 * so every call sends the same parameters. The view hears of a result only through the flag-1
 * branch of onApiError.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.StuActivityAddRouletteCountRepository;

public class AddRouletteCountPresenter extends BasePresenter {
    /**
     * A field initializer runs after super(context), so the callback and DialogNetErrorProcessor
     * get the context BasePresenter stored.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            if (bean.flag == 1) {
                handleSuccess(bean);
                return;
            }
            // Other flags go to the base onApiError, and showAddCount is not called.
            super.onApiError(bean);
        }

        public void handleSuccess(BaseResponseInfo o) {
            view.showAddCount(o);
        }

        @Override
        public void onFinish() {
        }
    };

    public AddRouletteCountPresenter(Context context) {
        super(context);
    }

    public void requestAddRouletteCount() {
        currentRequest = new StuActivityAddRouletteCountRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AddCount extends MvpView {
        void showAddCount(BaseResponseInfo data);
    }

    AddCount view;

    /**
     * Needed before any reply, because handleSuccess calls view.showAddCount with no null check.
     */
    public void setView(AddCount view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
