/*
 * Unbinds one bank card by its id for the current session. The callback shows loading on start and
 * hides progress on finish. A bean on the onApiError(Object) path goes to showUnbindResult, while
 * a normal response is routed to the BaseResponseInfo overload and shown as a toast.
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
import com.solnotor.support.http.repository.bindCard.BindCardUnbindRepository;
import com.solnotor.utils.UIUtils;

/**
 * <p>
 * 解绑银行卡
 */

public class BindCardUnbindPresenter extends BasePresenter {

    UnbindCardView view;

    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                @Override
                public void onStart() {
                    view.showLoading(false);
                }

                public void handleResult(BaseResponseInfo jsonObj) {
                    view.showUnbindResult(jsonObj);
                }

                // Casting to BaseResponseInfo makes the compiler choose the
                // onApiError(BaseResponseInfo) overload. This path therefore ends in the toast
                // below, not in showUnbindResult.
                @Override
                public void onResponse(Object result) {
                    onApiError((BaseResponseInfo) result);
                }

                @Override
                public void onFinish() {
                    view.dismissProgress();
                }




                // Receives the bean typed as Object and hands it to the view unchanged through
                // handleResult.
                @Override
                public void onApiError(Object result) {
                    handleResult((BaseResponseInfo) result);
                }

                @Override
                public void onApiError(BaseResponseInfo commonResponseInfo) {
                    UIUtils.showToast(context, commonResponseInfo.msg);
                }
            };

    public BindCardUnbindPresenter(Context context) {
        super(context);
    }

    public void setView(UnbindCardView view) {
        this.view = view;
    }


    /**
     * Not added to the cancel list, so only release cancels this request, and a later call
     * replaces the reference.
     */
    public void unbindCard(String bankCardId) {
        currentRequest = new BindCardUnbindRepository(context).setParams(LoginDataWarpper
                .getSessionId(context), bankCardId)
                .sendRequest(callback);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return this.callback;
    }


    public interface UnbindCardView extends MvpView {

        public void showUnbindResult(BaseResponseInfo jsonObj);
    }
}
