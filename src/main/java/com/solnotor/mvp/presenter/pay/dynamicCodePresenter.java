/*
 * Requests a combined bind-and-pay SMS code through DynExpenseRepository and turns the answer into
 * view updates. getDynExpense sends the request with the login session id. The shared callback
 * shows a progress indicator while the request runs. A reply whose flag is 1 is stored, starts a
 * 60-second countdown on the view's code button and tells the view it succeeded; any other reply
 * is shown as a toast. The stored reply then feeds getToken and getStorablePan, and release stops
 * the countdown. setExpenseView must be called before any request, because every callback step
 * reads the view.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.DynExpenseRepository;
import com.solnotor.utils.UIUtils;

/**
 * Asks for the SMS code that confirms binding a card and paying with it at once, keeps the token
 * and card reference of the answer for the payment, and counts down 60 seconds on the view's
 * code button before a new code may be asked for.
 */
public class dynamicCodePresenter extends BasePresenter {

    public interface View extends MvpView {
        void onExpenseViewSuccess();

        TextView getGetPhoneCodeBtn();
    }

    private View view;
    private DynamicCodeBean dynamicCode;
    private CountDownTimer countDownTimer;

    /**
     * Field initializers run after super(context), so context here is whatever the base
     * constructor left in it. One callback instance serves every request this presenter sends.
     */
    private ResponseCallBack callBack = new BaseResponseCallBack<DynamicCodeBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.showLoading(false);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(DynamicCodeBean bean) {
            // The reply arrives through onApiError, and flag 1 is the only value treated as a sent
            // code. Any other flag is an error whose message is toasted, and the stored reply is
            // left unchanged.
            if (bean.flag == 1) {
                onCodeSent(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onCodeSent(DynamicCodeBean bean) {
            dynamicCode = bean;
            // The countdown is 60000 ms in 1000 ms ticks. A tick at 42300 ms left shows 42 by
            // integer division. The button stays disabled until onFinish enables it again for a
            // new request.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    TextView button = view.getGetPhoneCodeBtn();
                    button.setText(millisUntilFinished / 1000 + "秒后重新发送");
                    button.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    TextView button = view.getGetPhoneCodeBtn();
                    button.setText("重新获取");
                    button.setEnabled(true);
                }
            };
            countDownTimer.start();
            view.onExpenseViewSuccess();
        }
    };

    public dynamicCodePresenter(Context context) {
        super(context);
    }

    public void setExpenseView(View view) {
        this.view = view;
    }

    public void getDynExpense(String orderId, String realName, String idCard, String cardNumber, String phone,
                              String amount, String transCode, String productCode, String bankCode) {
        currentRequest = new DynExpenseRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), orderId, realName, idCard, cardNumber, phone,
                        amount, transCode, productCode, bankCode)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    /** The token of the code sent last, or null before one is sent. */
    public String getToken() {
        return dynamicCode == null ? null : dynamicCode.getData().getToken();
    }

    public String getStorablePan() {
        // Same rule as getToken: this is null until a reply with flag 1 has been stored.
        return dynamicCode == null ? null : dynamicCode.getData().getStorablePan();
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    @Override
    public void release() {
        super.release();
        // The timer is null until a code has been sent. Cancelling it stops ticks from writing to
        // the view after release.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
