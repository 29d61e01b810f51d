/*
 * Interface a view implements to receive a WheatInfoBean. It does not extend MvpView.
 */
package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.user.WheatInfoBean;

public interface WheatInfoPresenter$WheatInfoView {
    void showWheatInfo(WheatInfoBean wheatInfoBean);
}
