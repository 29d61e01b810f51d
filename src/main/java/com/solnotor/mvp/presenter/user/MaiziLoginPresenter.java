/*
 * Performs a login request with no parameters and passes the reply to a MaiziLoginView. login
 * sends the repository request directly, without setParams or a session id. The callback hands
 * flag 1 replies to the view and sends other flags to the superclass, with network errors shown
 * through a DialogNetErrorProcessor.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.MaiziLoginBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.MaiziLoginRepository;

public class MaiziLoginPresenter extends BasePresenter {
    MaiziLoginView view;
    private ResponseCallBack<MaiziLoginBean> callBack=new BaseResponseCallBack<MaiziLoginBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(MaiziLoginBean bean) {
            // Only flag 1 reaches showLogin; any other flag never calls the view.
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(MaiziLoginBean wrapper) {
            view.showLogin(wrapper);
        }


    };

    public MaiziLoginPresenter(Context context) {
        super(context);
    }
    public void login(){
        // No parameters are set before sendRequest, so the repository builds the request from what
        // it holds itself.
        currentRequest=new MaiziLoginRepository(context).sendRequest(callBack);
        addRequest(currentRequest);
    }
    public void setView(MaiziLoginView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface MaiziLoginView {
        void showLogin(MaiziLoginBean userLoginBean);
    }
}
