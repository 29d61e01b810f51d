/*
 * Second step of recovering a login password. It takes the session id and mobile number from step
 * one's intent extras, checks that the new and confirmation passwords are valid and match, and
 * submits them through FindLoginPswPresenter. On success, onFindSuccess shows a toast, posts
 * EventFindPswSuccess on the default EventBus and closes the screen.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.FindLoginPswPresenter;
import com.solnotor.support.eventbus.EventFindPswSuccess;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

public class FindLogin2Activity extends ProgressActivity implements FindLoginPswPresenter.FindLoginPswView {

    private ImageView backButton;
    private TextView titleView;
    EditTextWithCustomError newPasswordInput;
    private EditTextWithCustomError confirmPasswordInput;
    private Button submitButton;
    String mobileNumber;
    String sessionId;
    FindLoginPswPresenter findPswPresenter;
    /**
     * Checks both fields without stopping early. The new password must be non-empty and pass
     * isValidLoginPassword. The confirmation must be non-empty, pass the same rule and equal the
     * new one. For example, "abc123" against "abc124" passes the rule but fails the match, so the
     * confirmation gets an error and is cleared.
     */
    final boolean validatePasswords() {
        boolean isValidate = true;
        if(!CommonUtil.validateNotEmpty(newPasswordInput,"必填项")){
            isValidate=false;
        }else if(!NonoBankUtils.isValidLoginPassword(newPasswordInput.getText().toString().trim())){
            CommonUtil.showError(newPasswordInput, "密码6-16位，至少包含数字、字母、符号中的两种");
            isValidate = false;
        }

        // An empty confirmation only makes the result false; the message is shown by
        // validateNotEmpty itself.
        if(CommonUtil.validateNotEmpty(confirmPasswordInput,"必填项")) {
            if (!NonoBankUtils.isValidLoginPassword(confirmPasswordInput.getText().toString().trim())) {
                CommonUtil.showError(confirmPasswordInput, "密码6-16位，至少包含数字、字母、符号中的两种");
                isValidate = false;
            } else if (!newPasswordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                CommonUtil.showError(confirmPasswordInput, "新旧密码不一致");
                confirmPasswordInput.setText("");
                isValidate = false;
            }
        } else {
            isValidate = false;
        }

        return isValidate;

    }
    @Override
    protected int getLayoutId() {
        return R.layout.find_login2_activity;
    }

    @Override
    public void onFindSuccess() {
        Toast.makeText(this, "找回登录密码成功", Toast.LENGTH_SHORT).show();
        // The event lets other EventBus subscribers react to the reset after this screen closes.
        EventBus.getDefault().post(new EventFindPswSuccess());
        finish();
    }

    @Override
    protected void onInitViews() {
        sessionId=getIntent().getStringExtra("sessionId");
        mobileNumber=getIntent().getStringExtra("mobileNumber");
        backButton=(ImageView)findViewById(R.id.backButton);
        titleView=(TextView)findViewById(R.id.titleView);
        newPasswordInput=(EditTextWithCustomError)findViewById(R.id.newPasswordInput);
        confirmPasswordInput=(EditTextWithCustomError)findViewById(R.id.confirmPasswordInput);
        submitButton=(Button)findViewById(R.id.submitButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("设置登陆密码");
        findPswPresenter=new FindLoginPswPresenter(this);
        findPswPresenter.setView(this);
        findPswPresenter.showLoading();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validatePasswords()){
                    // Sends the trimmed new password, the same value that was validated above.
                    findPswPresenter.findPassword(sessionId,mobileNumber,newPasswordInput.getText().toString().trim());
                }
            }
        });
    }
}
