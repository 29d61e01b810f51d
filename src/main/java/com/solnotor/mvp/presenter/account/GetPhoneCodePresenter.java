/*
 * Requests an SMS verification code and drives the code button through a 60 second countdown. On a
 * flag 1 reply the callback shows a toast, passes the returned session id to the view, and starts
 * a CountDownTimer. The timer disables the button and rewrites its label every second. When the
 * timer ends, or when the request fails with an API or HTTP error, resetCodeButton re-enables the
 * button. release cancels the timer held in countDownTimer. The view must be set before the
 * request starts, because onStart, the timer and resetCodeButton all read it.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.CheckCodeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.GetPhoneCodeRepository;
import com.solnotor.utils.UIUtils;
import com.solnotor.mvp.view.MvpView;

public class GetPhoneCodePresenter extends BasePresenter {

    /**
     * Holds the most recent timer started in handleSuccess, and stays null until a code has been
     * sent successfully; release checks for that.
     */
    CountDownTimer countDownTimer;
    GetPhoneCodeView view;

    public GetPhoneCodePresenter(Context context) {
        super(context);
    }

    public void setView(GetPhoneCodeView view) {
        this.view = view;
    }

    public void getPhoneCode(String param1, String param2) {
        currentRequest = new GetPhoneCodeRepository(context).setParams(param1, param2).sendRequest(callBack);
        addRequest(currentRequest);
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<CheckCodeBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.showToast("");
        }

        public void handleSuccess(CheckCodeBean bean) {
            // Only flag 1 starts the countdown. Other flags show the message and leave the button
            // as it is.
            switch (bean.flag) {
                case 1:
                    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_LONG).show();
                    view.setSessionId2(bean.getData().getSessionId());
                    // 60 秒倒计时，每秒刷新按钮文字
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            TextView codeBtn = view.getCodeButton();
                            codeBtn.setText((millisUntilFinished / 1000) + "秒后重新发送");
                            codeBtn.setTextColor(context.getResources().getColor(android.R.color.white));
                            codeBtn.setTextSize(12);
                            codeBtn.setBackgroundResource(R.drawable.icon_button_second);
                            codeBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            // A natural end of the countdown restores the button exactly as a
                            // failed request does.
                            resetCodeButton();
                        }
                    };
                    countDownTimer.start();
                    break;
                default:
                    UIUtils.showToast(context, bean.msg);
                    break;
            }

        }

        @Override
        public void onApiError(CheckCodeBean errorInfo) {
            if (errorInfo.flag == 1) {
                handleSuccess(errorInfo);
                return;
            }
            UIUtils.showToast(context, errorInfo.msg);
            // After an API refusal the button is restored, so the user can request a code again.
            resetCodeButton();
        }

        @Override
        public void onHttpError(String message) {
            // The base handling runs first, and then the button is re-enabled for another attempt.
            super.onHttpError(message);
            resetCodeButton();
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };

    @Override
    public void release() {
        // Cancelling stops further ticks from touching the view after release. The null check
        // covers the case where no code was ever sent.
        super.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Used by the timer's end and by both failure paths. It undoes what onTick sets: label, text
     * colour red_dark, size 16, no background, and enabled again.
     */
    final void resetCodeButton() {
        TextView codeBtn = view.getCodeButton();
        codeBtn.setText("重新获取");
        codeBtn.setTextColor(context.getResources().getColor(R.color.red_dark));
        codeBtn.setBackgroundDrawable(null);
        codeBtn.setTextSize(16);
        codeBtn.setEnabled(true);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface GetPhoneCodeView extends MvpView {

        void setSessionId2(String sessionId2);

        TextView getCodeButton();
    }
}
