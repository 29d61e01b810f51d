package com.solnotor.invest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the home and invest screens of these tests (start the app, type, tap, read)
 * and the user that the server knows.
 */
final class InvestScreens {

    static final String PHONE = "13800000001";
    static final String PAY_PASSWORD = "135790";
    static final String ICBC_CARD = "6222021234567890123";

    private InvestScreens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user the server knows, logged in on the app the way a password login leaves it. */
    static ServerState.User loggedIn(ServerState state) {
        ServerState.User user = state.addUser(PHONE, MD5Util.md5("abc12345"));
        user.realName = "张三";
        LoginBean bean = new LoginBean();
        bean.setData(new LoginBean.DataEntity());
        bean.getData().setSessionId(state.newSession(user));
        bean.getData().setMobileNumber(PHONE);
        LoginDataWarpper.saveLoginBean(app(), bean);
        PreferencesUtils.putInt(app(), "loginType", 1);
        return user;
    }

    /** The same user with a card of 中国工商银行, a pay password and a balance. */
    static ServerState.User withCard(ServerState state, String balance) {
        ServerState.User user = loggedIn(state);
        user.idNo = "11010519491231002X";
        user.cards.add(new ServerState.Card(1001, "中国工商银行", "ICBC", ICBC_CARD, PHONE));
        user.payPasswordHash = MD5Util.md5(PAY_PASSWORD);
        user.balance = new BigDecimal(balance);
        return user;
    }

    /** Starts the app from its launcher (past the guide) and waits for the home tab's answers. */
    static MainActivity launch() throws Exception {
        PreferencesUtils.putBoolean(app(), "isFirstJoin", false);
        MainActivity main = (MainActivity) AppDriver.launch();
        settle();
        return main;
    }

    /** Lets the app run until each request that it sent has had its answer handled. */
    static void settle() throws Exception {
        ServerStandIn.settle();
    }

    /** Taps the view and follows the screen that the tap opens (null if none). */
    static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        AppDriver.idle();
        settle();
        return next(from);
    }

    /** The screen that the app opened last from this one (null if none), once its answers came. */
    static Activity next(Activity from) throws Exception {
        Activity next = AppDriver.next(from);
        settle();
        return next;
    }

    /** Opens a screen as the app opens it, and waits for its answers. */
    static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        intent.setClass(app(), screen);
        Activity activity = AppDriver.follow(intent);
        settle();
        return activity;
    }

    static Activity tap(Activity from, int id) throws Exception {
        return tap(from, from.findViewById(id));
    }

    /** Types into a field; into the six-digit grid through the field that is its first child. */
    static void type(View field, String text) throws Exception {
        if (field instanceof ViewGroup) {
            field = ((ViewGroup) field).getChildAt(0);
        }
        ((EditText) field).setText(text);
        AppDriver.idle();
        settle();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The texts that the dialog that shows last holds, in layout order. */
    static String dialogText() {
        StringBuilder texts = new StringBuilder();
        collect(latestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Goes back from a screen that has finished with a result to the one that opened it. */
    static void back(Activity from, Activity to) throws Exception {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.idle();
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The fragment of that class that the screen holds, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }
}
