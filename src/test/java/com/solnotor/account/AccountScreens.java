package com.solnotor.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.userInfo.UserAccountFragment;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the account tests share: a user of the server stand-in logged in as a password login
 * leaves it, the app started from its launcher past the guide, and the account tab opened with a
 * tap on its tab.
 */
public abstract class AccountScreens {

    static final long DAY = 24L * 3600 * 1000;

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    final Context app = RuntimeEnvironment.getApplication();

    /** A user, logged in; interest is unpaid from three days ago. */
    ServerState.User loggedInUser() {
        ServerState.User user = standIn.server.state.addUser("13800000001", MD5Util.md5("pass1234"));
        user.realName = "张三";
        user.interestUnpaidFrom = today() - 3 * DAY;
        LoginBean bean = new LoginBean();
        bean.setData(new LoginBean.DataEntity());
        bean.getData().setSessionId(standIn.server.state.newSession(user));
        bean.getData().setMobileNumber(user.mobile);
        LoginDataWarpper.saveLoginBean(app, bean);
        PreferencesUtils.putInt(app, "loginType", 1);
        return user;
    }

    static long today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A purchase made days ago at noon. */
    static ServerState.Holding bought(ServerState.User user, String code, String name, String type, String amount,
                                      String rate, int days, int daysAgo) {
        ServerState.Holding holding = new ServerState.Holding(user.holdings.size() + 1, code, name, type,
                new BigDecimal(amount), new BigDecimal(rate), days, today() - daysAgo * DAY + DAY / 2);
        user.holdings.add(holding);
        if ("2".equals(type)) {
            user.principal = user.principal.add(holding.amount);
        }
        return holding;
    }

    MainActivity launch() {
        PreferencesUtils.putBoolean(app, "isFirstJoin", false);
        return (MainActivity) AppDriver.launch();
    }

    /** Taps the account tab and waits until the account has come; answers the tab's view. */
    View openAccountTab(MainActivity main, boolean loggedIn) throws Exception {
        main.findViewById(R.id.tab_account).performClick();
        AppDriver.idle();
        final View tab = accountFragment(main).getView();
        if (loggedIn) {
            ServerStandIn.await(() -> text(tab, R.id.nameText).startsWith("Hi,"));
        }
        return tab;
    }

    static Fragment accountFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserAccountFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no account tab");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view and follows the screen that the tap opens (null if none). */
    static Activity tap(Activity from, View view) {
        view.performClick();
        return AppDriver.next(from);
    }

    static Activity tap(Activity from, int id) {
        return tap(from, from.findViewById(id));
    }

    /** Waits for the list's rows and answers the texts of each, as the list shows them. */
    static List<List<String>> rows(final ListView list) throws Exception {
        ServerStandIn.await(() -> list.getAdapter() != null);
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<String>();
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the list's row and follows the screen that the tap opens. */
    static Activity tapRow(Activity from, final ListView list, int position) throws Exception {
        ServerStandIn.await(() -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return AppDriver.next(from);
    }
}
