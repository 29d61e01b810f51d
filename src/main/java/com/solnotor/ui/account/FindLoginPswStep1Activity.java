/*
 * Concrete first step for recovering the login password: it hands the layout's views to the base
 * class, hides the ID-card input and sends approach "2" and action type 1. setSessionId opens
 * FindLoginPswStep2Activity with the phone, the given session id and the action type, and an
 * EventFindPswSuccess event closes this screen.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.support.eventbus.EventFindPswSuccess;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;

public class FindLoginPswStep1Activity extends BaseFindPswStep1Activity {

    @InjectView(R.id.findpsw_phoneEt)
    PhoneNumFormatEditText findLoginPswPhone;
    @InjectView(R.id.findpsw_getcode_tv)
    TextView findLoginPswGetCode;
    @InjectView(R.id.findpsw_phonecode_et)
    EditText findLoginPswCode;
    @InjectView(R.id.findpsw_idcard_et)
    EditText findLoginPswIdcard;

    @InjectView(R.id.findLoginPsw_idcard_layout)
    LinearLayout findLoginPswIdcardLayout;


    @OnClick(R.id.findpsw_getcode_tv)
    void getCode() {
        getPhoneCode();
    }

    @OnClick(R.id.bt_find_pwd)
    void onSubmit() {
        submit();
    }



    @Override
    protected void onInitViews() {
        super.onInitViews();

        // The ID-card field stays in the layout but hidden, so submit still sends whatever text
        // that hidden field holds.
        findLoginPswIdcardLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean check() {
        boolean canGo = super.check();
        if (!canGo) {
            canGo = false;
        }else if (TextUtils.isEmpty(codeSessionId)) {
            canGo = false;
            CommonUtil.shakeView(getCodeButton());
            Toast.makeText(this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
        }
        return canGo;
    }

    protected String getToolBarTitle() {
        return "找回登录密码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_loginpsw;
    }

    @Override
    protected EditText getPhoneCodeView() {
        return findLoginPswCode;
    }

    @Override
    protected EditText getIdcardView() {
        return findLoginPswIdcard;
    }

    @Override
    protected PhoneNumFormatEditText getPhoneTv() {
        return findLoginPswPhone;
    }

    @Override
    public void setSessionId(String sessionId) {
        // These keys match the ones BaseFindPswStep2Activity reads; interfaceType carries 1 from
        // getActionType.
        Intent intent = new Intent(this,FindLoginPswStep2Activity.class);
        intent.putExtra(MOBILENUM,getEtPhone());
        intent.putExtra(BaseFindPswStep2Activity.SESSIONID,sessionId);
        intent.putExtra(BaseFindPswStep2Activity.interfaceType,getActionType());
        startActivity(intent);
    }

    @Override
    protected String getApproach() {
//        1：修改密码，2找回密码
        return "2";
    }

    @Override
    int getActionType() {
//        安全验证标识，0：修改安全设置信息，1：找回登录密码，2：找回安全
        return 1;
    }

    /**
     * Depends on the EventBus registration done in the base onInitViews; without it this screen
     * would not close on the event.
     */
    public void onEvent(EventFindPswSuccess event){
        finish();
    }

    @Override
    public TextView getCodeButton() {
        return findLoginPswGetCode;
    }
}
