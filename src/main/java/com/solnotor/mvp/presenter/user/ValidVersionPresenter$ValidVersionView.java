/*
 * Interface a view implements to receive the ValidVersionBean through showValidVersion.
 */
package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.user.ValidVersionBean;
import com.solnotor.mvp.view.MvpView;

public interface ValidVersionPresenter$ValidVersionView extends MvpView {
    void showValidVersion(ValidVersionBean validVersionBean);
}
