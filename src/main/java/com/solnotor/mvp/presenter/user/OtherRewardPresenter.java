/*
 * Fetches other-reward data for the current login session and shows the resulting RedPacketBean
 * through an OtherRewardView. Callers first call setView and then fetchOtherReward. One callback,
 * created when the presenter is built, handles every reply and calls back into the view field.
 * getCallBack returns that same instance to BasePresenter.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.OtherRewardRepository;
import com.solnotor.mvp.model.user.RedPacketBean;
import com.solnotor.mvp.view.MvpView;

public class OtherRewardPresenter extends BasePresenter {
    /**
     * Package-private so the callback in this package can call showRedPacket. It stays null until
     * setView is called.
     */
    OtherRewardView view;
    /**
     * Field initializers run after super(context) returns, so context holds whatever
     * BasePresenter's constructor left there. This single callback serves every request.
     */
    private ResponseCallBack callBack = new OtherRewardPresenter$1(this, context, new DialogNetErrorProcessor(context));

    public OtherRewardPresenter(Context context) {
        super(context);
    }

    public void fetchOtherReward() {
        // The session id is passed as a one-element array. The request is stored in currentRequest
        // and also passed to addRequest.
        currentRequest = new OtherRewardRepository(context).setParams(new String[]{LoginDataWarpper.getSessionId(context)}).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(OtherRewardView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface OtherRewardView extends MvpView {
        void showRedPacket(RedPacketBean redPacketBean);
    }
}
