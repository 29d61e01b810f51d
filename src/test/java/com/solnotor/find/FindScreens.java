package com.solnotor.find;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.solnotor.AppDriver;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the find, security and settings screens of these tests (start the app, tap,
 * type, read) and the user that the server knows.
 */
final class FindScreens {

    static final String PHONE = "13800000001";

    private FindScreens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user the server knows, logged in on the app the way a password login leaves it. */
    static ServerState.User loggedIn(ServerState state) {
        ServerState.User user = state.addUser(PHONE, MD5Util.md5("abc12345"));
        LoginBean bean = new LoginBean();
        bean.setData(new LoginBean.DataEntity());
        bean.getData().setSessionId(state.newSession(user));
        bean.getData().setMobileNumber(PHONE);
        bean.getData().setPassword(MD5Util.md5("abc12345"));
        LoginDataWarpper.saveLoginBean(app(), bean);
        PreferencesUtils.putInt(app(), "loginType", 1);
        return user;
    }

    /** Starts the app from its launcher, past the guide, and lets its first requests answer. */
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

    /** Taps the view, lets the answers come, and follows the screen that the tap opens (or null). */
    static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        settle();
        Activity next = AppDriver.next(from);
        settle();
        return next;
    }

    static Activity tap(Activity from, int id) throws Exception {
        return tap(from, from.findViewById(id));
    }

    /** Taps a tab of the main screen and gives its fragment. */
    static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) throws Exception {
        tap(main, tabId);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a row of the list and follows the screen that it opens. */
    static Activity tapRow(FragmentActivity from, ListView list, int position) throws Exception {
        shadowOf(list).performItemClick(position);
        settle();
        Activity next = AppDriver.next(from);
        settle();
        return next;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
