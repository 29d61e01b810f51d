/*
 * Drives phone registration in steps. On start it loads an image captcha and asks a
 * MaiziLoginPresenter whether to show the alternate login link. The user then enters a phone
 * number and the captcha to request an SMS code, and finally submits the phone number, SMS code
 * and password. Each presenter reports back through one of the view interfaces this activity
 * implements. Two pieces of shared state link the steps: signKey from the latest captcha response
 * is sent with the SMS request, and sessionId from the SMS response is required by checkForm and
 * sent with registration.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.model.user.GetRandomCodeBean;
import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.mvp.model.user.MaiziLoginBean;
import com.solnotor.mvp.presenter.account.LoginStep2GetCodePresenter;
import com.solnotor.mvp.presenter.account.RegistePresenter;
import com.solnotor.mvp.presenter.user.GetRandomCodePresenter;
import com.solnotor.mvp.presenter.user.MaiziLoginPresenter;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.Base64Utils;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;
import com.solnotor.utils.UIUtils;

public class RegistActivity extends ProgressActivity implements View.OnClickListener, LoginStep2GetCodePresenter.LoginStep2GetCodeView,
        RegistePresenter.RegisteView, GetRandomCodePresenter.GetRandomCodeBeanView, MaiziLoginPresenter.MaiziLoginView {


    ImageView ivBack;
    ImageView ivHome;
    PhoneNumFormatEditText etPhone;
    EditTextWithCustomError etSmsCode;
    TextView tvGetCode;
    EditTextWithCustomError etPassword;
    Button btnRegister;
    TextView tvNonoLogin;
    TextView tvLoginLink;
    ImageView ivCaptcha;
    EditTextWithCustomError etImageCode;

    /**
     * Empty until showCodeSent runs; checkForm refuses to register without it, so the SMS code
     * must be requested successfully first.
     */
    private String sessionId;
    private LoginStep2GetCodePresenter loginCodePresenter;
    private RegistePresenter registerPresenter;
    private GetRandomCodePresenter randomCodePresenter;
    /**
     * Replaced each time a captcha response with flag 1 arrives, together with the image, so the
     * SMS request carries the key of the last captcha shown.
     */
    private String signKey="";

    private void initViews() {
        tvNonoLogin = (TextView) findViewById(R.id.tv_nono_login);
        ivCaptcha = (ImageView) findViewById(R.id.iv_login_pic);
        etImageCode = (EditTextWithCustomError) findViewById(R.id.et_pic_captche);
        ivBack = (ImageView) findViewById(R.id.iv_top_back);
        ivHome = (ImageView) findViewById(R.id.iv_top_home);
        etPhone = (PhoneNumFormatEditText) findViewById(R.id.et_phone);
        etSmsCode = (EditTextWithCustomError) findViewById(R.id.et_sms_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etPassword = (EditTextWithCustomError) findViewById(R.id.et_password);
        btnRegister = (Button) findViewById(R.id.btn_register);
        tvLoginLink = (TextView) findViewById(R.id.tv_login_link);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one error shows
     * at a time: phone present, phone format, SMS code present, password present, password
     * pattern, then the session id. A missing session id shakes the SMS field and shows a toast
     * rather than a field error.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(getPhoneNum())) {
            CommonUtil.showError(etPhone, "必填项");
            return false;
        } else if (!etPhone.isPhoneFormatRight()) {
            CommonUtil.showError(etPhone, "手机号为11位纯数字");
            return false;
        } else if (TextUtils.isEmpty(getSmsCode())) {
            CommonUtil.showError(etSmsCode, "必填项");
            return false;
        } else if (!CommonUtil.validateNotEmpty(etPassword, "必填项")) {
            return false;
        } else if (!NonoBankUtils.isValidLoginPassword(getPassword())) {
            CommonUtil.showError(etPassword, "密码为6-16位，由数字、字母组合而成，请重新输入！");
            return false;
        }

        if (TextUtils.isEmpty(this.sessionId)) {
            CommonUtil.shakeView(this.etSmsCode);
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    private String getPhoneNum() {
        return etPhone.getPhoneNum();
    }

    private String getSmsCode() {
        return etSmsCode.getText().toString().trim();
    }

    private String getImageCode() {
        return etImageCode.getText().toString().trim();
    }

    private String getPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public void onRegisterSuccess() {// 跳转到首页
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("needChange", true);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void showRandomCode(GetRandomCodeBean responseText) {
        // A response with any flag other than 1, or without data, leaves the previous image and
        // sign key untouched.
        if(responseText!=null&&responseText.flag==1&&responseText.getData()!=null){
            // The image arrives as Base64 text, which is decoded into bytes and then into a bitmap
            // for the captcha view.
            byte[] imgBytes=Base64Utils.decode(responseText.getData().getImage());
            Bitmap img = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            ivCaptcha.setImageBitmap(img);
            signKey=responseText.getData().getSign_key();
        }
    }

    @Override
    public void showCodeSent(LoginCodeBean result) {
        UIUtils.showToast(this, "验证码发送成功");
        // Stored for checkForm and for the register call; a later request overwrites it with the
        // newer session.
        this.sessionId = result.getData().getSessionId();
    }

    @Override
    public void showLogin(MaiziLoginBean result) {

        if (result.getData()!=null){
            // Only an isOpen value of exactly "1" shows the alternate login link and any other
            // value hides it, while null data leaves its visibility as it was.
            if ("1".equals(result.getData().getIsOpen())) {

                tvNonoLogin.setVisibility(View.VISIBLE);
            }else
            tvNonoLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public TextView getCodeButton() {
        // Handed to the SMS-code presenter through LoginStep2GetCodeView.
        return this.tvGetCode;
    }


    @Override
    protected void onInitViews() {
        initViews();
        this.ivBack.setOnClickListener(this);
        this.ivHome.setOnClickListener(this);
        this.tvGetCode.setOnClickListener(this);
        this.btnRegister.setOnClickListener(this);
        this.tvNonoLogin.setOnClickListener(this);
        this.tvLoginLink.setOnClickListener(this);
        this.ivCaptcha.setOnClickListener(this);

        this.loginCodePresenter = new LoginStep2GetCodePresenter(context);
        this.loginCodePresenter.showLoading();
        this.loginCodePresenter.setView(this);

        this.registerPresenter = new RegistePresenter(context);
        this.registerPresenter.showLoading();
        this.registerPresenter.setView(this);

        this.randomCodePresenter = new GetRandomCodePresenter(this);
        this.randomCodePresenter.showLoading();
        this.randomCodePresenter.setView(this);
        // Requests the first captcha right away so that an image and sign key can be in place
        // before the user asks for an SMS code.
        randomCodePresenter.requestCode("1");

        MaiziLoginPresenter maiziLoginPresenter = new MaiziLoginPresenter(context);
        maiziLoginPresenter.showLoading();
        maiziLoginPresenter.setView(this);
        // The result arrives in showLogin and decides whether tvNonoLogin is visible.
        maiziLoginPresenter.login();
    }

    @Override
    protected int getLayoutId() {


        return R.layout.activity_regist;
    }

    @Override
    public void onClick(View v) {
        if (v == this.ivBack) {
            this.finish();
            startActivity(new Intent(this, CaiShenLoginActivity.class));
        }
        if (v == ivHome) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("back", "1");
            startActivity(intent);
            this.finish();
        }
        if (v == this.tvGetCode) {//获取验证码
            // Validates only what the SMS request needs, the phone number and the image code, and
            // leaves the SMS code and password to checkForm.
            if (TextUtils.isEmpty(getPhoneNum())) {
                CommonUtil.showError(etPhone, "必填项");
                return;
            } else if (!etPhone.isPhoneFormatRight()) {
                CommonUtil.showError(etPhone, "手机号为11位纯数字");
                return;
            } else if (TextUtils.isEmpty(getImageCode())) {
                CommonUtil.showError(etImageCode, "必填项");
                return;
            } else if (getImageCode().length()!=4) {
                CommonUtil.showError(etImageCode, "格式不正确");
                return;
            }

            loginCodePresenter.requestCode(getPhoneNum(), "1",getImageCode(),signKey);
        }
        if (v == this.btnRegister) {//注册
            if (checkForm()) {
                // The fixed "2" and empty-string arguments are passed as they stand; the session
                // id ties the request to the SMS code sent earlier.
                registerPresenter.register(getPhoneNum(), getSmsCode(), getPassword(), "2", "", this.sessionId);
            }
        }
        if (v == tvNonoLogin) {
            this.finish();
            startActivity(new Intent(this, MaiziActivity.class));
        }
        if (v == tvLoginLink) {
            this.finish();
            startActivity(new Intent(this, CaiShenLoginActivity.class));
        }
        if (v  == ivCaptcha) {
            // Tapping the captcha image fetches a new one, which also replaces signKey when the
            // response succeeds.
            randomCodePresenter.requestCode("1");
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
        // The hardware back key is swallowed, so the user leaves this screen through the back
        // icon, the home icon or the login links, each of which starts another activity.
        if (keyCode == event.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
