/*
 * Runs the account and security screen, with rows for the login password, the pay password and the
 * gesture lock. initPresenters starts a settings request whose result arrives in showUserData, and
 * onClick reads that stored bean to choose between changing an existing password and setting a new
 * pay password. The gesture checkbox mirrors LockerDataWarpper.hasGestureLock, and flipping it
 * goes through GestureSwitchListener. The lock screens report back as EventBus events, which the
 * onEvent handlers use to reset the checkbox; registration happens in initContent and is undone in
 * onDestroy.
 */
package com.solnotor.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.other.SettingPresenter;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.account.ChangeLoginPswActivity;
import com.solnotor.ui.account.ChangePayPswActivity;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.gesture.EventAddLockFailed;
import com.solnotor.ui.gesture.EventAddLockSuccess;
import com.solnotor.ui.gesture.EventCloseForgetLockLoginSuccess;
import com.solnotor.ui.gesture.EventVertifyLockFailed;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * 账号和安全中心
 */
public class AccountAndSafeActivity extends ProgressActivity implements View.OnClickListener, AddPayPswPresenter.AddPayPswView, SettingPresenter.SettingMvpView {

    /**
     * Last settings bean accepted by showUserData, and null until one arrives; while it is null,
     * onClick ignores the login row and offers the set-pay-password dialog.
     */
    private UserDataBean userData;

    /**
     * 手势密码
     */
    RelativeLayout gestureLayout;
    private CheckBox gestureCheckBox;

    @Override
    protected void initContent() {
        super.initContent();
        // EventBus delivers the lock screens' events to the public onEvent methods by parameter
        // type.
        EventBus.getDefault().register(this);
    }

    private ImageView backButton;
    private TextView titleText;

    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleText = (TextView) findViewById(R.id.tv_center);

        loginPswLayout = (RelativeLayout) findViewById(R.id.rl_loginPsw);
        payPswLayout = (RelativeLayout) findViewById(R.id.rl_payPsw);
        securityLayout = (RelativeLayout) findViewById(R.id.rl_security_center);
        gestureCheckBox = (CheckBox) findViewById(R.id.cb_setgesture_switch);
        gestureLayout = (RelativeLayout) findViewById(R.id.rl_setting_gesture);


        backButton.setOnClickListener(this);
        titleText.setText(StringUtils.getString(this, R.string.str_security_center));

        loginPswLayout.setOnClickListener(this);
        payPswLayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);
        gestureLayout.setOnClickListener(this);

        initPresenters();
        // Runs after initPresenters, so any checkbox change made here already goes through
        // GestureSwitchListener.
        checkGestureState();

    }

    /**
     * 初始化逻辑处理的presenter
     */
    private void initPresenters() {

        settingPresenter = new SettingPresenter(this);
        settingPresenter.showLoading();
        settingPresenter.setView(this);
        settingPresenter.requestSettings();

        payPswPresenter = new AddPayPswPresenter(this);
        payPswPresenter.showLoading();
        payPswPresenter.setView(this);

        // From here on, any setChecked that changes the box, including those in the onEvent
        // handlers, runs GestureSwitchListener and may start a lock screen.
        gestureCheckBox.setOnCheckedChangeListener(new GestureSwitchListener(this));
    }

    private RelativeLayout loginPswLayout;
    private RelativeLayout payPswLayout;
    private RelativeLayout securityLayout;
    private SettingPresenter settingPresenter;
    /**
     * Pay-password dialog opened from onClick; it is null until first opened, which dismissDialog
     * checks.
     */
    private MaterialDialog dialog;
    /**
     * Package-private so PayPswCallback can hand the entered password to savePassword.
     */
    AddPayPswPresenter payPswPresenter;

    private void checkGestureState() {

        if (LockerDataWarpper.hasGestureLock(this)) {
            gestureCheckBox.setChecked(true);
            gestureLayout.setVisibility(View.VISIBLE);
        } else {
            gestureCheckBox.setChecked(false);
            gestureLayout.setVisibility(View.GONE);
            // The prompt shows only while this preference is not "ok". Declining in
            // GesturePromptCallback stores "ok" and stops future prompts, while going to setup
            // stores nothing, so the prompt returns on a later visit if no lock was saved.
            String state = PreferencesUtils.getString(this, "nextGuesture", "no");
            if (!"ok".equals(state)) {
                // A local dialog, not the field, so dismissDialog never closes this prompt.
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title("提示").content("是否设置手势密码?")
                        .contentColor(getResources().getColor(R.color.text_dark))
                        .positiveText("去设置").negativeText("下次再说")
                        .negativeColor(getResources().getColor(R.color.text_primary))
                        .callback(new GesturePromptCallback(this)).build();

                dialog.show();
            }
        }
    }

    @Override
    public void showUserData(UserDataBean userData) {
        if (userData != null) {
            // A reply with any other flag or with no data is dropped, and the previous bean,
            // possibly null, is kept.
            if (userData.flag == 1 && userData.getData() != null) {
                this.userData = userData;
            }
        }
    }

    public void dismissDialog() {
        if (this.dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The pay password is set: the dialog closes and the row now leads to changing it. */
    @Override
    public void onSetSuccess() {
        dismissDialog();
        // The refreshed bean reaches showUserData, and its hasPayPassword value is what onClick
        // checks next time.
        settingPresenter.requestSettings();
    }

    @Override
    public void onSetFailed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_account_and_safe;
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, not else-if; each compares the clicked view by identity with a
        // field set in onInitViews.
        if (v == this.backButton) {
            finish();
        }
        if (v == this.loginPswLayout) {
            // 已设置登录密码时才进入修改界面
            if (userData != null && 1 == userData.getData().getUserData().getHasLoginPassword()) {
                Intent intent = new Intent(this, ChangeLoginPswActivity.class);
                startActivity(intent);
            }
        }
        // Example: a null userData or hasPayPassword 0 opens the set-password dialog, while
        // hasPayPassword 1 opens ChangePayPswActivity.
        if (v == this.payPswLayout) {
            if (userData != null && 1 == userData.getData().getUserData().getHasPayPassword()
                    ) {
                Intent intent = new Intent(this, ChangePayPswActivity.class);
                startActivity(intent);
            } else {
                // 密码设置界面
                dialog = PayPswDialogGenerator.create(this, new PayPswCallback(this));

                // A stray touch outside cannot close it; onSetSuccess closes it through
                // dismissDialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }

        if (v == gestureLayout) {
            Intent intent = new Intent(AccountAndSafeActivity.this,
                    LockActivity.class);
            Bundle bdl = new Bundle();
            // The mode travels as an enum ordinal in a bundle under "lockBoundle", so LockActivity
            // must read the same keys, and reordering LockIntent changes which mode is sent.
            bdl.putInt("lockIntent", LockIntent.EDIT_VERTIFY.ordinal());
            intent.putExtra("lockBoundle", bdl);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    public void onEvent(EventAddLockFailed event) {
        // 添加手势又失败,checkbox切回false
        gestureCheckBox.setChecked(false);
    }

    public void onEvent(EventVertifyLockFailed event) {
        // 验证手势失败,checkbox切回false
        gestureCheckBox.setChecked(false);

    }

    public void onEvent(EventAddLockSuccess event) {
        if (LockerDataWarpper.hasGestureLock(this)) {
            gestureCheckBox.setChecked(true);
            gestureLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(EventCloseForgetLockLoginSuccess event) {
        gestureCheckBox.setChecked(false);
    }
}
