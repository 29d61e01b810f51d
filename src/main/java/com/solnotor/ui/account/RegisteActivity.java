/*
 * Registration screen: the phone number arrives in the launching Intent, a verification code is
 * requested through GetPhoneCodePresenter, and the form is submitted through RegistePresenter. The
 * session id returned for the code request is held in codeSessionId, kept across state saving, and
 * must be present before registe sends anything. Check validates every field and reports each
 * failure on its own view rather than stopping at the first. On success the screen closes, opening
 * MainActivity first when the Intent asks for it.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.GetPhoneCodePresenter;
import com.solnotor.mvp.presenter.account.RegistePresenter;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

public class RegisteActivity extends ProgressActivity implements GetPhoneCodePresenter.GetPhoneCodeView, RegistePresenter.RegisteView {

    /**
     * Intent extra keys read by this activity: callers put the phone number under MOBILENUM and an
     * int under ACTIVITYSWITCH.
     */
    public final static String MOBILENUM = "mobileNumber";
    public final static String ACTIVITYSWITCH = "activitySwitch";
    @InjectView(R.id.registe_phone)
    PhoneNumFormatEditText registePhone;
    @InjectView(R.id.registe_get_code)
    TextView registeGetCode;
    @InjectView(R.id.registe_code)
    EditText registeCode;
    @InjectView(R.id.registe_psw)
    EditText registePsw;
    @InjectView(R.id.registe_congirm_psw)
    EditText registeCongirmPsw;
    @InjectView(R.id.registe_invite_code)
    EditText registeInviteCode;
    @InjectView(R.id.registe_invitionCOde_layout)
    LinearLayout registeInvitionCOdeLayout;

    GetPhoneCodePresenter phoneCodePresenter;
    RegistePresenter registePresenter;

    /**
     * Set by setSessionId2 from the code presenter; it stays null until a code has been requested,
     * and Check treats null or empty as not yet requested.
     */
    private String codeSessionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registe;
    }

    @Override
    protected void onInitViews() {
        initViews();
        phoneCodePresenter = new GetPhoneCodePresenter(this);
        phoneCodePresenter.showLoading();
        phoneCodePresenter.setView(this);
        addPresenter(phoneCodePresenter);
        registePresenter = new RegistePresenter(this);
        registePresenter.showLoading();
        registePresenter.setView(this);
        addPresenter(registePresenter);
        registePhone.setText(getPhone());
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Defaults to -1 when the extra is missing, so the invite-code row keeps its layout
        // visibility unless the caller passes exactly 1.
        int switchType = getIntent().getIntExtra(RegisteActivity.ACTIVITYSWITCH, -1);
        if (switchType == 1) {
            registeInvitionCOdeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the code session of a code already requested.
        if (savedInstanceState != null) {
            codeSessionId = savedInstanceState.getString("codeSessionId");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Keeps the current codeSessionId so a code already requested is not lost when state is
        // saved.
        outState.putString("codeSessionId", codeSessionId);
    }

    /**
     * Both overloads write the same key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("codeSessionId", codeSessionId);
    }

    protected String getToolBarTitle() {
        return "注册";
    }

    private String getPhone() {
        return getIntent().getStringExtra(MOBILENUM);
    }


    @OnClick(R.id.registe_get_code)
    void getCode() {
        // The "1" argument is passed to the presenter unchanged; its meaning is not defined in
        // this class.
        phoneCodePresenter.getPhoneCode(getPhone(), "1");
    }

    @Override
    public void setSessionId2(String sessionId) {
        codeSessionId = sessionId;
    }

    @Override
    public TextView getCodeButton() {
        return registeGetCode;
    }

    /**
     * 完成注册
     */
    @OnClick(R.id.login_stype1_next)
    void registe() {
        if (Check()) {
            // Sends the phone from the Intent, the trimmed field values and the stored session id;
            // "2" is passed through as is.
            registePresenter.register(getPhone(), getVertifyCode(), getLoginPsw(), "2", getInviteCode(), getCodeSessionId());
        }
    }

    private String getCodeSessionId() {
        return codeSessionId;
    }

    /**
     * 检查输入
     */
    private boolean Check() {

        // Every check runs even after an earlier one fails, so all bad fields show their errors at
        // once. Example: an empty code plus mismatched passwords flags both registeCode and
        // registeCongirmPsw, and the result is false.
        boolean isRight = true;
        String format = "密码6-16位，至少包含数字，字母，符号中的两种";
        //校验验证码
        if (TextUtils.isEmpty(getVertifyCode())) {
            isRight = false;
            CommonUtil.showError(registeCode, "必填项");
        }
        //校验密码
        if (!CommonUtil.validateNotEmpty(registePsw, "必填项")) {
            isRight = false;
        } else {
            if (!NonoBankUtils.isValidLoginPassword(getLoginPsw())) {
                isRight = false;
                CommonUtil.showError(registePsw, format);
            }
        }
        //校验确认密码
        if (!CommonUtil.validateNotEmpty(registeCongirmPsw, "必填项")) {
            isRight = false;
        } else {
            if (!NonoBankUtils.isValidLoginPassword(getVertifyLoginPsw())) {
                isRight = false;
                CommonUtil.showError(registeCongirmPsw, format);
            } else {
                //校验两次密码输入是否一致
                if (!getLoginPsw().equals(getVertifyLoginPsw())) {
                    isRight = false;
                    CommonUtil.showError(registeCongirmPsw, "两次输入的密码不一致");
                }
            }
        }

        //检查手机验证码是否已收到
        if (isRight) {
            if (TextUtils.isEmpty(codeSessionId)) {
                isRight = false;
                CommonUtil.shakeView(registeGetCode);
                Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
            }
        }

        return isRight;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        phoneCodePresenter.release();
        registePresenter.release();
    }

    /**
     * 获取验证码
     */
    private String getVertifyCode() {
        return registeCode.getText().toString().trim();
    }


    /**
     * 获取登录密码
     */
    private String getLoginPsw() {
        return registePsw.getText().toString().trim();
    }

    /**
     * 获取再次输入的登录密码
     */
    private String getVertifyLoginPsw() {
        return registeCongirmPsw.getText().toString().trim();
    }

    /**
     * 获取邀请码
     */
    private String getInviteCode() {
        return registeInviteCode.getText().toString().trim();
    }


    @Override
    public void onRegisterSuccess() {
        Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
        // When "flag_splash" is 1, MainActivity is started before finishing; with any other value
        // or no extra, the activity just finishes.
        int switchType = getIntent().getIntExtra("flag_splash", -1);
        if (switchType == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
