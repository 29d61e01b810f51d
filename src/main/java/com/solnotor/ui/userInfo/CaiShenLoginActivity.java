/*
 * Login screen that checks a phone number and password on the device, then hands them to
 * LoginStep2Presenter. On success it opens MainActivity, posts LoginStep2SuccessEvent on the
 * default EventBus and closes itself. While the views are set up, both presenters get this
 * activity as their view, and MaiziLoginPresenter's login request is sent at once; its answer,
 * through showLogin, decides whether maiziLink is visible. Every click goes through the one
 * onClick, which compares the view with each field. The hardware back key is swallowed, so the
 * user leaves by the back or close icons.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.MaiziLoginBean;
import com.solnotor.mvp.presenter.account.LoginStep2Presenter;
import com.solnotor.mvp.presenter.user.MaiziLoginPresenter;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

/**
 * A login screen that offers login via phone number/password.
 */
public class CaiShenLoginActivity extends ProgressActivity implements View.OnClickListener, LoginStep2Presenter.LoginStep2View, MaiziLoginPresenter.MaiziLoginView {
    // UI references.
    ImageView backImage;

    ImageView closeImage;

    PhoneNumFormatEditText phoneEdit;

    EditTextWithCustomError passwordEdit;

    Button loginButton;

    TextView maiziLink;

    TextView registerLink;

    TextView identifyLoginLink;

    TextView findLoginLink;

    private LoginStep2Presenter loginPresenter;
    private MaiziLoginPresenter maiziPresenter;

    /**
     * Must run before any listener is attached or any field is read, since every view field stays
     * null until this lookup fills it from the layout given by getLayoutId.
     */
    private void bindViews() {
        backImage = (ImageView) findViewById(R.id.back);
        closeImage = (ImageView) findViewById(R.id.close);
        phoneEdit = (PhoneNumFormatEditText) findViewById(R.id.phone);
        passwordEdit = (EditTextWithCustomError) findViewById(R.id.password);

        loginButton = (Button) findViewById(R.id.buttonLogin);
        maiziLink = (TextView) findViewById(R.id.maiziLink);
        registerLink = (TextView) findViewById(R.id.registerLink);
        identifyLoginLink = (TextView) findViewById(R.id.identifyLoginlink);
        findLoginLink = (TextView) findViewById(R.id.findlink);
    }

    /**
     * Validates the phone number and password of the login form.
     * If there are form errors, the errors are presented and false is returned.
     */
    private boolean validateInput() {
        // At most one error is shown per check: first an empty phone, then a bad phone format, and
        // the password is checked only when the phone passes, so a bad phone hides any password
        // problem.
        boolean valid = true;

        // 手机号非空验证
        if (TextUtils.isEmpty(getPhone())) {
            CommonUtil.showError(phoneEdit, "必填项");
            valid = false;
        }else if (!phoneEdit.isPhoneFormatRight()) {
            // 手机号格式校验
            CommonUtil.showError(phoneEdit, "手机号为11位纯数字");
            valid = false;
        } else {
            // The format check runs only when the password is not empty, so an empty password
            // gives just the required-field error and not two messages.
            valid &= CommonUtil.validateNotEmpty(passwordEdit, "必填项");
            // 密码格式：6-16位，由数字、字母组合而成
            if (valid && !NonoBankUtils.isValidLoginPassword(getPassword())) {
                CommonUtil.showError(passwordEdit, "密码为6-16位，由数字、字母组合而成，请重新输入！");
                valid = false;
            }
        }


        return valid;
    }

    private String getPhone() {
        // Uses the formatting field's getPhoneNum rather than its raw text, so validation, login
        // and the recovery screen all get the same value.
        return phoneEdit.getPhoneNum();
    }

    private String getPassword() {
        // Trimmed, so surrounding spaces neither count toward the 6-16 length rule nor reach the
        // presenter.
        return passwordEdit.getText().toString().trim();
    }

    // 登录成功回调
    @Override
    public void onLoginSuccess() {
        // MainActivity is started and the event posted before this screen finishes, so listeners
        // of LoginStep2SuccessEvent hear of the login while the new screen is opening.
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().post(new LoginStep2SuccessEvent());
        finish();

    }

    @Override
    public void showLogin(MaiziLoginBean maiziLoginBean) {
        // When getData is null the link keeps the visibility it already had; otherwise only an
        // isOpen of exactly "1" shows it, and any other value, null included, hides it.
        if (maiziLoginBean.getData() != null) {
            String type = maiziLoginBean.getData().getIsOpen();
            if ("1".equals(type)) {
                maiziLink.setVisibility(View.VISIBLE);
            } else {
                maiziLink.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onInitViews() {
        bindViews();

        closeImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        maiziLink.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        identifyLoginLink.setOnClickListener(this);
        findLoginLink.setOnClickListener(this);


        // 初始化P层
        loginPresenter = new LoginStep2Presenter(context);
        // Each presenter gets this activity as its view before any request. Only the Maizi
        // presenter sends one here; the login presenter waits for the login button.
        loginPresenter.showLoading();
        loginPresenter.setView(this);
        // 初始化P层
        maiziPresenter = new MaiziLoginPresenter(context);
        maiziPresenter.showLoading();
        maiziPresenter.setView(this);
        maiziPresenter.login();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_caisheng_login;
    }

    @Override
    public void onClick(View v) {



        // The back and close icons do the same thing: open MainActivity with the extra "back" set
        // to "1" and finish this screen.
        if (v == backImage) {
            Intent intent = new Intent(this, MainActivity.class);

            intent.putExtra("back", "1");
            startActivity(intent);
            finish();

        }
        if (v == closeImage) {
            Intent intent = new Intent(this, MainActivity.class);

            intent.putExtra("back", "1");
            startActivity(intent);
            finish();
        }
        // Passes the current phone value, which may be empty, to the recovery screen; this
        // activity stays open beneath it.
        if (v == findLoginLink) {
            Intent intent = new Intent(this, FindLogin1Activity.class);
            String phoneMun = getPhone();
            intent.putExtra("phone", phoneMun);

            startActivity(intent);
        }
        if (v == loginButton) {
            // Login is sent only when validateInput returns true; when it returns false the errors
            // are already on screen.
            if (validateInput()) {

                // 验证成功，开始执行登录方法
                loginPresenter.login(getPhone(), getPassword());
            }
        }
        // These three links finish this screen and open the chosen one in its place, unlike the
        // recovery link.
        if (v == maiziLink) {
            finish();
            startActivity(new Intent(this, MaiziActivity.class));
        }
        if (v == registerLink) {
            finish();
            startActivity(new Intent(this, RegistActivity.class));
        }
        if (v == identifyLoginLink) {
            finish();
            startActivity(new Intent(this, IdentifyLoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never runs and the screen
        // cannot be left that way.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
