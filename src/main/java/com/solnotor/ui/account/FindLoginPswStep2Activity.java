/*
 * Handles step two of recovering the login password: the user types a new password twice, check
 * validates both fields on the device, and only then is the presenter asked to reset it with the
 * session and phone from the base class. When the presenter calls onFindSuccess, a toast is shown,
 * an EventFindPswSuccess is posted on the default EventBus and the screen closes. The presenter is
 * created in onInitViews and released in onDestroy, so onInitViews must have run first.
 */
package com.solnotor.ui.account;

import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.FindLoginPswPresenter;
import com.solnotor.support.eventbus.EventFindPswSuccess;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

public class FindLoginPswStep2Activity extends BaseFindPswStep2Activity implements FindLoginPswPresenter.FindLoginPswView {

    @InjectView(R.id.et_new_loginpwd2)
    EditText etNewLoginpwd2;
    @InjectView(R.id.et_ensure_loginpwd2)
    EditText etEnsureLoginpwd2;

    FindLoginPswPresenter presenter;

    @Override
    protected void onInitViews() {
        // The view is attached before showLoading, and the presenter is registered through
        // addPresenter so the base class can cancel it.
        presenter = new FindLoginPswPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_loginpsw2;
    }

    @OnClick(R.id.btn_changeLoginpwd2)
    void submit() {
        if (check()) {
            presenter.findPassword(getSession(), getPhone(), getNewPsw());
        }
    }

    /**
     * Both fields are always checked, with no early return, so each can show its own error at
     * once. Example: new "abc123" and confirm "abc124" both pass the format check, the equality
     * test fails, the confirm field shows an error and is emptied, and false is returned.
     */
    protected boolean check() {
        boolean result = true;
        String info = "密码6-16位，至少包含数字、字母、符号中的两种";
        // When validateNotEmpty returns false, no format message is added here; only the format
        // failure below sets the rules text.
        if (!CommonUtil.validateNotEmpty(getEtNewLoginpwd2(), "必填项")) {
            result = false;
        } else if (!NonoBankUtils.isValidLoginPassword(getNewPsw())) {
            result = false;
            CommonUtil.showError(getEtNewLoginpwd2(), info);
        }
        if (!CommonUtil.validateNotEmpty(getEtEnsureLoginpwd2(), "必填项")) {
            result = false;
        } else if (!NonoBankUtils.isValidLoginPassword(getConfirmNewPsw())) {
            result = false;
            CommonUtil.showError(getEtEnsureLoginpwd2(), info);
        } else if (!getNewPsw().equals(getConfirmNewPsw())) {
            result = false;
            CommonUtil.showError(getEtEnsureLoginpwd2(), "新旧密码不一致");
            // Only the confirmation is cleared, so the user retypes it while the new password
            // stays.
            getEtEnsureLoginpwd2().setText("");//清空
        }
        return result;
    }


    protected EditText getEtNewLoginpwd2() {
        return etNewLoginpwd2;
    }

    protected EditText getEtEnsureLoginpwd2() {
        return etEnsureLoginpwd2;
    }

    /**
     * Trimming means "  abc123 " is validated, compared and sent as "abc123".
     */
    protected String getConfirmNewPsw() {
        return etEnsureLoginpwd2.getText().toString().trim();
    }

    protected String getNewPsw() {
        return etNewLoginpwd2.getText().toString().trim();
    }

    @Override
    public void onFindSuccess() {
        Toast.makeText(this, "找回登录密码成功", Toast.LENGTH_SHORT).show();
        // Any subscriber to EventFindPswSuccess on the default bus receives this before the screen
        // closes.
        EventBus.getDefault().post(new EventFindPswSuccess());
        finish();
    }

    protected String getToolBarTitle() {
        return "找回登录密码";
    }

    @Override
    protected void onDestroy() {
        // presenter was assigned in onInitViews; release runs after the base class's teardown.
        super.onDestroy();
        presenter.release();
    }
}
