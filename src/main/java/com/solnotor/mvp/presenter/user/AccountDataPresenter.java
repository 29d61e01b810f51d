/*
 * Fetches the account summary for the current session, formats the money values and shows them in
 * the view. After a load started by the bounty or share action it goes on to that action. loadType
 * records why a request was started and is put back to 0 after success and on every failure path.
 * The cached response also supplies the bounty page URL, which gets the session id appended, and
 * the share title, content and target URL. Between showLoading and release it listens on EventBus
 * and reloads after a login.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnotor.mvp.model.user.AccountDataBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AccountDataRepository;
import com.solnotor.ui.WebViewActivity;
import com.solnotor.ui.userInfo.OwnAssetActivity;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

public class AccountDataPresenter extends BasePresenter {
    /**
     * 账号数据对象
     */
    AccountDataBean accountDataBean;
    AccountDataView accountDataView;
    /**
     * 0 is a plain refresh, 1 opens the bounty page after loading and 2 hands off to sharing; it
     * is read once in onInitSuccess and then cleared, so a later plain refresh never triggers
     * navigation.
     */
    int loadType;

    public AccountDataPresenter(Context context) {
        super(context);
    }

    public void setView(AccountDataView accountDataView){
        this.accountDataView = accountDataView;
    }

    public void loadAccountData(){
        loadType = 0;
        currentRequest = new AccountDataRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
    }

    public void loadAccountDataPro(){
        loadType = 1;
        // Shows a progress dialog because the user waits to be taken somewhere once the data
        // arrives; the plain refresh shows no dialog here and only ends the pull indicator in
        // onFinish.
        accountDataView.showProgressDialog();
        currentRequest = new AccountDataRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
    }

    public void loadAccountDataShare(){
        loadType = 2;
        accountDataView.showProgressDialog();
        currentRequest = new AccountDataRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(responseCallBack);
    }

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<AccountDataBean>(context,new DialogNetErrorProcessor(context)){
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            // Both are called after every request, whether a pull refresh or a dialog load started
            // it.
            accountDataView.finishPull();
            accountDataView.hideProgressDialog();
        }

        @Override
        public void onApiError(AccountDataBean bean) {
            // Flag 1 is treated as success; any other flag goes to the String overload below,
            // which only clears loadType.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(AccountDataBean result) {
            accountDataBean = result;
            onInitSuccess();
        }

        @Override
        public void onHttpError(String msg) {
            super.onHttpError(msg);
            // Each failure path clears loadType so that a pending bounty or share jump cannot fire
            // on a later, unrelated refresh.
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

    private void onInitSuccess(){
        //各个数据
        AccountDataBean.DataEntity.AccountDataEntity accountData = accountDataBean.getData().getAccountData();
        // A response without account data leaves the views as they are and cancels any pending
        // navigation.
        if(accountData == null){
            loadType = 0;
            return;
        }
        String yesterdayInterest = TextUtil.formatMoney(accountData.getYesterdayInterest());
        String currentInvestAmount = TextUtil.formatMoney(accountData.getCurrentInvestAmount());
        String totalInterest = TextUtil.formatMoney(accountData.getTotalInterest());
        String validRewardAmount = TextUtil.formatMoney(accountData.getValidRewardAmount());
        TextUtil.formatMoney(accountData.getTotalInvestAmount());

        accountDataView.showYesterdayInterest(yesterdayInterest);
        accountDataView.showCurrentInvestAmount(currentInvestAmount);
        accountDataView.showTotalInterest(totalInterest);
        accountDataView.showValidRewardAmount(validRewardAmount);
        accountDataView.showPhone(accountData.getMobileNumber());

        // Finishes the action that started the load: 1 opens the bounty page, 2 asks the view to
        // share.
        if(loadType == 1){
            goToBounty();
        }else if(loadType == 2){
            accountDataView.goToShare();
        }

        loadType = 0;
    }

    /**
     * 跳转到我的资产列表页
     */
    public void onAccountOwnassetsClick(){
        //检查登录状态
        if(!new LoginChecker().checkAndProcess(context)){
            return;
        }
        Intent intent = new Intent(context, OwnAssetActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到网页-财神赏金
     */
    public void onBountyClick(){
        //检查登录状态
        if(!new LoginChecker().checkAndProcess(context)){
            return;
        }
        // Without cached data it loads first with loadType 1, so onInitSuccess opens the page when
        // the response arrives.
        if(accountDataBean == null) {
            loadAccountDataPro();
        }else {
            goToBounty();
        }
    }

    private void goToBounty(){
        String finalUrl ;
        // An empty activity URL asks the user to refresh account data instead of opening the page.
        if(TextUtils.isEmpty(getActivityUrl())){
            Toast.makeText(context, "请先刷新账户信息", Toast.LENGTH_LONG).show();
            return;
        }
        // The session id is joined with & when the URL already has a query, otherwise with ?; for
        // example page?a=1 becomes page?a=1&sessionId=<id>, and page becomes page?sessionId=<id>.
        if(getActivityUrl().contains("?")){
            finalUrl = getActivityUrl() + "&sessionId=" + LoginDataWarpper.getSessionId(context);
        }else {
            finalUrl = getActivityUrl() + "?sessionId=" + LoginDataWarpper.getSessionId(context);
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "财神赏金");
        intent.putExtra("url", finalUrl);
        // The action type is passed as the enum ordinal, so reordering ActionType changes the
        // value WebViewActivity receives.
        intent.putExtra("actionType", WebViewActivity.ActionType.ACTIVITY.ordinal());
        context.startActivity(intent);
    }

    /**
     * 账户数据否已拉取
     * @return
     */
    public boolean isDataLoaded(){
        // reset clears the data, so after a reset onBountyClick loads again before navigating.
        return accountDataBean != null;
    }

    private String getActivityUrl(){
        // This and the share accessors below walk the response, its data and the nested entity
        // with null checks, and return null when any link is missing.
        String activityUrl = null ;
        if(accountDataBean != null){
            AccountDataBean.DataEntity dataEntity = accountDataBean.getData();
            if(dataEntity != null){
                activityUrl = dataEntity.getActivityUrl();
            }
        }
        return activityUrl;
    }

    public String getOwnerActivityId(){
        String ownerActivityId = null ;
        if(accountDataBean != null){
            AccountDataBean.DataEntity dataEntity = accountDataBean.getData();
            if(dataEntity != null){
                ownerActivityId = dataEntity.getOwnerActivityId();
            }
        }
        return ownerActivityId;
    }

    public String getShareTitle(){
        String shareTitle = null;
        if(accountDataBean != null){
            AccountDataBean.DataEntity dataEntity = accountDataBean.getData();
            if(dataEntity != null){
                AccountDataBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
                if(shareUrlEntity != null){
                    shareTitle = shareUrlEntity.getTitle();
                }
            }
        }
        return shareTitle;
    }

    public String getShareContent(){
        String shareContent = null;
        if(accountDataBean != null){
            AccountDataBean.DataEntity dataEntity = accountDataBean.getData();
            if(dataEntity != null){
                AccountDataBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
                if(shareUrlEntity != null){
                    shareContent = shareUrlEntity.getContent();
                }
            }
        }
        return shareContent;
    }

    private String getActivityShareUrl(){
        String activityShareUrl = null;
        if(accountDataBean != null){
            AccountDataBean.DataEntity dataEntity = accountDataBean.getData();
            if(dataEntity != null){
                AccountDataBean.DataEntity.ActivityShareUrlEntity shareUrlEntity = dataEntity.getActivityShareUrl();
                if(shareUrlEntity != null){
                    activityShareUrl = shareUrlEntity.getActivityUrl();
                }
            }
        }
        return activityShareUrl;
    }

    public String getTargetUrl(){
        String finalUrl = null ;
        String activityShareUrl = getActivityShareUrl();
        // Returns null when no share URL is loaded; otherwise appends userfrom with the owner
        // activity id, using the same ? or & rule as goToBounty.
        if(TextUtils.isEmpty(activityShareUrl)){
            return finalUrl;
        }
        if(activityShareUrl.contains("?")){
            finalUrl = activityShareUrl + "&userfrom=" + getOwnerActivityId();
        }else {
            finalUrl = activityShareUrl + "?userfrom=" + getOwnerActivityId();
        }
        return finalUrl;
    }

    public String getTotalInvest(){
        String sumInvest;
        // Falls back to "0.00" when nothing is loaded or the response has no account data.
        if(accountDataBean == null){
            sumInvest = "0.00";
        }else {
            AccountDataBean.DataEntity.AccountDataEntity accountData =
                    accountDataBean.getData().getAccountData();
            if(accountData == null){
                sumInvest = "0.00";
            }else {
                sumInvest = TextUtil.formatMoney(accountData.getTotalInvestAmount());
            }
        }
        return sumInvest;
    }

    public interface AccountDataView{
        public void finishPull();

        public void showYesterdayInterest(String yesterdayInterest);
        public void showCurrentInvestAmount(String currentInvestAmount);
        public void showTotalInterest(String TotalInterest);
        public void showValidRewardAmount(String validRewardAmount);
        public void showPhone(String Phone);

        public void resetViews();
        public void showProgressDialog();
        public void hideProgressDialog();
        public void showPull();
        public void goToShare();

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Paired with release, which unregisters, so login events reach onEvent only between the
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录第二步返回成功
     * @param event
     */
    public void onEvent(LoginStep2SuccessEvent event){
        // Clears the shown values, then reloads as a plain refresh (loadType 0) for the newly
        // logged-in user.
        accountDataView.resetViews();
        loadAccountData();
    }

    /**
     * 重置
     */
    public void reset(){
        // Drops the cached data, so isDataLoaded returns false and the getters return defaults or
        // null until the next load.
        accountDataBean = null;
    }
}
