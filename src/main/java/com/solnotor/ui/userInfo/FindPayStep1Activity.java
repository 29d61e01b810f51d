/*
 * Collects a phone number, a name and an ID-card number for resetting the payment password, and
 * hands them to two presenters. The code button checks only that a number is present, then asks
 * GetPhoneCodePresenter for a code. The next button runs the full form check and sends the stored
 * session id with the inputs to SecurityCheckPresenter. The session id field is filled only by
 * setSessionId2, and validateForm rejects the form until it is set, so a code must be requested
 * before the check can go ahead. The setSessionId callback opens FindPayStep2Activity with the
 * number and the id it receives, then closes this screen.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.GetPhoneCodePresenter;
import com.solnotor.mvp.presenter.account.GetPhoneCodePresenter.GetPhoneCodeView;
import com.solnotor.mvp.presenter.account.SecurityCheckPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

public class FindPayStep1Activity extends ProgressActivity implements GetPhoneCodeView, SecurityCheckPresenter.SecurityCheckView {

    private ImageView backButton;
    private TextView titleView;

    GetPhoneCodePresenter phoneCodePresenter;

    PhoneNumFormatEditText phoneInput;

    private TextView getCodeButton;

    EditTextWithCustomError nameInput;

    EditTextWithCustomError idCardInput;

    private Button nextButton;

    SecurityCheckPresenter securityCheckPresenter;
    /**
     * Re-read from phoneInput on each button press, so edits made after a code request are what
     * gets sent.
     */
    String mobileNumber;
    /**
     * Set only through setSessionId2; validateForm treats an empty value as a missing code request
     * and blocks the submit.
     */
    String sessionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pay_step_1;
    }

    private void initPresenters() {
        phoneCodePresenter = new GetPhoneCodePresenter(this);
        phoneCodePresenter.showLoading();
        phoneCodePresenter.setView(this);
        securityCheckPresenter = new SecurityCheckPresenter(this);
        securityCheckPresenter.showLoading();
        securityCheckPresenter.setView(this);

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number without the grouping the formatted input shows.
                mobileNumber = phoneInput.getPhoneNum();
                // Only emptiness is checked before requesting a code; the 11-digit format check
                // runs in validateForm when the form is submitted.
                if (validateMobileNumber()) {
                    phoneCodePresenter.getPhoneCode(mobileNumber, "3");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindPayStep1Activity.this.finish();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = phoneInput.getPhoneNum();
                if (validateForm()) {
                    // Name and ID number are trimmed the same way validateForm trimmed them, so
                    // the values checked are the values sent.
                    securityCheckPresenter.submitSecurityCheck(sessionId, mobileNumber,
                            idCardInput.getText().toString().trim(), nameInput.getText().toString().trim(),
                            2);
                }
            }
        });
    }

    final boolean validateMobileNumber() {
        boolean valid = true;
        if (TextUtils.isEmpty(mobileNumber)) {
            valid = false;
            CommonUtil.showError(phoneInput, "必填项");
        }
        return valid;
    }

    @Override
    public TextView getCodeButton() {
        return getCodeButton;
    }

    /**
     * Stores the id without navigating; it is later sent with the security check, and validateForm
     * tests it for emptiness.
     */
    @Override
    public void setSessionId2(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The parameter shadows the field, so the id handed to step two is the one from this callback,
     * not the one stored by setSessionId2. finish() drops this screen, so backing out of step two
     * does not return here.
     */
    @Override
    public void setSessionId(String sessionId) {
        Intent intent = new Intent(this, FindPayStep2Activity.class);
        intent.putExtra("mobileNumber", mobileNumber);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("interfaceType", 2);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.imgBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        phoneInput = (PhoneNumFormatEditText) findViewById(R.id.phoneInput);
        getCodeButton = (TextView) findViewById(R.id.codeButton);
        nameInput = (EditTextWithCustomError) findViewById(R.id.nameInput);
        idCardInput = (EditTextWithCustomError) findViewById(R.id.idCardInput);
        nextButton = (Button) findViewById(R.id.nextButton);
        titleView.setText("找回支付密码");
        // Views are looked up first because initPresenters attaches click listeners to them and
        // would fail on null views.
        initPresenters();
    }

    /**
     * Runs every check without returning early, so all invalid fields show their errors at once.
     * For example, an empty name and a malformed ID mark both inputs and the method returns false.
     * The toast for a missing session id is shown on top of any field errors.
     */
    protected boolean validateForm() {

        boolean valid = true;
        if (TextUtils.isEmpty(mobileNumber)) {
            valid = false;
            CommonUtil.showError(phoneInput, "必填项");
        } else if (!phoneInput.isPhoneFormatRight()) {
            valid = false;
            CommonUtil.showError(phoneInput, "手机号为11位纯数字");
        }

        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            valid = false;
            CommonUtil.showError(nameInput, "必填项");
        }

        if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
            valid = false;
            CommonUtil.showError(idCardInput, "必填项");
        } else if (!NonoBankUtils.isIdCardFormatRight(idCardInput.getText().toString().trim())) {
            valid = false;
            CommonUtil.showError(idCardInput, "身份证格式不正确");
        }

        if (TextUtils.isEmpty(sessionId)) {
            valid = false;
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
        }

        return valid;
    }
}
