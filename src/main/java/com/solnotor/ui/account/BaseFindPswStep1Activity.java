/*
 * Shared first step of a phone-verification flow: validates a phone number and SMS code, requests
 * the code, then submits a security check. onInitViews prefills the phone field, creates the
 * phone-code and security-check presenters and registers with EventBus; onDestroy unregisters and
 * releases both presenters, so it relies on onInitViews having created them. Subclasses supply the
 * three input views, the approach string sent with the code request and the action type sent with
 * the check, and implement setSessionId. The session id stored by setSessionId2 is what submit
 * sends.
 */
package com.solnotor.ui.account;

import android.text.TextUtils;
import android.widget.EditText;


import com.solnotor.mvp.presenter.account.GetPhoneCodePresenter;
import com.solnotor.mvp.presenter.account.SecurityCheckPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseFindPswStep1Activity extends ProgressActivity implements GetPhoneCodePresenter.GetPhoneCodeView, SecurityCheckPresenter.SecurityCheckView {

    public static final String MOBILENUM = "mobileNumber";

    GetPhoneCodePresenter phoneCodePresenter;
    SecurityCheckPresenter securityCheckPresenter;
    /**
     * Stays null until setSessionId2 runs; submit passes it to the security check as it is.
     */
    String codeSessionId;

    @Override
    protected void onInitViews() {
        getPhoneCodeView().setFocusable(true);
        getPhoneCodeView().setFocusableInTouchMode(true);
        getPhoneCodeView().requestFocus();

        // The stored login number wins over the intent extra; the extra is shown only when no
        // number is stored, and the field stays editable in every case.
        String localPhone = LoginDataWarpper.getMobileNumber(this);
        String intentPhone = getIntentPhone();
        getPhoneTv().setText(LoginDataWarpper.getMobileNumber(this));

        if (!TextUtils.isEmpty(localPhone) || !TextUtils.isEmpty(intentPhone)) {
            getPhoneTv().setText(TextUtils.isEmpty(localPhone) ? intentPhone : localPhone);
            getPhoneTv().setEnabled(true);
            getPhoneTv().setFocusable(true);
        } else {
            getPhoneTv().setEnabled(true);
            getPhoneTv().setFocusable(true);
        }
        phoneCodePresenter = new GetPhoneCodePresenter(this);
        phoneCodePresenter.setView(this);
        phoneCodePresenter.showLoading();
        addPresenter(phoneCodePresenter);

        securityCheckPresenter = new SecurityCheckPresenter(this);
        securityCheckPresenter.showLoading();
        securityCheckPresenter.setView(this);
        addPresenter(securityCheckPresenter);

        EventBus.getDefault().register(this);


    }

    abstract int getActionType();


    /**
     * Checks every field instead of stopping at the first failure: with both phone and code empty,
     * both fields show an error and false is returned. A non-empty phone must also pass
     * isPhoneFormatRight.
     */
    protected boolean check() {
        boolean canSubmit = true;
        if (TextUtils.isEmpty(getPhoneNum())) {
            canSubmit = false;
            CommonUtil.showError(getPhoneTv(), "必填项");
        }else if (!getPhoneTv().isPhoneFormatRight()){
            canSubmit = false;
            CommonUtil.showError(getPhoneTv(), "手机号为11位纯数字");
        }
        if (TextUtils.isEmpty(getVertifyCode())) {
            canSubmit = false;
            CommonUtil.showError(getPhoneCodeView(), "必填项");
        }
        return canSubmit;
    }

    protected String getVertifyCode() {
        return getPhoneCodeView().getText().toString().trim();
    }

    protected String getIdCard() {
        return getIdcardView().getText().toString().trim();
    }


    protected String getIntentPhone() {
        return getIntent().getStringExtra(MOBILENUM);
    }

    protected String getEtPhone() {
        return getPhoneTv().getPhoneNum();
    }

    private String getPhoneNum() {
        return getPhoneTv().getPhoneNum();
    }

    //输入框
    protected abstract EditText getPhoneCodeView();

    protected abstract EditText getIdcardView();

    protected abstract PhoneNumFormatEditText getPhoneTv();

    @Override
    public void setSessionId2(String sessionId) {
        this.codeSessionId = sessionId;
    }

    //是修改密码还是找回密码
    protected abstract String getApproach();

    /**
     * Only emptiness is checked before requesting a code; the format check runs later in check().
     */
    void getPhoneCode() {
        if (checkPhoneNum())
            phoneCodePresenter.getPhoneCode(getEtPhone(), getApproach());
    }

    private boolean checkPhoneNum() {
        boolean can = true;
        if (TextUtils.isEmpty(getPhoneNum())) {
            can = false;
            CommonUtil.showError(getPhoneTv(), "必填项");
        }
        return can;
    }

    @Override
    public abstract void setSessionId(String sessionId);

    /**
     * Sends codeSessionId, phone, ID-card text, code and the subclass action type only after
     * check() passes; subclasses may add conditions to check().
     */
    void submit() {
        if (check()) {
            securityCheckPresenter.submitSecurityCheck(codeSessionId, getEtPhone(), getIdCard(), getVertifyCode(), getActionType());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        phoneCodePresenter.release();
        securityCheckPresenter.release();
    }

}
