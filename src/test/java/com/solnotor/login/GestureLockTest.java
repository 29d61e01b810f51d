/*
 * Drives the gesture-lock screens under Robolectric: setting the lock, asking for it at start,
 * changing it, turning it off, failing it five times and forgetting it. Each test starts logged
 * in: logIn adds the user to the server and goes through the login screens, so later checks on the
 * stored session and the server's sessions start from a live one. The lock key is read and written
 * directly through LockerDataWarpper. This lets a test either inspect what a drawing stored or
 * seed a key before launch so the app asks for it. Gestures are drawn as dot indices, and the
 * stored key joins them, so dots 0, 1, 2, 5 give "0125".
 */
package com.solnotor.login;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockSetupActivity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solnotor.login.Screens.PASSWORD;
import static com.solnotor.login.Screens.PHONE;
import static com.solnotor.login.Screens.draw;
import static com.solnotor.login.Screens.tap;
import static com.solnotor.login.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The gesture lock: set, asked for at start, changed, turned off, and what happens when forgotten. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only the tests that call listen register it. stopListening unregisters it after every test,
     * so the default bus carries no subscriber into the next test.
     */
    private final HeardEvents events = new HeardEvents();
    private Activity main;

    @Before
    public void logIn() throws Exception {
        standIn.server.state.addUser(PHONE, MD5Util.md5(PASSWORD));
        main = Screens.logIn(PHONE, PASSWORD);
    }

    @After
    public void stopListening() {
        events.stop();
    }

    /** Draws the gesture twice on the setup screen and confirms the dialog that follows. */
    private void drawTwice(Activity setup, int... dots) {
        draw(setup, dots);
        // The pause lets the setup screen move on to asking for the second drawing before it
        // arrives, as setupRefusesFewerThanFourDotsAndASecondDrawingThatDiffers shows with its
        // banner.
        Screens.wait(500);
        draw(setup, dots);
        // setTheLockByDrawingItTwice expects the setup screen to be finishing after this dialog is
        // confirmed.
        Screens.confirmDialog();
    }

    @Test
    public void setTheLockByDrawingItTwice() throws Exception {
        Activity safe = Screens.accountAndSafe(main);
        // With no key stored, this switch opens the setup screen. turnTheLockOff shows that the
        // same switch opens the lock screen when a key exists.
        tap(safe, R.id.cb_setgesture_switch);
        Activity setup = AppDriver.next(safe);
        assertTrue(setup instanceof LockSetupActivity);

        drawTwice(setup, 0, 1, 2, 5);

        assertTrue(setup.isFinishing());
        assertEquals("0125", LockerDataWarpper.getLockKey(app));
        assertTrue(((CheckBox) safe.findViewById(R.id.cb_setgesture_switch)).isChecked());
    }

    @Test
    public void theLockIsAskedForAtStart() {
        // A key seeded before launch makes start go to the lock screen instead of the main screen.
        LockerDataWarpper.setLockKey(app, "0125");

        Activity lock = Screens.launch();
        assertTrue(lock instanceof LockActivity);
        draw(lock, 0, 1, 2, 5);

        assertTrue(AppDriver.next(lock) instanceof MainActivity);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void changeTheLock() throws Exception {
        LockerDataWarpper.setLockKey(app, "0125");

        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_setting_gesture);
        Activity lock = AppDriver.next(safe);
        // Changing the lock first asks for the current gesture. Drawing it correctly moves on to
        // the setup screen for the new one.
        assertEquals("请输入原手势密码", text(lock, R.id.title));
        draw(lock, 0, 1, 2, 5);
        Activity setup = AppDriver.next(lock);
        assertTrue(setup instanceof LockSetupActivity);
        drawTwice(setup, 6, 4, 2, 1);

        assertEquals("6421", LockerDataWarpper.getLockKey(app));
    }

    @Test
    public void turnTheLockOff() throws Exception {
        LockerDataWarpper.setLockKey(app, "0125");

        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.cb_setgesture_switch);
        Activity lock = AppDriver.next(safe);
        assertTrue(lock instanceof LockActivity);
        draw(lock, 0, 1, 2, 5);

        assertTrue(lock.isFinishing());
        // From the switch, the correct gesture removes the lock instead of only unlocking.
        assertFalse(LockerDataWarpper.hasGestureLock(app));
    }

    @Test
    public void fiveWrongGesturesLogTheUserOut() {
        LockerDataWarpper.setLockKey(app, "0125");
        Activity lock = Screens.launch();

        // Four wrong drawings count the banner down through 4, 3, 2 and 1 chances left, and the
        // fifth drawing below uses up the last chance. The wait between drawings lets the screen
        // reset before the next one.
        for (int tries = 4; tries > 0; tries--) {
            draw(lock, 3, 4, 5, 8);
            assertEquals("手势密码错误，还有" + tries + "次机会", text(lock, R.id.banner_text));
            Screens.wait(500);
        }
        draw(lock, 3, 4, 5, 8);

        // After the fifth miss the app goes to the main screen with no stored session and no lock,
        // flagged as needing login.
        assertTrue(AppDriver.next(lock) instanceof MainActivity);
        assertNull(Screens.storedSession());
        assertFalse(LockerDataWarpper.hasGestureLock(app));
        assertTrue(LockerDataWarpper.isNeedLogin(app));
    }

    @Test
    public void forgotTheLockLeadsToTheLoginScreenLoggedOut() throws Exception {
        LockerDataWarpper.setLockKey(app, "0125");
        Activity lock = Screens.launch();

        tap(lock, R.id.forget_button);
        Screens.confirmDialog();

        assertTrue(AppDriver.next(lock) instanceof CaiShenLoginActivity);
        assertNull(Screens.storedSession());
        assertNull(LockerDataWarpper.getLockKey(app));
        // The server drops its session asynchronously, so the test waits for the server's session
        // map to empty instead of checking it at once.
        ServerStandIn.await(() -> standIn.server.state.sessions.isEmpty());
    }

    @Test
    public void switchAccountLeadsToTheLoginScreenLoggedOut() {
        LockerDataWarpper.setLockKey(app, "0125");
        Activity lock = Screens.launch();
        // Listening starts after launch, so the first event heard comes from the switch-account
        // flow.
        events.listen();

        tap(lock, R.id.switch_account_button);
        Screens.confirmDialog();

        assertTrue(AppDriver.next(lock) instanceof CaiShenLoginActivity);
        assertNull(Screens.storedSession());
        assertTrue(events.heard.get(0) instanceof LogoutEvent);
    }

    @Test
    public void setupRefusesFewerThanFourDotsAndASecondDrawingThatDiffers() throws Exception {
        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.cb_setgesture_switch);
        Activity setup = AppDriver.next(safe);

        // Three dots fall short of the four-dot minimum. Then 0125 followed by 0124 differ in the
        // last dot, so the second drawing is refused, and a third drawing equal to the first,
        // 0125, is accepted and stored.
        draw(setup, 0, 1, 2);
        assertEquals("至少选择4个点，请重新绘制", text(setup, R.id.banner_text));
        draw(setup, 0, 1, 2, 5);
        Screens.wait(500);
        assertEquals("再次绘制解锁图案", text(setup, R.id.banner_text));
        draw(setup, 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重新绘制", text(setup, R.id.banner_text));
        draw(setup, 0, 1, 2, 5);
        assertEquals("0125", LockerDataWarpper.getLockKey(app));
    }
}
