/*
 * Loads the signed-in user's account summary, formats the amounts and pushes them into an
 * AccountInfoView, then posts a YesterdayInterestEvent on the default EventBus. Each of the three
 * load methods records a load mode in loadType and sends the same session-keyed request to one
 * shared callback. A response with flag 1 is cached in accountInfoBean, which the getter methods
 * read later. Each failure path resets loadType to 0. setView must come before any load, since the
 * loaders and the callback use the view directly. Between showLoading and release, a
 * LoginStep2SuccessEvent clears the view and triggers a reload.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.mvp.model.user.AccountInfoBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AccountInfoRepository;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

public class AccountPresenter extends BasePresenter {
  AccountInfoView accountDataView;
  /**
   * Last successful response; stays null until a response arrives and again after reset(), and
   * every getter below returns null in that state.
   */
  AccountInfoBean accountInfoBean;
  /**
   * Current load mode (0, 1 or 2, as the load methods note); it returns to 0 after a failure or
   * after a response whose data is null.
   */
  int loadType;

  public AccountPresenter(Context context) {
    super(context);
  }

  public void setView(AccountInfoView accountDataView) {
    this.accountDataView = accountDataView;
  }

  public void loadAccountData() {
    // 0 代表下拉刷新 1 代表进度框加载 2 代表分享之后刷新数据
    loadType = 0;
    // The session id from LoginDataWarpper is the only request parameter, and the result goes to
    // responseCallBack; this variant shows no progress dialog.
    currentRequest = new AccountInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
  }

  public void loadAccountDataPro() {
    // 0 代表下拉刷新 1 代表进度框加载 2 代表分享之后刷新数据
    loadType = 1;
    // The dialog is shown before sending, and onFinish hides it.
    accountDataView.showProgressDialog();
    currentRequest = new AccountInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
  }

  public void loadAccountDataShare() {
    // 0 代表下拉刷新 1 代表进度框加载 2 代表分享之后刷新数据
    loadType = 2;
    accountDataView.showProgressDialog();
    currentRequest = new AccountInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
  }

  /**
   * Instance initializers run after super(context) returns, so this callback is built during
   * construction and is shared by all three load methods.
   */
  private ResponseCallBack responseCallBack = new BaseResponseCallBack<AccountInfoBean>(context, new DialogNetErrorProcessor(context)) {
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
      // Both the pull indicator and the progress dialog are cleared whichever load mode started
      // the request, so each loader can stay simple.
      accountDataView.finishPull();
      accountDataView.hideProgressDialog();
    }

    @Override
    public void onApiError(AccountInfoBean bean) {
      // A bean with flag 1 is treated as success even when it arrives on the API-error path; any
      // other flag goes to onApiError(String), which only resets loadType and shows nothing
      // itself.
      if (bean.flag == 1) {
        onSuccess(bean);
        return;
      }
      onApiError(bean.msg);
    }

    public void onSuccess(AccountInfoBean baseResponseInfo) {
      // The bean is cached before onInitSuccess runs, because onInitSuccess reads it through the
      // field.
      accountInfoBean = baseResponseInfo;
      onInitSuccess();
    }

    @Override
    public void onHttpError(String msg) {
      super.onHttpError(msg);
      // The base handling runs first, then the load mode returns to 0; the network-error and
      // no-network paths below do the same.
      loadType = 0;
    }

    @Override
    public void onNetError(String msg) {
      super.onNetError(msg);
      loadType = 0;
    }

    public void onApiError(String msg) {
      loadType = 0;
    }

    @Override
    public void onNoNetwork() {
      super.onNoNetwork();
      loadType = 0;
    }
  };

  @Override
  protected ResponseCallBack getCallBack() {
    return responseCallBack;
  }

  private void onInitSuccess() {
    AccountInfoBean.DataEntity accountDataEntity = accountInfoBean.getData();
    // If data is null, nothing is displayed and no event is posted. The bean is still cached, so
    // isDataLoaded is true while isDataEntityNull is also true.
    if (accountDataEntity == null) {
      loadType = 0;
    } else {
      // The five amount fields go through TextUtil.formatMoney, while demandRate,
      // yesterdayInterest and rewardUrl are passed on unformatted.
      String totalEarning = TextUtil.formatMoney(accountDataEntity.getTotalInterest());
      String totalAssetAmount = TextUtil.formatMoney(accountDataEntity.getTotalAssetAmount());
      String totalTermAssetAmount = TextUtil.formatMoney(accountDataEntity.getTotalTermAssetAmount());
      String totalDemandAssetAmount = TextUtil.formatMoney(accountDataEntity.getTotalDemandAssetAmount());
      String totalRewardAmount = TextUtil.formatMoney(accountDataEntity.getTotalRewardAmount());
      String demandRate = accountDataEntity.getDemandRate();
      String yesterdayInterest = accountDataEntity.getYesterdayInterest();
      String rewardUrl = accountDataEntity.getRewardUrl();
      accountDataView.displayTotalInterest(totalEarning);
      accountDataView.displayTotalAssetAmount(totalAssetAmount);
      accountDataView.displayTotalTermAssetAmount(totalTermAssetAmount);
      accountDataView.displayTotalDemandAssetAmount(totalDemandAssetAmount);
      accountDataView.displayTotalRewardAmount(totalRewardAmount);
      // The reward layout depends only on whether rewardUrl is non-empty.
      judgeShowRewardLayout(rewardUrl);
      // The raw rate is embedded in the label, for example "5%" becomes "按年化5%计算".
      accountDataView.displayDemandRate("按年化" + demandRate + "计算");
      accountDataView.displayYesterdayInterest(yesterdayInterest);
      if (loadType == 1) {
        // 不执行操作
      } else if (loadType == 2) {
      }
      // loadType is reset before the event is built.
      loadType = 0;
      // The event is posted after every response that has data. totalEarning keeps its float
      // default of 0.0f unless yesterdayInterest parses, so "1.25" gives 1.25f and a non-numeric
      // string gives 0.0f.
      YesterdayInterestEvent event = new YesterdayInterestEvent();
      if (!TextUtils.isEmpty(yesterdayInterest)) {
        try {
          float yesterdayInterestF = Float.valueOf(yesterdayInterest);
          event.setTotalEarning(yesterdayInterestF);
        } catch (NumberFormatException e) {
          // Non-numeric values leave the event's default.
        }
      }
      EventBus.getDefault().post(event);

    }
  }

  private void judgeShowRewardLayout(String rewardUrl) {
    // A null or empty URL leaves the layout as it was; this presenter never hides it.
    if (!TextUtils.isEmpty(rewardUrl)) {
      accountDataView.showRewardlayout();
    }
  }

  public boolean isDataEntityNull() {
    // True before the first response, after reset(), or when the response carried no data entity.
    return null == accountInfoBean || null == accountInfoBean.getData();
  }

  public AccountInfoBean.DataEntity getDataEntity() {
    // Every value getter goes through this method, so each returns null in the same cases.
    return isDataEntityNull() ? null : accountInfoBean.getData();
  }

  public String getTotalInterest() {
    // The amount is reformatted on each call rather than cached as a string.
    return !isDataEntityNull() ?
        TextUtil.formatMoney(getDataEntity().getTotalInterest()) : null;
  }

  public String getTotalAssetAmount() {
    return !isDataEntityNull() ?
        TextUtil.formatMoney(getDataEntity().getTotalAssetAmount()) : null;
  }

  public String getTotalTermAssetAmount() {
    return !isDataEntityNull() ?
        TextUtil.formatMoney(getDataEntity().getTotalTermAssetAmount()) : null;
  }

  public String getTotalDemandAssetAmount() {
    return !isDataEntityNull() ?
        TextUtil.formatMoney(getDataEntity().getTotalDemandAssetAmount()) : null;
  }

  public String getTotalRewardAmount() {
    return !isDataEntityNull() ?
        TextUtil.formatMoney(getDataEntity().getTotalRewardAmount()) : null;
  }

  public String getTotalRewardUrl() {
    return !isDataEntityNull() ?
        getDataEntity().getRewardUrl() : null;
  }

  public boolean isDataLoaded() {
    // Only checks the bean, so it can be true while getDataEntity() returns null.
    return accountInfoBean != null;
  }

  @Override
  public void showLoading() {
    super.showLoading();
    // Paired with unregister in release. onEvent receives events only while the presenter is
    // registered.
    EventBus.getDefault().register(this);
  }

  @Override
  public void release() {
    super.release();
    // Undoes the register in showLoading after the base release runs.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs only while registered; it clears the view, then reloads in mode 0, with no progress
   * dialog.
   */
  public void onEvent(LoginStep2SuccessEvent event) {
    accountDataView.resetViews();
    loadAccountData();
  }

  public void reset(){
    // Afterwards isDataLoaded and every getter behave as they do before the first load, until the
    // next response.
    accountInfoBean = null;
  }


  public interface AccountInfoView {
    void showPull();

    void finishPull();

    void hideRewardlayout();

    void showRewardlayout();

    void displayTotalInterest(String totalEarning);

    void displayTotalAssetAmount(String totalAssetAmount);

    void displayTotalTermAssetAmount(String totalTermAssetAmount);

    void displayTotalDemandAssetAmount(String totalDemandAssetAmount);

    void displayTotalRewardAmount(String totalRewardAmount);

    void displayDemandRate(String copyTransferDemandRate);

    void displayYesterdayInterest(String yesterdayInterest);

    void resetViews();

    void showProgressDialog();

    void hideProgressDialog();
  }

  /**
   * 昨日收益数据广播
   */
  public static class YesterdayInterestEvent {
    /**
     * Set from the parsed yesterdayInterest string; it stays 0.0f when that string is empty or not
     * a number.
     */
    float totalEarning;

    public float getTotalEarning() {
      return totalEarning;
    }

    public void setTotalEarning(float totalEarning) {
      this.totalEarning = totalEarning;
    }
  }

  /**
   * This share getter and the two after it walk data, then activityShareUrl, then the field, and
   * return null if any step is missing.
   */
  public String getShareTitle() {
    if (!isDataEntityNull()) {
      AccountInfoBean.DataEntity dataEntity = accountInfoBean.getData();
      if (dataEntity != null) {
        AccountInfoBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
        if (shareUrlEntity != null) {
          return shareUrlEntity.getTitle();
        }
      }
    }
    return null;
  }

  public String getShareContent() {
    if (!isDataEntityNull()) {
      AccountInfoBean.DataEntity dataEntity = accountInfoBean.getData();
      if (dataEntity != null) {
        AccountInfoBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
        if (shareUrlEntity != null) {
          return shareUrlEntity.getContent();
        }
      }
    }
    return null;
  }

  public String getTargetUrl() {
    if (!isDataEntityNull()) {
      AccountInfoBean.DataEntity dataEntity = accountInfoBean.getData();
      if (dataEntity != null) {
        AccountInfoBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
        if (shareUrlEntity != null) {
          return shareUrlEntity.getActivityUrl();
        }
      }
    }
    return null;
  }

}
