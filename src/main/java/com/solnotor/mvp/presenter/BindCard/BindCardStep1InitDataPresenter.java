/*
 * Asks the server whether the user has completed identity certification before binding a card.
 * loadInitData sends the session id through BindCardStep1Repository. A bean delivered to
 * onApiError is checked for its certificate flag and turned into a call to notifyCertified or
 * notifyNotCertified. A bean delivered to onResponse only shows its msg as a toast. Start and
 * finish do nothing, so this presenter shows no progress.
 */
package com.solnotor.mvp.presenter.BindCard;

import android.content.Context;

import com.solnotor.mvp.model.user.BindCardStep1Bean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.BindCardStep1Repository;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

/**
 * 绑卡 验证身份
 */

public class BindCardStep1InitDataPresenter extends BasePresenter {

    private BindCardStep1View view;

    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                @Override
                public void onStart() {
                }

                // Matches the flag as text. "0" asks for certification, and "1" passes the real
                // name and id number on. Any other value, including null, leaves the view
                // untouched.
                public void handleCertifyStatus(BindCardStep1Bean jsonObj) {

                    LogUtils.log("IsCertificate" + jsonObj.getData().getIsCertificate());
                    if ("0".equals(jsonObj.getData().getIsCertificate())) {
                        notifyNotCertified();
                    } else if ("1".equals(jsonObj.getData().getIsCertificate())) {
                        notifyCertified(jsonObj.getData().getRealName(),
                                jsonObj.getData().getIdNo());
                    }
                }

                // Only the message is used here; the certification data is read on the onApiError
                // path.
                @Override
                public void onResponse(Object result) {
                    handleError((BindCardStep1Bean) result);
                }

                @Override
                public void onFinish() {
                }

                public void handleError(BindCardStep1Bean jsonObj) {
                    UIUtils.showToast(context, jsonObj.msg);
                }

                @Override
                public void onApiError(Object result) {
                    handleCertifyStatus((BindCardStep1Bean) result);
                }
            };

    public BindCardStep1InitDataPresenter(Context context) {
        super(context);
    }

    /**
     * Package-private and final. Both notify methods call view directly, so setView must come
     * first.
     */
    final void notifyCertified(String realName, String idNo) {
        view.showCertifiedInfo(realName, idNo);
    }

    final void notifyNotCertified() {
        view.showCertificationRequired();
    }

    public void loadInitData() {
        currentRequest = new BindCardStep1Repository(context).setParams(LoginDataWarpper
                .getSessionId(context))
                .sendRequest(callback);
    }

    public void setView(BindCardStep1View view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }


    public interface BindCardStep1View extends MvpView {

        public void showCertificationRequired();

        public void showCertifiedInfo(String name, String idCardNum);


    }


}
