/*
 * Lets the user change the login password. Three text fields are checked on this screen, then the
 * old and new passwords go to the presenter, which answers through onPasswordChanged or showError.
 * On success, the stored login record gets the MD5 hash of the new password and the screen closes.
 * The activity registers with EventBus in onInitViews and unregisters in onDestroy. While
 * registered, a find-password-success event also closes it, so finishing the recovery flow ends
 * this screen too.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.mvp.presenter.account.EditLoginPswPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventFindPswSuccess;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.userInfo.FindLogin1Activity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

/**
 * 修改登陆密码
 */
public class ChangeLoginPswActivity extends ProgressActivity implements EditLoginPswPresenter.ChangeLoginPswMvpView {
    private TextView titleView;
    EditText oldPswField;
    EditText newPswField;
    EditText confirmPswField;
    Button submitButton;

    EditLoginPswPresenter presenter;

    private ImageView backButton;

    /**
     * Every field is checked even after an earlier one fails, so each bad field shows its own
     * error in one pass. The old-versus-new comparison runs only when all three fields passed. For
     * example, if new and confirm differ, the confirm field is cleared and that comparison is
     * skipped.
     */
    private boolean checkInputs() {
        boolean result = true;
        if(!CommonUtil.validateNotEmpty(oldPswField, "必填项")){
            result = false;
        } else if(!NonoBankUtils.isValidLoginPassword(getOldPsw())){
            CommonUtil.showError(oldPswField, "密码6-16位，至少包含数字、字母、符号中的两种");
            result = false;
        }

        if(!CommonUtil.validateNotEmpty(newPswField, "必填项")){
            result = false;
        } else if(!NonoBankUtils.isValidLoginPassword(getNewPsw())){
            CommonUtil.showError(newPswField, "密码6-16位，至少包含数字、字母、符号中的两种");
            result = false;
        }

        if (!CommonUtil.validateNotEmpty(confirmPswField, "必填项")){
            result = false;
        } else if(!NonoBankUtils.isValidLoginPassword(getConfirmPsw())){
            CommonUtil.showError(confirmPswField, "密码6-16位，至少包含数字、字母、符号中的两种");
            result = false;
        } else if(!getNewPsw().equals(getConfirmPsw())){
            CommonUtil.showError(confirmPswField, "确认密码和新密码不一致");
            confirmPswField.setText("");
            result = false;
        }

        // Both new-password fields are cleared, so the user must type a different password twice
        // more.
        if(result && getNewPsw().equals(getOldPsw())){
            CommonUtil.showError(newPswField,"新密码和原始密码不能一样");
            confirmPswField.setText("");
            newPswField.setText("");
            result = false;
        }
        return result;
    }

    /**
     * Trimmed values are used everywhere (validation, comparison, presenter call and the MD5 on
     * success), so leading or trailing spaces never count as part of the password.
     */
    private String getOldPsw() {
        return oldPswField.getText().toString().trim();
    }

    private String getNewPsw(){
        return newPswField.getText().toString().trim();
    }

    private String getConfirmPsw(){
        return confirmPswField.getText().toString().trim();
    }

    @Override
    public void onPasswordChanged() {
        LoginBean loginBean = LoginDataWarpper.getLoginBean(this);
        if (loginBean != null) {
            // The hash is taken from what the new-password field holds at callback time, not from
            // a saved copy, so the field must not be changed between submit and this callback.
            loginBean.getData().setPassword(MD5Util.md5(getNewPsw()));
        }
        LoginDataWarpper.updateLoginBean(this, loginBean);

        Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only the new and confirm fields are cleared; the old password stays filled in for a retry.
     */
    @Override
    public void showError(BaseResponseInfo responseInfo) {
        Toast.makeText(this, responseInfo.msg, Toast.LENGTH_SHORT).show();
        newPswField.setText("");
        confirmPswField.setText("");
    }

    @OnClick(R.id.findsecuritypassword)
    void findPsw(){
        startActivity(new Intent(this, FindLogin1Activity.class));
    }

    @OnClick(R.id.btn_changeLoginPsw)
    void submit(){
        if(checkInputs()){
            presenter.changePassword(getOldPsw(), getNewPsw());
        }
    }

    @Override
    protected void onInitViews() {
        titleView = (TextView) findViewById(R.id.toolbar_titleTv);
        backButton = (ImageView) findViewById(R.id.toolbar_backImgBtn);
        oldPswField = (EditText) findViewById(R.id.privacy_passwdEdit);
        newPswField = (EditText) findViewById(R.id.modified_confirm_PasswdEdit);
        confirmPswField = (EditText) findViewById(R.id.vertify_passwdEdit);
        submitButton = (Button) findViewById(R.id.btn_changeLoginPsw);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("修改登录密码");

        presenter = new EditLoginPswPresenter(this);
        presenter.showLoading();
        presenter.setView(this);
        // Registering the presenter with the base activity pairs with release() in onDestroy.
        addPresenter(presenter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_loginpassword;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers events to methods named onEvent, matched by the parameter type.
     */
    public void onEvent(EventFindPswSuccess event){
        finish();
    }
}
