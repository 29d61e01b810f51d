/*
 * Fetches the user's recent interest records by session id and shows them in a
 * LatestMonthInterestsPresenter.View. loadData cancels any earlier request, then sends and
 * registers a new one whose results go to one shared callback. A flag-1 response is cached, the
 * empty-data state is set, and then the money layout and the interest list are shown. No-network
 * failures use their own view state, and all other errors share loadFailedDueToError. setView must
 * come before loadData.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.LatestMonthInterestsBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.LatestMonthInterestsRepository;

import java.util.ArrayList;
import java.util.List;

public class LatestMonthInterestsPresenter extends BasePresenter {

  View view;
  LatestMonthInterestsBean investListBean;

  public LatestMonthInterestsPresenter(Context context) {
    super(context);
  }

  public void setView(View view) {
    this.view = view;
  }

  public void loadData() {
    // Keeps at most one request in currentRequest by cancelling the previous one.
    if (currentRequest != null) {
      currentRequest.cancel();
    }
    currentRequest = new LatestMonthInterestsRepository(context).setParams(
        LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
    addRequest(currentRequest);
  }

  private ResponseCallBack responseCallBack = new BaseResponseCallBack<LatestMonthInterestsBean>(
      context,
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
    public void onApiError(LatestMonthInterestsBean bean) {
        // Flag 1 is treated as success on the API-error path; any other flag reports an error.
        if (bean.flag == 1) {
            onSuccess(bean);
            return;
        }
        onApiError(bean.msg);
    }

    public void onSuccess(LatestMonthInterestsBean baseResponseInfo) {
      investListBean = baseResponseInfo;
      // The empty-data state is set first, so a zero-length interest list shows as no data.
      view.setEmptyViewNoData();
      onInitSuccess();
    }

    @Override
    public void onNoNetwork() {
      super.onNoNetwork();
      // Only a missing network uses the net-specific failure state.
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
    view.showInvestList(getInvestList());
  }

  /**
   * Never returns null: it falls back to an empty list when the bean, its data or its interest
   * list is missing.
   */
  private List<LatestMonthInterestsBean.DataEntity.InterestListEntity> getInvestList() {
    List<LatestMonthInterestsBean.DataEntity.InterestListEntity> list;
    if (investListBean != null && investListBean.getData() != null) {
      list = investListBean.getData().getInterestList();
      if (list == null) {
        list = new ArrayList<>();
      }
    } else {
      list = new ArrayList<>();
    }
    return list;
  }

  /**
   * The view contract; finishPull is called when the callback finishes, and the other methods
   * report success or failure.
   */
  public interface View extends MvpView {

    void finishPull();

    void loadFailedDueToNet();

    void loadFailedDueToError();

    void setEmptyViewNoData();

    void showMoneyLayout();

    void showInvestList(List<LatestMonthInterestsBean.DataEntity.InterestListEntity> list);

    void showPull();

  }

}
