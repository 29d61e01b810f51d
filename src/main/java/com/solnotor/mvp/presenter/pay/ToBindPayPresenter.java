/*
 * Loads the data for the bind-and-pay screen with the session id and fills a ToBindPayView with
 * the user's verification state and the chosen bank. initPayData sends the request through
 * ToBindPayRepository. On a flag of 1 the callback stores the bean, shows content and runs
 * onInitSuccess, which fills the user details and then reads the bank from the hosting Activity's
 * intent. The view must be set before a request, since every callback uses it. getBankCode only
 * works after that bank has been read.
 */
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

public class ToBindPayPresenter extends BasePresenter {
    ToBindPayView toBindPayView;
    private ToBindPayBean toBindPayBean;

    /**
     * Assigned only in initBindCard from the intent extra, not from the server response;
     * getBankCode reads it.
     */
    InitOrderInfoBean.DataEntity.BankListEntity bankListEntity;

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<ToBindPayBean>(context) {

        @Override
        public void onStart() {
            toBindPayView.showLoading(true);
        }

        @Override
        public void onFinish() {
            toBindPayView.dismissProgress();
        }

        @Override
        public void onApiError(ToBindPayBean bean) {
            // Flag 1 counts as success even through this error hook. Other flags show msg in the
            // empty state.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(ToBindPayBean baseResponseInfo) {
            // Kept so onInitSuccess can read the data and user details back from this field.
            toBindPayBean = baseResponseInfo;
            toBindPayView.hideEmpty();
            toBindPayView.showContent();
            onInitSuccess();
        }

        @Override
        public void onHttpError(String msg) {
            toBindPayView.showEmptyState();
            // Server text is dropped in favour of a fixed message.
            toBindPayView.showEmptyMessage("服务器喝咖啡去了，请稍后重试~");
        }

        @Override
        public void onNetError(String msg) {
            toBindPayView.showEmptyState();
            toBindPayView.showErrorMessage(msg);
        }

        public void onApiError(String msg) {
            toBindPayView.showEmptyState();
            toBindPayView.showEmptyMessage(msg);
        }

        @Override
        public void onNoNetwork() {
            toBindPayView.showEmptyState();
            toBindPayView.showNetworkError();
        }
    };

    public ToBindPayPresenter(Context context) {
        super(context);
    }

    public void setToBindPayView(ToBindPayView toBindPayView) {
        this.toBindPayView = toBindPayView;
    }

    public void initPayData() {
        currentRequest = new ToBindPayRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onInitSuccess() {
        ToBindPayBean.DataEntity dataEntity = toBindPayBean.getData();
        // A response without data skips both the user details and the bank read, leaving
        // bankListEntity null.
        if (dataEntity != null) {
            initUserDetail(dataEntity.getUserDetail());
            initBindCard();
        }
    }

    private void initBindCard() {
        // The context must be the hosting Activity, or the cast throws. Its intent must carry a
        // bankInfo extra wrapped with Parceler.
        bankListEntity = (InitOrderInfoBean.DataEntity.BankListEntity)Parcels.unwrap(((Activity) context)
                .getIntent().getExtras().getParcelable("bankInfo"));
        String name = bankListEntity.getBankName();
        // The icon id is looked up by bank name in BankIconNameValue.bankIconMap. If the lookup or
        // setBankIcon throws, a null drawable is set instead and the name is still shown.
        try {
            toBindPayView.setBankIcon(BankIconNameValue.bankIconMap.get(name));
        } catch (Exception e) {
            toBindPayView.setBankIconDrawable(null);
        }
        toBindPayView.setBankName(name);
    }

    private void initUserDetail(ToBindPayBean.DataEntity.UserDetailEntity userDetail) {
        // A null userDetail counts as 0 and enables the name and ID inputs. Any status other than
        // 0 or 1 changes nothing.
        int isCertificateAuthen = getIsCertificateAuthen(userDetail);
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

    public String getBankCode() {
        // bankListEntity is null until initBindCard has run after a successful load.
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
