/*
 * Handles step two of recovering the pay password: two GridPasswordView inputs collect the new
 * password and its confirmation, check validates them, and the presenter's findPayPassword gets
 * the session, phone and new password. On success a toast is shown, EventFindPayPswSuccess is
 * posted on the default EventBus so step one finishes too, and this screen closes. submit relies
 * on the presenter that onInitViews creates and registers.
 */
package com.solnotor.ui.account;

import android.text.TextUtils;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.presenter.account.FindPayPswPresenter;
import com.solnotor.support.eventbus.EventFindPayPswSuccess;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

public class FindPayPswStep2Activity extends BaseFindPswStep2Activity implements FindPayPswPresenter.FindPayPswView {

    @InjectView(R.id.et_new_paypwd)
    GridPasswordView etNewPaypwd;
    @InjectView(R.id.et_ensure_paypwd)
    GridPasswordView etEnsurePaypwd;

    FindPayPswPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_paypsw2;
    }

    @OnClick(R.id.btn_findpaypwd)
    void submit() {
        if (check())
            presenter.findPayPassword(getSession(), getPhone(), getNewPsw());
    }

    @Override
    protected void onInitViews() {
        presenter = new FindPayPswPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
    }


    /**
     * The confirmation is checked only after the new password passes, so each tap shows at most
     * one toast. Example: new "12345" fails isValidPayPassword, so the field shakes and the
     * six-digit toast shows; new "123456" with confirm "123465" gives the mismatch toast and
     * clears the confirmation.
     */
    protected boolean check() {
        boolean result = true;
        if (TextUtils.isEmpty(getNewPsw())) {
            result = false;
            CommonUtil.shakeView(etNewPaypwd);
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(getNewPsw())) {
            result = false;
            CommonUtil.shakeView(etNewPaypwd);
            Toast.makeText(this, "新密码必须为6位数字", Toast.LENGTH_LONG).show();
        }
        if (!result) {

        } else if (TextUtils.isEmpty(getConfirmNewPsw())) {
            result = false;
            CommonUtil.shakeView(etEnsurePaypwd);
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(getConfirmNewPsw())) {
            result = false;
            CommonUtil.shakeView(etEnsurePaypwd);
            Toast.makeText(this, "确认密码必须为6位数字", Toast.LENGTH_LONG).show();
        } else if (!getNewPsw().equals(getConfirmNewPsw())) {
            result = false;
            CommonUtil.shakeView(etEnsurePaypwd);
            Toast.makeText(this, "确认密码和新密码不一致", Toast.LENGTH_LONG).show();
            // Only the confirmation is emptied; the new password is kept for the retry.
            etEnsurePaypwd.setPassword("");
        }
        return result;
    }

    /**
     * No trim is applied here, unlike the login-password fields.
     */
    protected String getConfirmNewPsw() {
        return etEnsurePaypwd.getPassWord();
    }

    protected String getNewPsw() {
        return etNewPaypwd.getPassWord();
    }


    @Override
    public void onFindSuccess() {
        Toast.makeText(this, "找回支付密码成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventFindPayPswSuccess());
        finish();
    }

    protected String getToolBarTitle() {
        return "找回支付密码";
    }

}
