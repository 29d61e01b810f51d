/*
 * Receives replies to the red packet request made by OtherRewardPresenter and passes the result to
 * that presenter's view. onApiError sends a response whose flag equals 1 to onSuccess, which casts
 * it to RedPacketBean and calls handleRedPacket. Any other flag goes to the inherited onApiError.
 * onStart and onFinish do nothing.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.RedPacketBean;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;

class OtherRewardPresenter$1 extends BaseResponseCallBack {
    /**
     * Keeps the owning presenter so that its view field can be read when a reply arrives.
     */
    final OtherRewardPresenter presenter;

    OtherRewardPresenter$1(OtherRewardPresenter otherRewardPresenter, Context context, ErrorProcesor processor) {
        super(context, processor);
        this.presenter = otherRewardPresenter;
    }

    @Override
    public void onStart() {
    }

    public void handleRedPacket(RedPacketBean redPacketBean) {
        // presenter.view is read only when the reply arrives, so setView must be called before
        // then or this throws NullPointerException.
        this.presenter.view.showRedPacket(redPacketBean);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onApiError(BaseResponseInfo bean) {
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        super.onApiError(bean);
    }

    public void onSuccess(Object result) {
        // The cast works only if the runtime object is a RedPacketBean. When called from
        // onApiError, that object is the response itself.
        handleRedPacket((RedPacketBean) result);
    }
}
