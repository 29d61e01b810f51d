package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.user.RedPacketBean;
import com.solnotor.mvp.view.MvpView;

/**
 * Receives the red packet when the request succeeds.
 */
public interface OtherRewardPresenter$OtherRewardView extends MvpView {
    void showRedPacket(RedPacketBean redPacketBean);
}
