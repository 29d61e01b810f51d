/*
 * Signs a user in with a phone number and an SMS code. The code button checks the number and asks
 * LoginStep2GetCodePresenter for a code; showCodeSent keeps the returned session id, which
 * validateForm requires before the login button passes number, code and session id to
 * LoginStep2ByCodePresenter, and onLoginSuccess then opens MainActivity. At start
 * MaiziLoginPresenter is also queried, and its reply shows or hides the Maizi entry. The remaining
 * links replace this screen with password login, registration or the home screen.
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
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.mvp.model.user.MaiziLoginBean;
import com.solnotor.mvp.presenter.account.LoginStep2ByCodePresenter;
import com.solnotor.mvp.presenter.account.LoginStep2GetCodePresenter;
import com.solnotor.mvp.presenter.user.MaiziLoginPresenter;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.UIUtils;

public class IdentifyLoginActivity extends ProgressActivity implements View.OnClickListener ,LoginStep2ByCodePresenter.LoginStep2ByCodeView,LoginStep2GetCodePresenter.LoginStep2GetCodeView,MaiziLoginPresenter.MaiziLoginView{
    ImageView backButton;
    ImageView homeButton;
    PhoneNumFormatEditText phoneInput;
    EditTextWithCustomError codeInput;
    TextView codeButton;
    Button loginButton;
    TextView maiziEntry;
    TextView registerView;
    TextView switchLoginView;
    private LoginStep2GetCodePresenter getCodePresenter;
    /**
     * Empty until a code has been sent; validateForm blocks login while it is empty.
     */
    private String sessionId;
    private LoginStep2ByCodePresenter loginPresenter;
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.login_back);
        homeButton = (ImageView) findViewById(R.id.home);
        phoneInput = (PhoneNumFormatEditText) findViewById(R.id.phone_no);
        codeInput = (EditTextWithCustomError) findViewById(R.id.identifycode);
        codeButton = (TextView) findViewById(R.id.code_button);
        loginButton = (Button) findViewById(R.id.login_btn);
        maiziEntry = (TextView) findViewById(R.id.maizi_entrance);
        registerView = (TextView) findViewById(R.id.regist);
        switchLoginView = (TextView) findViewById(R.id.switch_login);
    }

    /**
     *
     * @return 表单验证
     */
    private boolean validateForm() {
        // Checks stop at the first bad field, so only one error shows at a time; the session check
        // runs only after all fields pass, shaking the code box and asking the user to request a
        // code.
        boolean valid = true;
        if (TextUtils.isEmpty(getPhoneNumber())) {
            CommonUtil.showError(phoneInput, "必填项");
            valid = false;
        } else if(!phoneInput.isPhoneFormatRight()){
            CommonUtil.showError(phoneInput, "手机号为11位纯数字");
            valid = false;
        }else if (TextUtils.isEmpty(getVerificationCode())) {
            CommonUtil.showError(codeInput, "必填项");
            valid = false;
        }

        if (valid) {
            if (TextUtils.isEmpty(sessionId)) {
                CommonUtil.shakeView(codeInput);
                Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
                valid = false;
            }
        }

        return valid;
    }

    private String getPhoneNumber() {
        return phoneInput.getPhoneNum();
    }

    private String getVerificationCode() {
        CharSequence input = codeInput.getText();
        // Trimmed, so a code made only of spaces counts as empty.
        return input.toString().trim();
    }


    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public void showCodeSent(LoginCodeBean data) {
        UIUtils.showToast(this, "验证码发送成功");
        // A later reply overwrites the id, so login uses the one from the most recent code
        // request.
        sessionId = data.getData().getSessionId()  ;

    }

    @Override
    public void showLogin(MaiziLoginBean bean) {
        // With no data the entry keeps its layout visibility; only an isOpen of "1" shows it.
        if(bean.getData()!=null){
            if("1".equals(bean.getData().getIsOpen())){
                maiziEntry.setVisibility(View.VISIBLE);
            }else {
                maiziEntry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the get-code presenter's view the code button itself.
     */
    @Override
    public TextView getCodeButton() {
        return codeButton;
    }


    @Override
    protected void onInitViews() {
        bindViews();
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        maiziEntry.setOnClickListener(this);
        registerView.setOnClickListener(this);
        switchLoginView.setOnClickListener(this);
        // Each presenter gets this screen as its view; the Maizi one is queried right away, while
        // the other two wait for clicks.
        getCodePresenter = new LoginStep2GetCodePresenter(context);
        getCodePresenter.showLoading();
        getCodePresenter.setView(this);
        loginPresenter = new LoginStep2ByCodePresenter(context);
        loginPresenter.showLoading();
        loginPresenter.setView(this);
        MaiziLoginPresenter presenter = new MaiziLoginPresenter(context);
        presenter.showLoading();
        presenter.setView(this);
        presenter.login();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_login;
    }



    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Both the on-screen back button and switchLoginView go to CaiShenLoginActivity,
            // closing this screen.
            finish();
            startActivity(new Intent(this, CaiShenLoginActivity.class));
        }
        if (v == homeButton) {
            Intent main = new Intent(this, MainActivity.class);
            main.putExtra("back", "1");
            startActivity(main);
            finish();
        }
        if (v == codeButton) {
            if (TextUtils.isEmpty(getPhoneNumber())) {
                CommonUtil.showError(phoneInput, "必填项");
            } else if(!phoneInput.isPhoneFormatRight()){
                CommonUtil.showError(phoneInput, "手机号为11位纯数字");
            }else {
                // Uses the same phone checks as validateForm, but no code or session id is needed
                // before requesting one.
                getCodePresenter.requestCode(getPhoneNumber(), "4","","");
            }
        }

        if(v == maiziEntry){
            finish();
            startActivity(new Intent(this, MaiziActivity.class));
        }

        if (v == loginButton) {
                if(validateForm()){
                    loginPresenter.loginByCode(getPhoneNumber(), getVerificationCode(),sessionId);

                }
        }


        if(v == registerView){
            finish();
            startActivity(new Intent(this, RegistActivity.class));
        }

        if(v == switchLoginView){
             finish();
             startActivity(new Intent(this, CaiShenLoginActivity.class));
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

        // The hardware back key is swallowed here, so this screen can be left only through its
        // on-screen links.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
