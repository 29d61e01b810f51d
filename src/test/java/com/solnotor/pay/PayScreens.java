package com.solnotor.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the pay screens of these tests (type, tap, pick a row, confirm a dialog,
 * come back from a screen with its result) and what they see; and the user the server knows.
 */
final class PayScreens {

    static final String PHONE = "13800000001";
    static final String NAME = "张三";
    /** An ID number with a valid check character, typed in lower case. */
    static final String ID_NUMBER = "11010519491231002x";
    static final String PAY_PASSWORD = "135790";
    /** A card of 中国工商银行 (bind at once) and one of 中国邮政储蓄银行 (1.00 verification charge). */
    static final String ICBC_CARD = "6222021234567890123";
    static final String PSBC_CARD = "6217991234567890";

    private PayScreens() {
    }

    /** A user the server knows, logged in on the app the way a password login leaves it. */
    static ServerState.User loggedIn(ServerState state) {
        ServerState.User user = state.addUser(PHONE, MD5Util.md5("abc12345"));
        Context context = RuntimeEnvironment.getApplication();
        LoginBean bean = new LoginBean();
        bean.setData(new LoginBean.DataEntity());
        bean.getData().setSessionId(state.newSession(user));
        bean.getData().setMobileNumber(PHONE);
        bean.getData().setPassword(MD5Util.md5("abc12345"));
        LoginDataWarpper.saveLoginBean(context, bean);
        PreferencesUtils.putInt(context, "loginType", 1);
        PreferencesUtils.putBoolean(context, "isFirstJoin", false);
        return user;
    }

    /** The same user with a certified identity, a card of 中国工商银行, a pay password and money. */
    static ServerState.User withCard(ServerState state, String balance, String principal, String fixedTerm) {
        ServerState.User user = loggedIn(state);
        user.realName = NAME;
        user.idNo = ID_NUMBER.toUpperCase();
        user.cards.add(new ServerState.Card(1001, "中国工商银行", "ICBC", ICBC_CARD, PHONE));
        user.payPasswordHash = MD5Util.md5(PAY_PASSWORD);
        user.balance = new BigDecimal(balance);
        user.principal = new BigDecimal(principal);
        user.fixedTermBalance = new BigDecimal(fixedTerm);
        return user;
    }

    static Intent extra(String name, String value) {
        return new Intent().putExtra(name, value);
    }

    /** Starts the app from the launcher and opens the account tab of its main screen. */
    static Activity accountTab() throws Exception {
        Activity main = AppDriver.launch();
        settle();
        tap(main, R.id.tab_account);
        return main;
    }

    /** Opens a screen as the app opens it, and waits for its answers. */
    static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Activity activity = AppDriver.follow(intent);
        settle();
        return activity;
    }

    /** Lets the app run until each request that it sent has had its answer handled. */
    static void settle() throws Exception {
        ServerStandIn.settle();
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    static void type(View field, String text) {
        if (field instanceof ViewGroup) {
            // the six-digit grid: its first child is the field that takes the digits
            field = ((ViewGroup) field).getChildAt(0);
        }
        ((EditText) field).setText(text);
        AppDriver.idle();
    }

    static void tap(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    static void tap(View view) throws Exception {
        view.performClick();
        AppDriver.idle();
        settle();
    }

    /** Taps a row of a list. */
    static void pick(Activity activity, int listId, int position) throws Exception {
        ListView list = (ListView) activity.findViewById(listId);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        AppDriver.idle();
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits until the withdrawal screen shows the cities of the chosen province. */
    static void awaitCities(Activity activity) throws Exception {
        Spinner cities = (Spinner) activity.findViewById(R.id.citySpinner);
        ServerStandIn.await(() -> cities.getAdapter().getCount() > 0);
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the dialog that shows last has a text that reads so. */
    static boolean dialogSays(String text) {
        return says(latestDialog().getWindow().getDecorView(), text);
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (says(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the positive button of the dialog that shows last. */
    static void confirmDialog() throws Exception {
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
        settle();
    }

    /** The dialog fragment that the screen shows, by its class. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialogFragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The screen opened by the last tap, if any. */
    static Activity next(Activity from) throws Exception {
        Activity next = AppDriver.next(from);
        settle();
        return next;
    }

    /** Goes back from a screen that has finished with a result to the one that opened it. */
    static void back(Activity from, Activity to) throws Exception {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.idle();
        settle();
    }
}
