/*
 * Requests yuan bao reward data for a product and passes the YuanBaoBean to a GetRewardView. Call
 * setView first, then fetchYuanBaoReward with a product id. The shared callback reads the view
 * field when each reply arrives. getCallBack returns that same callback to BasePresenter.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.YuanBaoRewardRepository;
import com.solnotor.mvp.model.user.YuanBaoBean;
import com.solnotor.mvp.view.MvpView;

public class YuanBaoRewardPresenter extends BasePresenter {
    /**
     * Package-private so the callback can call showYuanBao. It is null until setView is called.
     */
    GetRewardView view;
    /**
     * Built after super(context) has run. It is the only callback and is used for every fetch.
     */
    private ResponseCallBack callBack = new YuanBaoRewardPresenter$1(this, context, new DialogNetErrorProcessor(context));

    public YuanBaoRewardPresenter(Context context) {
        super(context);
    }

    public void setView(GetRewardView view) {
        this.view = view;
    }

    public void fetchYuanBaoReward(String productId) {
        // Sends the session id first, then productId. The request is stored in currentRequest and
        // registered with addRequest.
        currentRequest = new YuanBaoRewardRepository(context).setParams(LoginDataWarpper.getSessionId(context), productId).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface GetRewardView extends MvpView {
        void showYuanBao(YuanBaoBean yuanBaoBean);
    }
}
