package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.user.YuanBaoBean;
import com.solnotor.mvp.view.MvpView;

/**
 * Receives the YuanBao reward when the request succeeds.
 */
public interface YuanBaoRewardPresenter$GetRewardView extends MvpView {
    void showYuanBao(YuanBaoBean yuanBaoBean);
}
