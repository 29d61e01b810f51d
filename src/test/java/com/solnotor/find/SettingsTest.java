/*
 * Drives the settings screen reached from the account tab's settings icon. Its rows open account
 * and security, feedback and about. Logout returns to the main screen with needChange set, clears
 * the app's login and drops the server session. Account and security first offers a gesture lock,
 * which openAccountAndSafe declines. There the pay-password row sets a password through a dialog,
 * after which it opens a change screen. The gesture switch and row open lock screens whose mode
 * depends on a stored lock key. One test expires the session on the server and checks that the app
 * logs in again with a new session.
 */
package com.solnotor.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.ChangeLoginPswActivity;
import com.solnotor.ui.account.ChangePayPswActivity;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.ui.gesture.LockSetupActivity;
import com.solnotor.ui.setting.AboutCaiShenActivity;
import com.solnotor.ui.setting.AccountAndSafeActivity;
import com.solnotor.ui.setting.FeedBackActivity;
import com.solnotor.ui.setting.SettingActivity;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit creates a fresh rule for each test. Tests seed a logged-in user into
     * standIn.server.state before opening settings.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** The settings icon of the account tab, as a logged-in user taps it. */
    static SettingActivity openSettings() throws Exception {
        // A logged-in user must be seeded first, since the settings icon is tapped as that user.
        MainActivity main = FindScreens.launch();
        FindScreens.tap(main, R.id.tab_account);
        return (SettingActivity) FindScreens.tap(main, R.id.settingImage);
    }

    /** Account and security, with "later" answered to its offer of a gesture lock. */
    private static AccountAndSafeActivity openAccountAndSafe(SettingActivity settings) throws Exception {
        AccountAndSafeActivity safe = (AccountAndSafeActivity) FindScreens.tap(settings, R.id.setting_account_safe);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        return safe;
    }

    @Test
    public void settingsLeadToTheirScreensAndLogTheUserOut() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        // The session is captured before logout so that its removal from the server's session
        // table can be checked.
        String session = LoginDataWarpper.getSessionId(FindScreens.app());
        SettingActivity settings = openSettings();

        // The three rows are tapped in turn from the same settings screen.
        assertTrue(FindScreens.tap(settings, R.id.setting_account_safe) instanceof AccountAndSafeActivity);
        assertTrue(FindScreens.tap(settings, R.id.setting_feedback) instanceof FeedBackActivity);
        assertTrue(FindScreens.tap(settings, R.id.setting_about) instanceof AboutCaiShenActivity);

        Activity main = FindScreens.tap(settings, R.id.setting_logout);
        assertTrue(main instanceof MainActivity);
        assertTrue(main.getIntent().getBooleanExtra("needChange", false));
        assertTrue(settings.isFinishing());
        assertFalse(LoginDataWarpper.isLoggedIn(FindScreens.app()));
        // Logging out also removes the session on the server.
        assertNull(standIn.server.state.sessions.get(session));
    }

    @Test
    public void accountAndSecuritySetsAPayPasswordAndThenOffersToChangeThePasswords() throws Exception {
        ServerState.User user = FindScreens.loggedIn(standIn.server.state);
        AccountAndSafeActivity safe = openAccountAndSafe(openSettings());

        // With no pay password set, the row opens a dialog rather than a screen, so tap returns
        // null.
        assertNull(FindScreens.tap(safe, R.id.rl_payPsw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = (ViewGroup) dialog.findViewById(R.id.pay_password);
        ((EditText) grid.getChildAt(0)).setText("135790");
        FindScreens.settle();
        assertEquals(MD5Util.md5("135790"), user.payPasswordHash);
        assertFalse(dialog.isShowing());
        assertEquals("支付密码设置成功", FindScreens.toast());

        // Once a pay password exists, the same row opens the change screen.
        assertTrue(FindScreens.tap(safe, R.id.rl_payPsw) instanceof ChangePayPswActivity);
        assertTrue(FindScreens.tap(safe, R.id.rl_loginPsw) instanceof ChangeLoginPswActivity);
    }

    @Test
    public void aRequestReSentAfterTheAutomaticReLoginCarriesTheNewSession() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        String expired = LoginDataWarpper.getSessionId(FindScreens.app());
        SettingActivity settings = openSettings();
        // Clearing the server's sessions makes the session saved in the app invalid.
        standIn.server.state.sessions.clear();

        AccountAndSafeActivity safe = openAccountAndSafe(settings);
        // Opening account and security sent a request on the expired session. The app then logged
        // in again and saved a new session, which the server maps to the phone.
        String session = LoginDataWarpper.getSessionId(FindScreens.app());
        assertTrue(session != null && !session.equals(expired));
        assertEquals(FindScreens.PHONE, standIn.server.state.sessions.get(session));
        assertTrue(FindScreens.tap(safe, R.id.rl_loginPsw) instanceof ChangeLoginPswActivity);
    }

    @Test
    public void theGestureSwitchAndRowStartTheLockScreens() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        AccountAndSafeActivity safe = openAccountAndSafe(openSettings());
        CheckBox gestureSwitch = (CheckBox) safe.findViewById(R.id.cb_setgesture_switch);
        // After "later" is chosen, the gesture row is hidden and the nextGuesture preference reads
        // "ok".
        assertEquals(View.GONE, safe.findViewById(R.id.rl_setting_gesture).getVisibility());
        assertEquals("ok", PreferencesUtils.getString(safe, "nextGuesture", "no"));

        // With no lock key stored, the switch starts lock setup.
        assertTrue(FindScreens.tap(safe, gestureSwitch) instanceof LockSetupActivity);

        // A stored lock key makes both the row and the switch open the verify screen. The
        // LockIntent ordinal in the lockBoundle bundle marks the mode: edit for the row, close for
        // the switch.
        PreferencesUtils.putString(safe, "lock_key", "0125");
        Activity edit = FindScreens.tap(safe, R.id.rl_setting_gesture);
        assertTrue(edit instanceof LockActivity);
        assertEquals(LockIntent.EDIT_VERTIFY.ordinal(), edit.getIntent().getBundleExtra("lockBoundle").getInt("lockIntent"));
        Activity close = FindScreens.tap(safe, gestureSwitch);
        assertEquals(LockIntent.CLOSE_VERTIFY.ordinal(), close.getIntent().getBundleExtra("lockBoundle").getInt("lockIntent"));
    }

    @Test
    public void theAboutPageCallsTheHotlineOnceTheUserConfirms() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        Activity about = FindScreens.tap(openSettings(), R.id.setting_about);

        // Tapping the phone text opens a confirmation dialog rather than a screen. Its positive
        // button starts a call intent for the hotline number.
        assertNull(FindScreens.tap(about, R.id.phoneTv));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = org.robolectric.Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000123456", call.getDataString());
    }
}
