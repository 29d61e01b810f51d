/*
 * Fetches wheat info for the current login session and passes the WheatInfoBean to a
 * WheatInfoPresenter$WheatInfoView. Call setView before fetchWheatInfo. The single callback,
 * created at construction, reads the view field for each reply. getCallBack returns that callback.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.WheatInfoRepository;

public class WheatInfoPresenter extends BasePresenter {
    /**
     * Package-private so the callback can read it. It is null until setView is called.
     */
    WheatInfoPresenter$WheatInfoView view;

    /**
     * Created after super(context) completes, using that context. The same callback is reused for
     * every fetch.
     */
    private ResponseCallBack callBack = new WheatInfoPresenter$1(this, context, new DialogNetErrorProcessor(context));


    public WheatInfoPresenter(Context context) {
        super(context);
    }


    public void fetchWheatInfo() {
        // The session id is set with setSessionId rather than setParams. The request is stored in
        // currentRequest and registered with addRequest.
        currentRequest = new WheatInfoRepository(context).setSessionId(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }


    public void setView(WheatInfoPresenter$WheatInfoView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }
}
