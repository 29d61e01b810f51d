/*
 * Handles the second login step: the phone number arrives as the mobileNumber extra and is shown
 * in the phone field, and the user enters a password. After check passes, the presenter logs in
 * with the extra's phone, not the field text, and the trimmed password. onLoginSuccess closes the
 * screen. Forgot-password opens FindLoginPswStep1Activity and passes on the same phone under the
 * same key.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.LoginStep2Presenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

public class LoginStep2Activity extends ProgressActivity implements LoginStep2Presenter.LoginStep2View {
    public static final String MOBILENUM = "mobileNumber";

    @InjectView(R.id.login_phone)
    PhoneNumFormatEditText loginPhone;
    @InjectView(R.id.login_psw)
    EditText loginPsw;

    LoginStep2Presenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginstep2;
    }

    @Override
    protected void onInitViews() {
        // getStringExtra returns null if the extra is absent, so the field is then left without a
        // number.
        loginPhone.setText(getPhone());
        presenter = new LoginStep2Presenter(this);
        presenter.showLoading();
        presenter.setView(this);
        addPresenter(presenter);
    }

    @OnClick(R.id.login_submit)
    void login() {
        if (check())
            presenter.login(getPhone(), getpsw());
    }

    @OnClick(R.id.tv_forget_pwd)
    void findPsw() {
        Intent intent = new Intent(this, FindLoginPswStep1Activity.class);
        intent.putExtra(MOBILENUM, getPhone());
        startActivity(intent);
    }

    protected String getToolBarTitle() {
        return "登录";
    }

    /**
     * Only the password is checked: an empty field fails first, then the six-to-sixteen-character
     * mixed-type rule shown in info.
     */
    private boolean check() {
        boolean result = true;
        String info = "密码6-16位，至少包含数字、字母、符号中的两种";
        if (!CommonUtil.validateNotEmpty(loginPsw, "必填项")) {
            result = false;
        } else if (!NonoBankUtils.isValidLoginPassword(getpsw())) {
            result = false;
            CommonUtil.showError(loginPsw, info);
        }
        return result;
    }

    private String getPhone() {
        return getIntent().getStringExtra(MOBILENUM);
    }

    private String getpsw() {
        return loginPsw.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class's teardown.
        presenter.release();
        super.onDestroy();
    }
}
