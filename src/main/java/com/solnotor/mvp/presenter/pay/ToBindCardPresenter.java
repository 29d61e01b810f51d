/*
 * Loads the data for the bind-card screen with the logged-in session id and pushes it into a
 * ToBindCardView. initBankCardData sends the request through ToBindCardRepository and registers it
 * with addRequest. The shared responseCallBack toggles loading, and on a flag of 1 it stores the
 * bean and hands the user details and bank list to the view. The view must be set with
 * setToBindCardView before a request is sent, since every callback dereferences it. The stored
 * bean then backs getLimitExplainEntity and getOrderId, which return null until a load succeeds.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.pay.ToBindCardBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.ToBindCardRepository;

import java.util.List;

public class ToBindCardPresenter extends BasePresenter {

    ToBindCardView toBindCardView;

    private ToBindCardBean toBindPayBean;
    /**
     * Built in a field initializer, which runs after the super constructor returns, so it captures
     * whatever context BasePresenter holds by then. getCallBack hands out this same instance.
     */
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<ToBindCardBean>(context) {

        @Override
        public void onStart() {
            toBindCardView.showLoading(true);
        }

        @Override
        public void onFinish() {
            toBindCardView.dismissProgress();
        }

        @Override
        public void onApiError(ToBindCardBean bean) {
            // A response with flag 1 is taken as success even when it arrives through this error
            // hook. Any other flag shows the bean's msg in the empty state.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(ToBindCardBean baseResponseInfo) {
            // Stored before onInitSuccess runs, because onInitSuccess reads its data back from
            // this field.
            toBindPayBean = baseResponseInfo;
            toBindCardView.hideEmpty();
            toBindCardView.showContent();
            onInitSuccess();
        }

        @Override
        public void onNoNetwork() {
            toBindCardView.showEmptyState();
            toBindCardView.showNetworkError();
        }

        public void onApiError(String msg) {
            toBindCardView.showEmptyState();
            toBindCardView.showEmptyMessage(msg);
        }

        @Override
        public void onNetError(String msg) {
            toBindCardView.showEmptyState();
            toBindCardView.showErrorMessage(msg);
        }

        @Override
        public void onHttpError(String msg) {
            toBindCardView.showEmptyState();
            // The server's msg is ignored and a fixed message is shown instead.
            toBindCardView.showEmptyMessage("服务器喝咖啡去了，请稍后重试~");
        }
    };

    public ToBindCardPresenter(Context context) {
        super(context);
    }

    public void setToBindCardView(ToBindCardView toBindCardView) {
        this.toBindCardView = toBindCardView;
    }

    public void initBankCardData() {
        currentRequest = new ToBindCardRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onInitSuccess() {
        ToBindCardBean.DataEntity dataEntity = toBindPayBean.getData();
        // With no data nothing more is pushed to the view, although onSuccess has already switched
        // it to content.
        if (dataEntity != null) {
            initUserDetail(dataEntity.getUserDetail());
            initBindCardList(dataEntity.getBankList());
        }
    }

    private void initBindCardList(List<ToBindCardBean.DataEntity.BankListEntity> bankList) {
        toBindCardView.initBankCards(bankList);
    }

    private void initUserDetail(ToBindCardBean.DataEntity.UserDetailEntity userDetail) {
        // A null userDetail counts as 0, so the name and ID fields are enabled for input. Values
        // other than 0 and 1 leave the view unchanged.
        int isCertificateAuthen = getIsCertificateAuthen(userDetail);
        // Status 1 only fills in the name and ID; it does not call the disable methods the view
        // offers.
        if (isCertificateAuthen == 0) {//未实名
            toBindCardView.enableRealNameView();
            toBindCardView.enableIdCardView();
        } else if (isCertificateAuthen == 1) {
            //已实名
            toBindCardView.showRealName(getRealName(userDetail));
            toBindCardView.showUserIdCard(getUserIdCard(userDetail));
        }
    }

    public InitOrderInfoBean.DataEntity.LimitExplainEntity getLimitExplainEntity() {
        // Null until a successful load, and also when the response carried no data.
        return toBindPayBean == null || toBindPayBean.getData() == null ? null : toBindPayBean.getData().getLimitExplain();
    }

    private String getUserIdCard(ToBindCardBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? null : userDetail.getCertificateNumber();
    }
    private int getIsCertificateAuthen(ToBindCardBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? 0 : userDetail.getIsCertificateAuthen();
    }
    private String getRealName(ToBindCardBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? null : userDetail.getRealName();
    }

    public String getOrderId() {
        // Same null rule as getLimitExplainEntity: no bean or no data gives null.
        return toBindPayBean == null ? null : toBindPayBean.getData() == null ? null : toBindPayBean.getData().getOrderid();
    }

    public interface ToBindCardView extends EmptyView {
        void enableRealNameView();
        void disableRealNameView();
        void showRealName(String realName);

        void enableIdCardView();
        void disableIdCardView();
        void showUserIdCard(String userIdCard);

        void initBankCards(List<ToBindCardBean.DataEntity.BankListEntity> bankList);
    }
}
