/*
 * Looks up telephone info for a customer name and passes the raw BaseResponseInfo reply to a
 * GetTelephoneInfoView. requestTelephoneInfo sends the session id and the name through a
 * repository. The callback treats flag 1 as the result and hands the reply to the view unchanged.
 * Other flags go to the superclass, with network errors handled by a DialogNetErrorProcessor.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.GetTelephoneInfoRepository;

public class GetTelephoneInfoPresenter extends BasePresenter {
    GetTelephoneInfoView view;
    private ResponseCallBack<BaseResponseInfo> callBack=new BaseResponseCallBack<BaseResponseInfo>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(BaseResponseInfo wrapper) {

            // The view receives the whole response object and must read any data from it.
            view.showTelephoneInfo(wrapper);
        }

    };

    public GetTelephoneInfoPresenter(Context context) {
        super(context);
    }

    public void setView(GetTelephoneInfoView view) {
        this.view = view;
    }

    public void requestTelephoneInfo(String customerName){
        // The session id comes first and the customer name second, as the repository's parameters
        // expect.
        currentRequest=new GetTelephoneInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context),customerName).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    /**
     * The view interface does not extend MvpView, so the presenter uses only showTelephoneInfo.
     */
    public interface GetTelephoneInfoView {
        void showTelephoneInfo(BaseResponseInfo responseInfo);
    }
}
