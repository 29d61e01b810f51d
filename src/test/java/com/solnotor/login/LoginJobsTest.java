/*
 * Walks each login, registration and password task through its screens from the first tap to the
 * result, checking both what the server stored and what the app kept. Screens helpers type into
 * fields and tap buttons, and AppDriver.next returns the activity a screen started.
 * ServerStandIn.await or awaitAnswers holds the test until an asynchronous request has been
 * answered, before the next step reads its result. SMS and picture codes are read from the server
 * state rather than guessed, so each flow types the code the server actually issued. Checks cover
 * the server's users, hashes and sessions, and the app's stored session, stored password hash and
 * bus events.
 */
package com.solnotor.login;

import android.app.Activity;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.ChangeLoginPswActivity;
import com.solnotor.ui.account.ChangePayPswActivity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.ui.userInfo.FindLogin1Activity;
import com.solnotor.ui.userInfo.FindLogin2Activity;
import com.solnotor.ui.userInfo.FindPayStep1Activity;
import com.solnotor.ui.userInfo.FindPayStep2Activity;
import com.solnotor.ui.userInfo.IdentifyLoginActivity;
import com.solnotor.ui.userInfo.MaiziActivity;
import com.solnotor.ui.userInfo.RegistActivity;
import com.solnotor.utils.MD5Util;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solnotor.login.Screens.PASSWORD;
import static com.solnotor.login.Screens.PHONE;
import static com.solnotor.login.Screens.tap;
import static com.solnotor.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The jobs of login, registration and passwords, each through its screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Only the tests that call listen register it, and stopListening unregisters it after every
     * test so the shared default bus carries nothing between tests.
     */
    private final HeardEvents events = new HeardEvents();


    @After
    public void stopListening() {
        events.stop();
    }

    private ServerState state() {
        return standIn.server.state;
    }

    /** The user of the session that the app keeps, as the server knows it. */
    private ServerState.User loggedInUser() {
        // The app's stored session token is looked up in the server's session map to get a mobile,
        // and that mobile in the user map. A token the server doesn't hold gives null, which
        // logOutFromTheSettings relies on.
        String mobile = state().sessions.get(Screens.storedSession());
        return mobile == null ? null : state().users.get(mobile);
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        // Listening starts after the user is added and before the login, so the first event heard
        // is the one the login posts.
        events.listen();

        Activity login = Screens.login();
        assertTrue(login instanceof CaiShenLoginActivity);
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.buttonLogin);
        // Login is complete once the app has stored a session. Waiting on that condition, not a
        // fixed delay, covers however long the request takes.
        ServerStandIn.await(() -> Screens.storedSession() != null);

        assertTrue(AppDriver.next(login) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(user, loggedInUser());
        assertTrue(events.heard.get(0) instanceof LoginStep2SuccessEvent);
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));

        Activity login = Screens.login();
        tap(login, R.id.identifyLoginlink);
        Activity identify = AppDriver.next(login);
        assertTrue(identify instanceof IdentifyLoginActivity);
        type(identify, R.id.phone_no, PHONE);
        tap(identify, R.id.code_button);
        // The server sends the code asynchronously. Waiting for sendCheckCode to answer makes sure
        // lastCode finds the code before it is typed.
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        type(identify, R.id.identifycode, Screens.lastCode(state(), PHONE));
        tap(identify, R.id.login_btn);
        ServerStandIn.await(() -> Screens.storedSession() != null);

        assertTrue(AppDriver.next(identify) instanceof MainActivity);
        assertEquals(user, loggedInUser());
    }

    @Test
    public void logInWithAPartnerPlatformAccount() throws Exception {
        // The partner account maps its own name and hashed password to PHONE, so logging in with
        // it lands on that user.
        state().partnerAccounts.put("partner-user", new ServerState.PartnerAccount(MD5Util.md5("partner-pass"), PHONE));

        Activity login = Screens.login();
        // Whether the partner link shows depends on the server's answer to this call, so
        // visibility is checked only after that answer arrives.
        ServerStandIn.awaitAnswers("system/getMaiziLogin");
        assertTrue(login.findViewById(R.id.maiziLink).isShown());
        tap(login, R.id.maiziLink);
        Activity maizi = AppDriver.next(login);
        assertTrue(maizi instanceof MaiziActivity);
        type(maizi, R.id.et_account, "partner-user");
        type(maizi, R.id.et_password, "partner-pass");
        tap(maizi, R.id.btn_login);
        ServerStandIn.await(() -> Screens.storedSession() != null);

        assertTrue(AppDriver.next(maizi) instanceof MainActivity);
        assertEquals(PHONE, loggedInUser().mobile);
    }

    @Test
    public void registerWithPictureAndSmsCodesWhichLogsTheNewUserIn() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.registerLink);
        Activity regist = AppDriver.next(login);
        assertTrue(regist instanceof RegistActivity);
        ServerStandIn.awaitAnswers("message/getImageCode");
        type(regist, R.id.et_phone, PHONE);
        // The registration screen asked for one picture code when it opened. On a fresh server
        // that is the only value in the map, so the first value is the code on screen.
        type(regist, R.id.et_pic_captche, state().pictureCodes.values().iterator().next());
        tap(regist, R.id.tv_get_code);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        type(regist, R.id.et_sms_code, Screens.lastCode(state(), PHONE));
        type(regist, R.id.et_password, PASSWORD);
        tap(regist, R.id.btn_register);
        ServerStandIn.await(() -> Screens.storedSession() != null);

        assertTrue(AppDriver.next(regist) instanceof MainActivity);
        // The new user's stored hash is the MD5 of the typed password, the same form addUser
        // takes.
        assertEquals(MD5Util.md5(PASSWORD), loggedInUser().passwordHash);
        assertEquals(PHONE, loggedInUser().mobile);
    }

    @Test
    public void findTheLoginPasswordThenLogInWithTheNewOne() throws Exception {
        // The user starts with a different password, so the later login with new-pass2 shows that
        // the reset replaced it.
        ServerState.User user = state().addUser(PHONE, MD5Util.md5("forgotten1"));

        Activity login = Screens.login();
        // Step 1 gets no phone typed into it, yet the code goes to PHONE, so the number typed here
        // carries over to the find-password screen.
        type(login, R.id.phone, PHONE);
        tap(login, R.id.findlink);
        Activity step1 = AppDriver.next(login);
        assertTrue(step1 instanceof FindLogin1Activity);
        tap(step1, R.id.sendCodeView);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        type(step1, R.id.captchaInput, Screens.lastCode(state(), PHONE));
        tap(step1, R.id.nextButton);
        // Step 1 finishes once the server accepts the code. Waiting for that ensures step 2 has
        // been started before AppDriver.next asks for it.
        ServerStandIn.await(() -> step1.isFinishing());
        Activity step2 = AppDriver.next(step1);
        assertTrue(step2 instanceof FindLogin2Activity);
        type(step2, R.id.newPasswordInput, "new-pass2");
        type(step2, R.id.confirmPasswordInput, "new-pass2");
        tap(step2, R.id.submitButton);
        ServerStandIn.await(() -> step2.isFinishing());
        assertEquals("找回登录密码成功", Screens.toast());

        assertTrue(Screens.logIn(PHONE, "new-pass2") instanceof MainActivity);
        assertEquals(user, loggedInUser());
    }

    @Test
    public void changeTheLoginPasswordAndTheStoredHashFollows() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity main = Screens.logIn(PHONE, PASSWORD);

        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_loginPsw);
        Activity change = AppDriver.next(safe);
        assertTrue(change instanceof ChangeLoginPswActivity);
        type(change, R.id.privacy_passwdEdit, PASSWORD);
        type(change, R.id.modified_confirm_PasswdEdit, "new-pass2");
        type(change, R.id.vertify_passwdEdit, "new-pass2");
        tap(change, R.id.btn_changeLoginPsw);
        ServerStandIn.await(() -> change.isFinishing());

        assertEquals("密码修改成功", Screens.toast());
        assertEquals(MD5Util.md5("new-pass2"), user.passwordHash);
        // The app keeps the new hash as well, so the app's stored value equals the server's after
        // the change.
        assertEquals(user.passwordHash, LoginDataWarpper.getPassword(change));
    }

    @Test
    public void findThePayPasswordBySmsCodeAndIdNumber() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        user.idNo = "11010519491231002X";
        user.payPasswordHash = MD5Util.md5("123456");
        Activity change = changePayPassword(Screens.logIn(PHONE, PASSWORD));
        tap(change, R.id.findPayPsw);
        Activity step1 = AppDriver.next(change);
        assertTrue(step1 instanceof FindPayStep1Activity);
        type(step1, R.id.phoneInput, PHONE);
        tap(step1, R.id.codeButton);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        // The SMS code goes into the field with id nameInput and the ID number into idCardInput.
        // findingThePayPasswordNeedsTheUsersIdNumber shows that user/securityCheck answers before
        // step 1 moves on.
        type(step1, R.id.nameInput, Screens.lastCode(state(), PHONE));
        type(step1, R.id.idCardInput, user.idNo);
        tap(step1, R.id.nextButton);
        ServerStandIn.await(() -> step1.isFinishing());
        Activity step2 = AppDriver.next(step1);
        assertTrue(step2 instanceof FindPayStep2Activity);
        type(step2, R.id.xcy_et_pay_psw_1, "654321");
        type(step2, R.id.xcy_et_pay_psw_2, "654321");
        tap(step2, R.id.btn_next);
        ServerStandIn.await(() -> step2.isFinishing());

        assertEquals("找回支付密码成功", Screens.toast());
        assertEquals(MD5Util.md5("654321"), user.payPasswordHash);
        // Recovering the pay password also closes the change screen that the recovery started
        // from.
        assertTrue(change.isFinishing());
    }

    /**
     * Opens the pay-password change screen from the account-and-safety page of a logged-in main
     * screen and checks that it is the expected type.
     */
    private Activity changePayPassword(Activity main) throws Exception {
        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_payPsw);
        Activity change = AppDriver.next(safe);
        assertTrue(change instanceof ChangePayPswActivity);
        return change;
    }

    @Test
    public void changeThePayPassword() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        user.payPasswordHash = MD5Util.md5("123456");
        Activity change = changePayPassword(Screens.logIn(PHONE, PASSWORD));
        // The three grids take the old password, the new one and the new one repeated, in that
        // order.
        type(change, R.id.gridpasswordview1, "123456");
        type(change, R.id.gridpasswordview2, "654321");
        type(change, R.id.gridpasswordview3, "654321");
        tap(change, R.id.changeSurePayPasswdBtn);
        ServerStandIn.await(() -> change.isFinishing());

        assertEquals("支付密码修改成功", Screens.toast());
        assertEquals(MD5Util.md5("654321"), user.payPasswordHash);
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity main = Screens.logIn(PHONE, PASSWORD);
        // The token is kept before logging out, so the server's map can be checked for it after
        // the app has dropped it.
        String session = Screens.storedSession();
        events.listen();

        Activity settings = Screens.settingsIcon(main);
        tap(settings, R.id.setting_logout);
        ServerStandIn.await(() -> Screens.storedSession() == null);

        assertFalse(state().sessions.containsKey(session));
        assertTrue(events.heard.get(0) instanceof LogoutEvent);
        assertNull(loggedInUser());
        assertTrue(AppDriver.next(settings) instanceof MainActivity);
    }
}
