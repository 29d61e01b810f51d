package com.solnotor.mvp.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.pay.ToBindPayBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.ToBindPayRepository;

import org.parceler.Parcels;

/**
 * Loads the pay-binding page data for the session and shows the bank passed in by the calling
 * screen.
 */
public class ToBindPayPresenter extends BasePresenter {
    ToBindPayView toBindPayView;
    private ToBindPayBean toBindPayBean;

    /**
     * Set only in initBindCard, so getBankCode is usable only after a successful response with a
     * data block.
     */
    InitOrderInfoBean.DataEntity.BankListEntity bankListEntity;

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<ToBindPayBean>(context) {

        @Override
        public void onStart() {
            toBindPayView.showProgressDialog(true);
        }

        @Override
        public void onFinish() {
            toBindPayView.hideProgressDialog();
        }

        @Override
        public void onSuccess(ToBindPayBean baseResponseInfo) {
            // Stored before onInitSuccess, which reads this field.
            toBindPayBean = baseResponseInfo;
            toBindPayView.hideEmptyView();
            toBindPayView.showContentView();
            onInitSuccess();
        }

        @Override
        public void onHttpError(String msg) {
            toBindPayView.showEmptyView();
            toBindPayView.hideContentView();
            // HTTP errors show a fixed message; API errors pass the server text through.
            toBindPayView.setEmptyViewMsg("服务器喝咖啡去了，请稍后重试~");
        }

        @Override
        public void onSessionTimeOut(String msg) {
            toBindPayView.showEmptyView();
            toBindPayView.hideContentView();
            toBindPayView.timeOut(msg);
        }

        @Override
        public void onApiError(String msg) {
            toBindPayView.showEmptyView();
            toBindPayView.hideContentView();
            toBindPayView.setEmptyViewMsg(msg);
        }

        @Override
        public void onNoResponse() {
            toBindPayView.showEmptyView();
            toBindPayView.hideContentView();
            toBindPayView.netWeak();
        }
    };

    public ToBindPayPresenter(Context context) {
        super(context);
    }

    public void setToBindPayView(ToBindPayView toBindPayView) {
        this.toBindPayView = toBindPayView;
    }

    public void initPayData() {
        request = new ToBindPayRepository(context)
                .setParams(LoginDataWarpper.getSessionId2(context))
                .request(responseCallBack);
        addCancelableRequest(request);
    }

    @Override
    protected ResponseCallBack getCallback() {
        return responseCallBack;
    }

    private void onInitSuccess() {
        ToBindPayBean.DataEntity dataEntity = toBindPayBean.getData();
        if (dataEntity != null) {
            initUserDetail(dataEntity.getUserDetail());
            // Runs only after a successful response. It needs the context to be an Activity whose
            // launching intent carries a Parcels-wrapped "bankInfo" extra.
            initBindCard();
        }
    }

    private void initBindCard() {
        bankListEntity = (InitOrderInfoBean.DataEntity.BankListEntity)Parcels.unwrap(((Activity) context)
                .getIntent().getExtras().getParcelable("bankInfo"));
        String name = bankListEntity.getBankName();
        // Any exception while looking up or applying the icon falls back to an empty drawable. The
        // bank name is still set below.
        try {
            toBindPayView.setBankIcon(BankIconNameValue.bankIconMap.get(name));
        } catch (Exception e) {
            toBindPayView.setBankIconDrawable(null);
        }
        toBindPayView.setBankName(name);
    }

    private void initUserDetail(ToBindPayBean.DataEntity.UserDetailEntity userDetail) {
        int isCertificateAuthen = getIsCertificateAuthen(userDetail);
        // 0, or a missing userDetail, leaves both fields editable for entry.
        if (isCertificateAuthen == 0) {//未实名
            toBindPayView.enableRealNameView();
            toBindPayView.enableIdCardView();
        } else if (isCertificateAuthen == 1) {
            //已实名
            toBindPayView.disableRealNameView();
            toBindPayView.disableIdCardView();
            toBindPayView.showRealName(getRealName(userDetail));
            toBindPayView.showUserIdCard(getUserIdCard(userDetail));
        }
    }

    private String getUserIdCard(ToBindPayBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? null : userDetail.getCertificateNumber();
    }

    private int getIsCertificateAuthen(ToBindPayBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? 0 : userDetail.getIsCertificateAuthen();
    }

    private String getRealName(ToBindPayBean.DataEntity.UserDetailEntity userDetail) {
        return userDetail == null ? null : userDetail.getRealName();
    }

    /**
     * Only valid once initBindCard has set bankListEntity.
     */
    public String getBankCode() {
        return bankListEntity.getBankCode();
    }

    public interface ToBindPayView extends EmptyView {
        void enableRealNameView();
        void disableRealNameView();
        void showRealName(String realName);

        void enableIdCardView();
        void disableIdCardView();
        void showUserIdCard(String userIdCard);

        void setBankName(String bankName);
        void setBankIcon(Integer bankIcon);
        void setBankIconDrawable(Drawable bankIcon);
    }
}
