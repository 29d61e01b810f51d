/*
 * Sends one request built from a PayElement and routes the reply. A bean whose flag is 1 goes to
 * the listener's showDynCode, and any other API result opens a one-button dialog with the bean's
 * msg. The single callBack object serves every request this presenter sends, and getCallBack also
 * hands it to the base class. setListener has to be called before a reply arrives, because
 * onSuccess uses listener without a null check.
 */
package com.solnotor.mvp.presenter.pay;

import android.app.Dialog;
import android.content.Context;

import com.solnotor.mvp.model.pay.PayDynCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.PayDynCodeRepositiry;
import com.solnotor.utils.IOSDialogUtil;

/**
 * 获取支付动态码
 */
public class PayDynCodePresenter extends BasePresenter {

    public interface PayDynCodeListener extends MvpView {
        void showDynCode(PayDynCodeBean payDynCodeBean);
    }

    PayDynCodeListener listener;
    /**
     * Field initializers run after super(context) returns, so the context used here is the one the
     * base class holds by then. onStart and onFinish are empty, so no progress indicator is shown
     * for this request.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<PayDynCodeBean>(context, new DialogNetErrorProcessor(context)) {

        @Override
        public void onStart() {
        }

        public void onSuccess(PayDynCodeBean payDynCodeBean) {
            listener.showDynCode(payDynCodeBean);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onApiError(PayDynCodeBean payDynCodeBean) {
            // Example: flag 1 is re-routed to onSuccess and the code is shown; flag 0 or any other
            // value falls through to the dialog.
            if (payDynCodeBean.flag == 1) {
                onSuccess(payDynCodeBean);
                return;
            }
            onFailure(payDynCodeBean);
        }

        public void onFailure(PayDynCodeBean payDynCodeBean) {
            IOSDialogUtil dialogUtil = new IOSDialogUtil();
            dialogUtil.showDialog("1", context, payDynCodeBean.msg, "提示", "", "知道了");
            // Both buttons only dismiss the dialog; nothing is retried.
            dialogUtil.setClick(new IOSDialogUtil.Click() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }

    };

    public PayDynCodePresenter(Context context) {
        super(context);
    }

    public void requestDynCode(PayElement param) {
        // A newer call overwrites currentRequest, but the older handle was already passed to
        // addRequest.
        currentRequest = new PayDynCodeRepositiry(context)
                .setPayElement(param)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setListener(PayDynCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }
}
