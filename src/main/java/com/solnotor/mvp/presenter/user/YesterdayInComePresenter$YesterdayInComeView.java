package com.solnotor.mvp.presenter.user;

import com.solnotor.mvp.model.user.YesterdayInComeBean;
import com.solnotor.mvp.view.MvpView;

/**
 * Receives yesterday's income when the request succeeds.
 */
public interface YesterdayInComePresenter$YesterdayInComeView extends MvpView {
    void showYesterdayInCome(YesterdayInComeBean yesterdayInComeBean);
}
