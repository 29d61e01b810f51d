/*
 * Presenter for requesting a login verification code by SMS. requestCode sends the type, mobile
 * number, gtk and user name through LoginStep2GetPhoneCodeRepository. The callback reports the
 * result and starts a countdown timer, held in countDownTimer, that relabels the view's code
 * button and calls resetCodeButton when it ends. The view supplies the button through
 * getCodeButton; when that returns null, no button is updated.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.LoginStep2GetPhoneCodeRepository;
import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.mvp.view.MvpView;

public class LoginStep2GetCodePresenter extends BasePresenter {

    LoginStep2GetCodeView view;

    CountDownTimer countDownTimer;

    private ResponseCallBack responseCallBack = new LoginStep2GetCodePresenter$1(this, context);

    public LoginStep2GetCodePresenter(Context context) {
        super(context);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public void setView(LoginStep2GetCodeView view) {
        this.view = view;
    }


    public void requestCode(String type, String mobileNumber,String gtk,String userName) {
        currentRequest = new LoginStep2GetPhoneCodeRepository(context).setParams(type,mobileNumber,gtk,userName).sendRequest(responseCallBack);
        addRequest(currentRequest);

    }

    /**
     * Undoes the countdown styling: it restores the retry label and text color, sets size 16,
     * removes the background and enables the button again.
     */
    final void resetCodeButton() {
        TextView codeButton = view.getCodeButton();
        if (codeButton != null) {
            codeButton.setText("重新获取");
            codeButton.setTextColor(context.getResources().getColor(2131558406));
            codeButton.setBackgroundDrawable(null);
            codeButton.setTextSize(16);
            codeButton.setEnabled(true);
        }
    }

    public abstract interface LoginStep2GetCodeView extends MvpView
    {
      public abstract void showCodeSent( LoginCodeBean bean );

      public abstract TextView getCodeButton();
    }
}
