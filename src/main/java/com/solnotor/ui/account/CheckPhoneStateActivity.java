/*
 * Collects a phone number, validates it and passes it to the presenter's judgeUserType. The screen
 * finishes itself when a RegisteEvent or LoginStep2SuccessEvent arrives on EventBus, which it
 * joins in initData and leaves in onDestroy. The back key is intercepted while the lock state
 * calls for logging in again.
 */
package com.solnotor.ui.account;

import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.mvp.presenter.account.CheckPhoneStatePresenter;
import com.solnotor.support.DoubleClickExister;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.gesture.LockAction;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;

import de.greenrobot.event.EventBus;

public class CheckPhoneStateActivity extends ProgressActivity implements CheckPhoneStatePresenter.CheckPhoneStateView {

    @InjectView(R.id.login_stype1_phone)
    PhoneNumFormatEditText loginStype1Phone;

    CheckPhoneStatePresenter presenter;

    public static final String FLAG_SPLASH = "flag_splash";

    DoubleClickExister doubleClickExister = new DoubleClickExister();

    @Override
    protected void onInitViews() {
        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
        presenter = new CheckPhoneStatePresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        // Registration here pairs with the unregister in onDestroy; the two onEvent methods are
        // the subscriber methods it needs.
        EventBus.getDefault().register(this);
    }


    protected String getToolBarTitle() {
        return "验证手机号";
    }

    @OnClick(R.id.login_stype1_next)
    void onNext() {
        if (check()) {
            presenter.judgeUserType(getMobile());
        }
    }

    /**
     * The required check comes first, so an empty number reports only the required error, not the
     * format one.
     */
    private boolean check() {
        boolean canGo = true;
        if (TextUtils.isEmpty(getMobile())) {
            canGo = false;
            CommonUtil.showError(loginStype1Phone, "必填项");
        } else if (!loginStype1Phone.isPhoneFormatRight()) {
            canGo = false;
            CommonUtil.showError(loginStype1Phone, "手机号为11位纯数字");
        }
        return canGo;
    }

    @Override
    public String getMobile() {
        return loginStype1Phone.getPhoneNum();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginstype1;
    }

    public void onEvent(RegisteEvent event) {
        finish();
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so the default handling does not finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onActivityFinish())
                return true;
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when the lock action is WRONG5 or LockerDataWarpper reports that login is
     * needed; both cases hand the press to doubleClickExister.checkExit instead of closing
     * normally.
     */
    protected boolean onActivityFinish() {
        boolean need = false;
        LockAction lockAction = LockActivity.getLockAction(this);
        // On WRONG5 the stored login data is cleared before the exit check.
        if (lockAction==LockAction.WRONG5) {
            LoginDataWarpper.clearLoginData(this);
            doubleClickExister.checkExit(this);
            need = true;
        }else if (LockerDataWarpper.isNeedLogin(this)){
            doubleClickExister.checkExit(this);
            need = true;
        }
        return need;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this assumes onInitViews ran.
        presenter.release();
        EventBus.getDefault().unregister(this);
    }
}
