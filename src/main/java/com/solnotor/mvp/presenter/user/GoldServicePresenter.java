/*
 * Sends a gold service request built from three description strings plus the session id, then
 * passes the reply to a GoldServiceView. The callback treats flag 1 as the result. Other flags go
 * to the superclass error handling, and the callback is built without a dialog error processor.
 * setView must be called before the reply arrives.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.GoldServiceBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.user.GoldServiceRepository;

public class GoldServicePresenter extends BasePresenter {
    GoldServiceView view;
    private ResponseCallBack<GoldServiceBean> callBack=new BaseResponseCallBack<GoldServiceBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(GoldServiceBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(GoldServiceBean wrapper) {
            view.showGoldService(wrapper);
        }
    };

    public GoldServicePresenter(Context context) {
        super(context);
    }
    public void setView(GoldServiceView view) {
        this.view = view;
    }
    public void requestGoldService(String toPayOrRate,String payExchangeDescription,String goldExchangeDescription){
        // The arguments are forwarded in the order session id, toPayOrRate,
        // payExchangeDescription, goldExchangeDescription; each call adds a new request.
        currentRequest=new GoldServiceRepository(context).setParams(LoginDataWarpper.getSessionId(context),toPayOrRate,payExchangeDescription,goldExchangeDescription).sendRequest(callBack);
        addRequest(currentRequest);
    }
    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface GoldServiceView {
        void showGoldService(GoldServiceBean goldServiceBean);
    }
}
