/*
 * Fetches yesterday's income for the current login session and shows the YesterdayInComeBean
 * through a YesterdayInComeView. Callers set the view and then call fetchYesterdayInCome. One
 * callback, built when the presenter is created, handles every reply through the view field.
 * getCallBack returns that same callback.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.YesterdayInComeRepository;
import com.solnotor.mvp.model.user.YesterdayInComeBean;
import com.solnotor.mvp.view.MvpView;

public class YesterdayInComePresenter extends BasePresenter {
    /**
     * Package-private so the callback in this package can call showYesterdayInCome. It is null
     * until setView is called.
     */
    YesterdayInComeView view;

    /**
     * Field initializers run after super(context), so this uses the context prepared by
     * BasePresenter. It is shared across requests.
     */
    private ResponseCallBack callBack = new YesterdayInComePresenter$1(this, context, new DialogNetErrorProcessor(context));

    public YesterdayInComePresenter(Context context) {
        super(context);
    }


    public void fetchYesterdayInCome() {
        // The session id is wrapped in a one-element array. The request is kept in currentRequest
        // and also passed to addRequest.
        currentRequest = new YesterdayInComeRepository(context).setParams(new String[]{LoginDataWarpper.getSessionId(context)}).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(YesterdayInComeView view) {
        this.view = view;
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface YesterdayInComeView extends MvpView {
        void showYesterdayInCome(YesterdayInComeBean yesterdayInComeBean);
    }
}
