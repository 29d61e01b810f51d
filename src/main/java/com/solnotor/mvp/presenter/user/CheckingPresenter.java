/*
 * Fetches the user's asset detail list and hands it to a CheckingView. loadData cancels any
 * earlier request, sends a new one keyed by the session id with a fixed "3" argument, and passes
 * it to addRequest. A flag-1 response is cached and displayed, and no-network failures are
 * reported apart from every other error. setView must come before loadData, because the callback
 * calls the view without a null check.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.CheckingRepository;

import java.util.ArrayList;
import java.util.List;

public class CheckingPresenter extends BasePresenter {

  CheckingView view;
  AssetDetailsBean investListBean;

  public CheckingPresenter(Context context) {
    super(context);
  }

  public void setView(CheckingView view) {
    this.view = view;
  }

  public void loadData() {
    // Only the newest request is kept in currentRequest; any earlier one is cancelled first.
    if (currentRequest != null) {
      currentRequest.cancel();
    }
    currentRequest = new CheckingRepository(context).setParams(
        LoginDataWarpper.getSessionId(context),"3").sendRequest(responseCallBack);
    addRequest(currentRequest);
  }

  private ResponseCallBack responseCallBack = new BaseResponseCallBack<AssetDetailsBean>(context,
      new DialogNetErrorProcessor(
          context)) {
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
      view.finishPull();
    }

    @Override
    public void onApiError(AssetDetailsBean bean) {
        // Flag 1 counts as success even on the API-error path; any other flag reports a load
        // error.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        onApiError(bean.msg);
    }

    public void onSuccess(AssetDetailsBean baseResponseInfo) {
      investListBean = baseResponseInfo;
      // The empty-view state is set before the data, so an empty list shows as no data instead of
      // as a failure.
      view.setEmptyViewNoData();
      onInitSuccess();
    }

    @Override
    public void onNoNetwork() {
      super.onNoNetwork();
      // Only the no-network case uses the net-specific view state; API, network and HTTP errors
      // all call loadFailedDueToError.
      view.loadFailedDueToNet();
    }

    public void onApiError(String msg) {
      view.loadFailedDueToError();
    }

    @Override
    public void onNetError(String msg) {
      super.onNetError(msg);
      view.loadFailedDueToError();
    }

    @Override
    public void onHttpError(String msg) {
      super.onHttpError(msg);
      view.loadFailedDueToError();
    }
  };

  @Override
  protected ResponseCallBack getCallBack() {
    return responseCallBack;
  }

  private void onInitSuccess() {
    view.showMoneyLayout();
    view.showBtnLayout();
    view.showData(getInvestMonthList());
  }

  /**
   * Never returns null: it gives an empty list when the bean, its data or its asset list is
   * missing, so showData always gets a list.
   */
  private List<AssetDetailsBean.DataEntity.AssetListEntity> getInvestMonthList() {
    List<AssetDetailsBean.DataEntity.AssetListEntity> list;
    if (investListBean != null && investListBean.getData() != null) {
      list = investListBean.getData().getAssetList();
      if (list == null) {
        list = new ArrayList<>();
      }
    } else {
      list = new ArrayList<>();
    }
    return list;
  }

  public interface CheckingView extends MvpView {

    void finishPull();

    void loadFailedDueToNet();

    void loadFailedDueToError();

    void setEmptyViewNoData();

    void showMoneyLayout();

    void showBtnLayout();

    void showData(List<AssetDetailsBean.DataEntity.AssetListEntity> list);

    void showPull();

  }

}
