/*
 * Fills a CounponsMvpView with coupon entries built in memory, with no network request. loadData
 * creates three CouponsBean objects, each with its own data object, and passes them to the view in
 * one replaceData call, so setView must come first.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CouponsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon list presenter. It sends no request, so getCallBack returns null.
 */
public class CounponsPresenter extends BasePresenter {

  CounponsMvpView view;

  public CounponsPresenter(Context context) {
    super(context);
  }

  @Override
  protected ResponseCallBack getCallBack() {
    return null;
  }

  public void setView(CounponsMvpView view) {
    this.view = view;
  }

  /**
   * The first entry keeps data defaults. The second sets takeCashAble 0 and hasUse 0. The third
   * sets hasUse 1 and takeCashAble 0.
   */
  public void loadData() {
    List<CouponsBean> list = new ArrayList<>();
    List<CouponsBean.data> datas = new ArrayList<>();
    CouponsBean couponsBean = new CouponsBean();
    couponsBean.data = new CouponsBean.data();
    list.add(couponsBean);
    CouponsBean couponsBean1 = new CouponsBean();
    couponsBean1.data = new CouponsBean.data();
    couponsBean1.data.setTakeCashAble(0);
    couponsBean1.data.setHasUse(0);
    list.add(couponsBean1);
    CouponsBean CouponsBean2 = new CouponsBean();
    CouponsBean2.data = new CouponsBean.data();
    CouponsBean2.data.setHasUse(1);
    CouponsBean2.data.setTakeCashAble(0);
    list.add(CouponsBean2);
    // The whole list replaces the view's contents in a single call.
    view.replaceData(list);
  }

  public void onTakeCash(List<CouponsBean> list) {

  }

  // 去投资
  public void onInvest(List<CouponsBean> list) {

  }

  public interface CounponsMvpView extends MvpView {
    void replaceData(List<CouponsBean> list);
  }
}
