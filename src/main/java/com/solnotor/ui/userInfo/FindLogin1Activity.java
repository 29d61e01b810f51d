/*
 * First step of recovering a login password. The user enters a phone number, requests an SMS code,
 * fills in the captcha and SMS code, and submits a security check. setSessionId2 stores a session
 * id, and the next button will not submit without one. setSessionId opens FindLogin2Activity with
 * the phone number and the session id it is given, then closes this screen. phoneNumber is read
 * again from the input on each click, so both validators check the current text.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.GetPhoneCodePresenter;
import com.solnotor.mvp.presenter.account.SecurityCheckPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;

public class FindLogin1Activity extends ProgressActivity implements GetPhoneCodePresenter.GetPhoneCodeView,
        SecurityCheckPresenter.SecurityCheckView{
    private ImageView backButton;
    private TextView titleView;
    PhoneNumFormatEditText phoneInput;
    private TextView sendCodeView;
    EditTextWithCustomError captchaInput;
    private LinearLayout errorLayout;
    EditTextWithCustomError smsCodeInput;
    private Button nextButton;
    String phoneNumber;
    GetPhoneCodePresenter phoneCodePresenter;
    /**
     * Set only through setSessionId2. While it is empty, validateSecurityInputs blocks submission.
     */
    String sessionId;
    SecurityCheckPresenter securityCheckPresenter;

    /**
     * Stops at the first failure: an empty number gets a "required" error, and otherwise a bad
     * format gets the 11-digit error. It returns true only when neither applies.
     */
    final boolean validatePhoneInput() {
        if (TextUtils.isEmpty(phoneNumber)) {
            CommonUtil.showError(phoneInput, "必填项");
            return false;
        } else if (!phoneInput.isPhoneFormatRight()) {
            CommonUtil.showError(phoneInput, "手机号为11位纯数字");
            return false;
        }
        return true;
    }


    /**
     * Checks every field without returning early, so all errors show at once. The SMS code field
     * is not checked here and is sent as entered, after trimming.
     */
    final boolean validateSecurityInputs() {
        boolean isValidate = true;
        if (TextUtils.isEmpty(phoneNumber)) {
            CommonUtil.showError(phoneInput, "必填项");
            isValidate = false;
        } else if (!phoneInput.isPhoneFormatRight()) {
            CommonUtil.showError(phoneInput, "手机号为11位纯数字");
            isValidate = false;
        }

        if (TextUtils.isEmpty(captchaInput.getText().toString().trim())) {
            CommonUtil.showError(captchaInput, "必填项");
            isValidate = false;
        }
        // A missing session id is reported with a toast rather than a field error, asking the user
        // to request the SMS code first.
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
            isValidate = false;
        }
        return isValidate;

    }
    @Override
    public TextView getCodeButton() {
        return sendCodeView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.find_login1_activity;
    }

    @Override
    public void setSessionId2(String sessionId) {

        this.sessionId=sessionId;
    }

    /**
     * Passes the id given as the argument, not the stored field, and finishes so that Back from
     * step two skips this screen.
     */
    @Override
    public void setSessionId(String sessionId) {
        Intent intent=new Intent(this,FindLogin2Activity.class);
        intent.putExtra("mobileNumber",phoneNumber);
        intent.putExtra("sessionId",sessionId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onInitViews() {
        backButton=(ImageView)findViewById(R.id.backButton);
        titleView=(TextView)findViewById(R.id.titleView);
        phoneInput=(PhoneNumFormatEditText)findViewById(R.id.phoneInput);
        sendCodeView=(TextView)findViewById(R.id.sendCodeView);
        captchaInput=(EditTextWithCustomError)findViewById(R.id.captchaInput);
        errorLayout=(LinearLayout)findViewById(R.id.findLoginErrorLayout);
        smsCodeInput=(EditTextWithCustomError)findViewById(R.id.smsCodeInput);
        nextButton=(Button)findViewById(R.id.nextButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("找回登陆密码");


        errorLayout.setVisibility(View.GONE);

        // Prefill order: the stored login mobile number first, then the "phone" extra, then an
        // empty field.
        if(TextUtils.isEmpty(LoginDataWarpper.getMobileNumber(context))){
            String phoneExtra = getIntent().getStringExtra("phone");
            phoneInput.setText(phoneExtra == null ? "" : phoneExtra);
        }else {
            phoneInput.setText(LoginDataWarpper.getMobileNumber(context));
        }
        phoneCodePresenter=new GetPhoneCodePresenter(this);
        phoneCodePresenter.showLoading();
        phoneCodePresenter.setView(this);
        securityCheckPresenter=new SecurityCheckPresenter(this);
        securityCheckPresenter.showLoading();
        securityCheckPresenter.setView(this);
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number when the button is clicked, so edits made after the screen
                // opened are picked up.
                phoneNumber = phoneInput.getPhoneNum();
                if (validatePhoneInput()) {
                    phoneCodePresenter.getPhoneCode(phoneNumber, "2");
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber = phoneInput.getPhoneNum();
                if(validateSecurityInputs()){
                    // The SMS code and captcha are trimmed before they are sent.
                    securityCheckPresenter.submitSecurityCheck(sessionId, phoneNumber,
                            smsCodeInput.getText().toString().trim(), captchaInput.getText().toString().trim(),1);
                }
            }
        });

    }
}
