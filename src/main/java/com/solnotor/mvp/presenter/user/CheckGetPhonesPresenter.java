/*
 * Fetches the phones tied to the logged-in session and hands the reply to a CheckGetPhonesView.
 * loadPhones sends a request carrying the session id through a repository. The single callback
 * field receives the reply: a flag of 1 is treated as the result and goes to the view, and any
 * other flag goes to the inherited error handling. setView must be called before a reply arrives,
 * because the callback reads the view field directly.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CheckGetPhonesBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.CheckGetPhonesRepository;

public class CheckGetPhonesPresenter extends BasePresenter {
    CheckGetPhonesView view;
    /**
     * This initializer runs after the superclass constructor, so it sees the context that
     * constructor stored; network errors are routed to a DialogNetErrorProcessor.
     */
    private ResponseCallBack<CheckGetPhonesBean> callBack=new BaseResponseCallBack<CheckGetPhonesBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(CheckGetPhonesBean bean) {
            // A reply with flag 1 arrives through this path but counts as a result, and the early
            // return keeps it out of the superclass error handling.
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(CheckGetPhonesBean wrapper) {
            view.showPhones(wrapper);
        }
    };
    public CheckGetPhonesPresenter(Context context) {
        super(context);
    }

    public void loadPhones(){
        // The request is stored in currentRequest and also registered through addRequest; an
        // earlier request is not cancelled here.
        currentRequest=new CheckGetPhonesRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(CheckGetPhonesView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface CheckGetPhonesView extends MvpView {
        void showPhones(CheckGetPhonesBean checkGetPhonesBean);
    }
}
