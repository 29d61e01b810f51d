/*
 * Submits a card account and bank logo to bind a card for the current session. The callback shows
 * loading on start and hides progress on finish. A bean on the onApiError(Object) path is treated
 * as success and calls onBindSuccess, while a normal response ends in a toast of its msg. The
 * request is stored in currentRequest and also added to the cancel list.
 */
package com.solnotor.mvp.presenter.BindCard;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.BindCardStep1NextRepository;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

/**
 * <p>
 * 绑定银行卡
 */

public class BindCardStep1NextPresenter extends BasePresenter {

    BindCardStep1NextView view;

    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                @Override
                public void onStart() {
                    view.showLoading(false);
                }

                public void handleSuccess(BaseResponseInfo jsonObj) {

                    LogUtils.log("IsCertificate" + jsonObj.flag);
                    view.onBindSuccess();
                }

                // The cast gives the argument the static type BaseResponseInfo, so Java picks the
                // onApiError(BaseResponseInfo) overload below. That overload shows msg as a toast,
                // so this path never reaches the Object overload that reports success.
                @Override
                public void onResponse(Object result) {
                    onApiError((BaseResponseInfo) result);
                }

                @Override
                public void onFinish() {
                    view.dismissProgress();
                }

                @Override
                public void onApiError(BaseResponseInfo commonResponseInfo) {
                    UIUtils.showToast(context, commonResponseInfo.msg);
                }

                @Override
                public void onApiError(Object result) {
                    handleSuccess((BaseResponseInfo) result);
                }
            };

    public BindCardStep1NextPresenter(Context context) {
        super(context);
    }


    public void setView(BindCardStep1NextView view) {
        this.view = view;
    }


    public void submitBindCard(String account, String bankLogo) {
        currentRequest =
                new BindCardStep1NextRepository(context)
                        .setParams(LoginDataWarpper.getSessionId(context), account, bankLogo)
                        .sendRequest(callback);

        // Added to the list as well, so both cancelAll and release can cancel this submission.
        addRequest(currentRequest);
    }

    public interface BindCardStep1NextView extends MvpView {

        public void onBindSuccess();
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }
}
