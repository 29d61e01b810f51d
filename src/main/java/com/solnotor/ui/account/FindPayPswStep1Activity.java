/*
 * Handles step one of recovering the pay password: the user enters phone, SMS code and ID card
 * number, asks for a code through the base class's getPhoneCode, then submits through its submit.
 * check adds phone, ID-card and code-request rules to the base class check. When the base flow
 * supplies a session through setSessionId, the screen opens FindPayPswStep2Activity with the
 * phone, that session and action type 2. onEvent closes this screen on EventFindPayPswSuccess,
 * which step two posts after a successful reset.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.support.eventbus.EventFindPayPswSuccess;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

public class FindPayPswStep1Activity extends BaseFindPswStep1Activity {

    /**
     * Extra key for the phone number; LoginStep2Activity uses the same key string.
     */
    public static final String MOBILENUM = "mobileNumber";

    @InjectView(R.id.findpsw_phoneEt)
    PhoneNumFormatEditText phoneEt;
    @InjectView(R.id.findpsw_getcode_tv)
    TextView getPhoneCodeTv;
    @InjectView(R.id.findpsw_phonecode_et)
    EditText phoneCodeEt;
    @InjectView(R.id.findpsw_idcard_et)
    EditText idcardEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_paypsw1;
    }


    @Override
    protected EditText getPhoneCodeView() {
        return phoneCodeEt;
    }

    @Override
    protected EditText getIdcardView() {
        return idcardEt;
    }

    @Override
    protected PhoneNumFormatEditText getPhoneTv() {
        return phoneEt;
    }

    @Override
    public void setSessionId(String session) {
        // The next screen receives the phone as typed, the session from the code request, and
        // getActionType as interfaceType.
        Intent intent = new Intent(this, FindPayPswStep2Activity.class);
        intent.putExtra(MOBILENUM, getEtPhone());
        intent.putExtra("sessionId", session);
        intent.putExtra("interfaceType", getActionType());
        startActivity(intent);
    }

    @Override
    protected String getApproach() {
        return "3";
    }

    @Override
    public TextView getCodeButton() {
        return getPhoneCodeTv;
    }

    @Override
    int getActionType() {
        // The same value is sent to step two as the interfaceType extra.
        return 2;
    }

    /**
     * Starts from the base result and only ever lowers it to false. Phone and ID card are both
     * checked even after an earlier failure, so both can show errors. Example: valid phone and ID
     * but no code requested leaves codeSessionId empty, so the button shakes, a toast asks for the
     * code, and false is returned.
     */
    @Override
    protected boolean check() {
        boolean result = super.check();
        if (TextUtils.isEmpty(getEtPhone())) {
            result = false;
            CommonUtil.showError(phoneEt, "必填项");
        } else if (!NonoBankUtils.isPhoneFormatRight(getEtPhone())) {
            result = false;
            CommonUtil.showError(phoneEt, "手机号为11位纯数字");
        }
        if (TextUtils.isEmpty(getIdCard())) {
            result = false;
            CommonUtil.showError(getIdcardView(), "必填项");
        } else if (!NonoBankUtils.isIdCardFormatRight(getIdCard())) {
            result = false;
            CommonUtil.showError(getIdcardView(), "身份证格式不正确");
        }

        // The empty branch skips the code-request check when a field already failed, so no toast
        // is stacked on the field errors.
        if (!result) {

        } else if (TextUtils.isEmpty(codeSessionId)) {
            result = false;
            CommonUtil.shakeView(getCodeButton());
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
        }
        return result;
    }

    /**
     * EventBus subscriber method; step two posts this event on success, so this screen also leaves
     * the back stack.
     */
    public void onEvent(EventFindPayPswSuccess event) {
        finish();
    }

    @OnClick(R.id.findpsw_getcode_tv)
    void getCode() {
        getPhoneCode();
    }

    @OnClick(R.id.bt_find_pwd)
    void onSubmit() {
        submit();
    }

    protected String getToolBarTitle() {
        return "找回支付密码";
    }
}
