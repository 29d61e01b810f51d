/*
 * Shows a gesture-unlock screen that checks a drawn pattern against the one saved through
 * LockerDataWarpper, then acts on the LockIntent read by ordinal from the launching intent's
 * bundle. initContent registers for EventBus, loads the saved pattern and binds the views, and
 * closes the screen at once when no pattern is saved. onResume restores the remaining-attempt
 * count and refreshStatus draws the tip, or at zero wipes lock and login data and returns to
 * MainActivity. onPatternDetected resets the count on a match or spends one try on a miss, and
 * onPause writes the count back. The forget and switch-account dialogs both clear the lock and
 * login data before opening the login screen.
 */
package com.solnotor.ui.gesture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.account.LogoutPresenter;
import com.solnotor.support.DoubleClickExister;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.ui.BaseActivity;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LockActivity extends BaseActivity implements LogoutPresenter.LogoutView, LockPatternView.OnPatternListener {
    /**
     * Keys inside the bundle stored under LOCK_BOUNDLE; the action and intent are kept as enum
     * ordinals, not names.
     */
    private static final String LOCK_ACTION = "lockAction";
    private static final String LOCK_INTENT = "lockIntent";
    private static final String LOCK_BOUNDLE = "lockBoundle";
    /**
     * Decoded in initContent and compared with each drawing by List.equals, so the same cells in
     * another order do not match.
     */
    private List<LockPatternView.Cell> savedPattern;
    private LockPatternView patternView;
    private TextView tipText;
    private TextView forgetButton;
    private TextView titleText;
    private LockIntent lockIntent;
    private TextView switchAccountButton;
    LogoutPresenter logoutPresenter;
    int highlightColor = 0xFFE5514F;
    /**
     * Tries left before lock and login data are wiped; 5 means no failure since the last success.
     * It is reloaded in onResume and saved in onPause.
     */
    private int remainingAttempts = 5;
    private long lastAttemptTime = 0;
    private static final String TAG = "LockActivity";

    /**
     * Returns null when the intent carries no bundle under LOCK_BOUNDLE, which makes both
     * accessors below return null too.
     */
    public static Bundle getLockBundle(Activity activity) {
        return activity.getIntent().getBundleExtra(LOCK_BOUNDLE);
    }

    public static LockAction getLockAction(Activity activity) {
        Bundle bundle = getLockBundle(activity);
        // Bundle.getInt yields 0 for a missing key, so a bundle without LOCK_ACTION gives
        // FORGET_PSW; an ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        return bundle == null ? null : LockAction.values()[bundle.getInt(LOCK_ACTION)];
    }

    public static LockIntent getLockIntent(Activity activity) {
        Bundle bundle = getLockBundle(activity);
        // A bundle without the LOCK_INTENT key gives ordinal 0, LAUCH_VERTIFY, rather than null.
        return bundle == null ? null : LockIntent.values()[bundle.getInt(LOCK_INTENT)];
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        LogUtils.info("onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternDetected");
        if (pattern.equals(savedPattern)) {
            tipText.setVisibility(View.INVISIBLE);
            // A match restores all five tries in memory and in storage, so earlier misses do not
            // carry over to the next unlock.
            remainingAttempts = 5;
            LockerDataWarpper.setGestureWrongCount(context, 5);
            LogUtils.info("密码输入正确");

            if (lockIntent == LockIntent.EDIT_VERTIFY) {
                // The same bundle is forwarded so the setup screen receives the same lock extras.
                Intent intent = new Intent(context, LockSetupActivity.class);
                intent.putExtra(LOCK_BOUNDLE, getLockBundle(this));
                startActivity(intent);
            } else if (lockIntent == LockIntent.CLOSE_VERTIFY) {
                // Clearing the stored key turns the gesture lock off.
                LockerDataWarpper.setLockKey(this, null);
            } else if (lockIntent == LockIntent.VERTIFY_AND_CLOSE) {
                // only closes this screen
            } else if (lockIntent == LockIntent.LAUCH_VERTIFY) {
                // With the adment flag set, launch goes to a web page built from the stored adment
                // preferences instead of MainActivity; onDestroy clears the flag.
                if(PreferencesUtils.getBoolean(this,"adment",false)){
                    Intent intent = new Intent(context,SubWebViewActivity.class);
                    intent.putExtra("url",PreferencesUtils.getString(context,"admentUrl"));
                    intent.putExtra("title",PreferencesUtils.getString(context,"admentTitle"));
                    intent.putExtra("shareable",PreferencesUtils.getString(context,"admentShareable"));
                    intent.putExtra("shareicon",PreferencesUtils.getString(context,"admentShareIcon"));
                    intent.putExtra("sharecontent",PreferencesUtils.getString(context,"admentShareContent"));
                    startActivity(intent);
                }else{
                    startActivity(new Intent(this, MainActivity.class));
                }
            }

            // Each intent closes this screen after a match; for VERTIFY_AND_CLOSE and ADD this is
            // the only effect.
            finish();
        } else {
            // A miss shows the wrong mode, spends one try and lets refreshStatus react; e.g. from
            // 5 the first miss leaves 4 and the tip warns of four chances. The drawing is cleared
            // 500 ms later so the error stays visible briefly.
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            remainingAttempts--;
            refreshStatus();

            (new Handler()).postDelayed(patternView::clearPattern, 500);
        }
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    protected void initContent() {
        // Registered before any early finish; onDestroy unregisters in every case.
        EventBus.getDefault().register(this);
        final String saved = LockerDataWarpper.getLockKey(this);
        // An empty or missing key means no lock is set, so the screen finishes without building
        // any views.
        if (TextUtils.isEmpty(saved)) {
            finish();
        } else {
            lockIntent = getLockIntent(this);
            // Only a missing bundle leads here, since a bundle without the key still yields
            // LAUCH_VERTIFY.
            if (lockIntent == null) {
                throw new RuntimeException("必须传入lockIntent");
            }

            savedPattern = LockPatternView.patternFromString(saved);
            setContentView(R.layout.activity_lock_pattern);
            tipText = (TextView) findViewById(R.id.banner_text);
            forgetButton = (TextView) findViewById(R.id.forget_button);
            titleText = (TextView) findViewById(R.id.title);
            patternView = (LockPatternView) findViewById(R.id.lockPatternView);
            switchAccountButton = (TextView) findViewById(R.id.switch_account_button);
            // Both buttons route to onClick, which tells them apart by reference.
            forgetButton.setOnClickListener(this);
            patternView.setOnPatternListener(this);
            switchAccountButton.setOnClickListener(this);

            if (lockIntent == LockIntent.EDIT_VERTIFY) {
                titleText.setText("请输入原手势密码");
            }
        }
    }

    public void refreshStatus() {
        // At zero or below the lock key and login data are cleared, need-login is set and
        // MainActivity opens with needChange, so the user must sign in again.
        if (remainingAttempts <= 0) {
            LockerDataWarpper.setLockKey(this,null);
            LockerDataWarpper.setNeedLogin(this, true);
            LoginDataWarpper.clearLoginData(this);
            Intent intent = new Intent(context,MainActivity.class);
            intent.putExtra("needChange",true);
            intent.putExtra("isFirst",false);
            startActivity(intent);
            finish();
        } else if (remainingAttempts == 5) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setTextColor(Color.WHITE);
            String loginName= LoginDataWarpper.getMobileNumber(this);
            tipText.setText(TextUtil.maskMobile(loginName));
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setTextColor(Color.WHITE);
            tipText.setText("手势密码错误，还有" + remainingAttempts + "次机会");
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void onClick(View v) {
        // Forgetting the pattern requires a fresh login, so confirming wipes the lock, logs out
        // and opens the login screen.
        if (v == forgetButton) {

            new MaterialDialog
                    .Builder(this)
                    .content("忘记手势密码,需要重新登录").contentColorRes(R.color.red)
                    .positiveText("重新登录").negativeText("取消").negativeColor(getResources().getColor(R.color.black))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);

                            //注销密码和登录信息
                            LockerDataWarpper.setLockKey(context, null);
                            LockerDataWarpper.setNeedLogin(context, true);

                            // logout sends the session id, so the login data is cleared after it
                            logoutPresenter = new LogoutPresenter(context);
                            logoutPresenter.setView(LockActivity.this);
                            logoutPresenter.showLoading();
                            logoutPresenter.logout();
                            LoginDataWarpper.clearLoginData(context);

                            // This screen is not finished here; onEvent closes it when
                            // EventCloseForgetLockLoginSuccess is posted.
                            Intent intent = new Intent(context, CaiShenLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .build().show();


        }
        // Switching account clears the same data but posts a LogoutEvent instead of calling the
        // logout presenter.
        if (v == switchAccountButton) {

            new MaterialDialog
                    .Builder(this)
                    .content("是否切换账号?").contentColorRes(R.color.red)
                    .positiveText("确定").negativeText("取消").negativeColorRes(R.color.black)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);

                            //注销密码和登录信息
                            LockerDataWarpper.setLockKey(context, null);
                            LockerDataWarpper.setNeedLogin(context, true);
                            LoginDataWarpper.clearLoginData(context);

                            // Announces the logout to other EventBus subscribers before the login
                            // screen opens.
                            EventBus.getDefault().post(new LogoutEvent());

                            Intent intent = new Intent(context, CaiShenLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .build().show();


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag means a later unlock goes to MainActivity unless the flag is set
        // again.
        PreferencesUtils.putBoolean(this,"adment",false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus handler that closes the lock screen after the forget-password login reports
     * success.
     */
    public void onEvent(EventCloseForgetLockLoginSuccess event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is always consumed: edit and close verification report failure and close, launch
        // and VERTIFY_AND_CLOSE defer to doubleClickExister.checkExit, and ADD does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lockIntent == LockIntent.EDIT_VERTIFY) {
                EventBus.getDefault().post(new EventVertifyLockFailed());
                finish();
            } else if (lockIntent == LockIntent.CLOSE_VERTIFY) {
                EventBus.getDefault().post(new EventVertifyLockFailed());
                finish();
            } else if (lockIntent == LockIntent.LAUCH_VERTIFY) {
                doubleClickExister.checkExit(this);
            } else if (lockIntent == LockIntent.VERTIFY_AND_CLOSE) {
                doubleClickExister.checkExit(this);
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Saving the count keeps leaving and reopening the screen from restoring the five tries.
        LockerDataWarpper.setGestureWrongCount(context, remainingAttempts);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A stored count of 0 or less makes refreshStatus wipe the data as soon as the screen
        // resumes.
        remainingAttempts = LockerDataWarpper.getGestureWrongCount(context);
        refreshStatus();
        super.onResume();
    }

    /**
     * Used by onKeyDown for back presses during launch and VERTIFY_AND_CLOSE verification.
     */
    DoubleClickExister doubleClickExister = new DoubleClickExister();
}
