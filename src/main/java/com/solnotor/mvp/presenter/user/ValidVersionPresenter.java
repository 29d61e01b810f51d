/*
 * Checks a client version for a given channel and reports the ValidVersionBean through a
 * ValidVersionPresenter$ValidVersionView. Call setView, then checkVersion. The shared callback
 * reads the view field when the reply arrives. getCallBack returns that same callback.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.ValidVersionRepository;

public class ValidVersionPresenter extends BasePresenter {
    /**
     * Package-private so the callback can reach it. It is null until setView is called.
     */
    ValidVersionPresenter$ValidVersionView view;
    private ResponseCallBack callBack = new ValidVersionPresenter$1(this, context, new DialogNetErrorProcessor(context));

    public ValidVersionPresenter(Context context) {
        super(context);
    }

    public void setView(ValidVersionPresenter$ValidVersionView view) {
        this.view = view;
    }

    public void checkVersion(String clientVersion, String channel) {
        // Sends clientVersion and then channel, without a session id. The request is stored in
        // currentRequest and passed to addRequest.
        currentRequest = new ValidVersionRepository(context).setParams(clientVersion, channel).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }
}
