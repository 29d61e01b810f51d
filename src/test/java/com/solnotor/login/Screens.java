package com.solnotor.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.gesture.LockPatternView;
import com.solnotor.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the screens of these tests: open the app past its guide, type into fields,
 * tap, draw a gesture; and what they see: a field's error, the last toast.
 */
final class Screens {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc12345";

    private Screens() {
    }


    /** Starts the app from the launcher, as a user who has seen the guide already. */
    static Activity launch() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstJoin", false);
        return AppDriver.launch();
    }

    /** The account tab of the main screen. */
    static Activity accountTab(Activity main) {
        tap(main, R.id.tab_account);
        return main;
    }

    /**
     * The account tab's settings icon: the login screen for a logged-out user, the settings for a
     * logged-in one.
     */
    static Activity settingsIcon(Activity main) {
        tap(accountTab(main), R.id.settingImage);
        return AppDriver.next(main);
    }

    static Activity login() {
        return settingsIcon(launch());
    }

    /** Logs in on the login screen; gives the screen that it leads to. */
    static Activity logIn(String phone, String password) throws Exception {
        Activity login = login();
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        tap(login, R.id.buttonLogin);
        ServerStandIn.await(() -> storedSession() != null);
        return AppDriver.next(login);
    }

    /** Account tab, settings, account and security, once it has its settings from the server. */
    static Activity accountAndSafe(Activity main) throws Exception {
        Activity settings = settingsIcon(main);
        tap(settings, R.id.setting_account_safe);
        Activity safe = AppDriver.next(settings);
        ServerStandIn.awaitAnswers("userInfo/getUserData");
        return safe;
    }

    /**
     * The session id of the login that the app has stored, or null when it has none. (The app's
     * own cache of it is static, and screens of earlier tests fill it from their preferences.)
     */
    static String storedSession() {
        LoginBean bean = LoginDataWarpper.getLoginBean(RuntimeEnvironment.getApplication());
        return bean == null ? null : bean.getData().getSessionId();
    }

    /** The code that the server sent to the mobile last, as the SMS shows it. */
    static String lastCode(ServerState state, String mobile) {
        String code = null;
        for (ServerState.SentCode sent : state.sentCodes.values()) {
            if (sent.mobile.equals(mobile)) {
                code = sent.code;
            }
        }
        return code;
    }

    /** Lets the clock run on by the given time. */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        if (field instanceof ViewGroup) {
            // the six-digit grid: its first child is the field that takes the digits
            field = ((ViewGroup) field).getChildAt(0);
        }
        ((EditText) field).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the dialog that shows. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
    }

    /** Draws through the dots (row * 3 + column) in order with one finger. */
    static void draw(Activity activity, int... dots) {
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.lockPatternView);
        float cell = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = (dots[i] / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        AppDriver.idle();
    }
}
