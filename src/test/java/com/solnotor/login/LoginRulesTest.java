/*
 * Checks what the login, registration and password screens refuse before anything is sent, and
 * what they show when the server turns a request down. Refusals on the screen are asserted
 * straight after the tap, through a field error or a toast, with no wait. Server refusals are
 * asserted only after awaitAnswers has seen the named endpoint answer. Where a wrong code is
 * needed, the test reads the real one from the server state and types a different fixed value, so
 * the refusal never depends on chance. Each test then checks that the refusal had no effect: no
 * stored session, no sent code, no new user, or an unchanged hash.
 */
package com.solnotor.login;

import android.app.Activity;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.utils.MD5Util;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solnotor.login.Screens.PASSWORD;
import static com.solnotor.login.Screens.PHONE;
import static com.solnotor.login.Screens.error;
import static com.solnotor.login.Screens.tap;
import static com.solnotor.login.Screens.text;
import static com.solnotor.login.Screens.toast;
import static com.solnotor.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the login, registration and password screens refuse, and what they show when the server says no. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Registered only by the tests that call listen, and unregistered after every test.
     */
    private final HeardEvents events = new HeardEvents();


    @After
    public void stopListening() {
        events.stop();
    }

    private ServerState state() {
        return standIn.server.state;
    }

    @Test
    public void theLoginScreenRefusesAnEmptyOrMalformedPhoneOrPassword() {
        Activity login = Screens.login();

        // Problems are caught in field order: an empty phone, then a seven-digit phone, then an
        // empty password, then a letters-only one. After each tap the error is checked on the
        // first field still wrong.
        tap(login, R.id.buttonLogin);
        assertEquals("必填项", error(login, R.id.phone));
        type(login, R.id.phone, "1380000");
        tap(login, R.id.buttonLogin);
        assertEquals("手机号为11位纯数字", error(login, R.id.phone));
        type(login, R.id.phone, PHONE);
        tap(login, R.id.buttonLogin);
        assertEquals("必填项", error(login, R.id.password));
        type(login, R.id.password, "abcdefgh");
        tap(login, R.id.buttonLogin);
        assertEquals("密码为6-16位，由数字、字母组合而成，请重新输入！", error(login, R.id.password));

        // None of these taps got as far as a login, so the server holds no session.
        assertTrue(state().sessions.isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsOut() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity login = Screens.login();
        events.listen();

        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "wrong-pass1");
        tap(login, R.id.buttonLogin);
        ServerStandIn.awaitAnswers("login/doLogin");

        assertEquals("手机号或密码错误", toast());
        assertNull(Screens.storedSession());
        // A refused login posts a LogoutEvent, and it is the first event heard since listening
        // began.
        assertTrue(events.heard.get(0) instanceof LogoutEvent);
    }

    @Test
    public void theCodeButtonCountsDownASentCodeThenOffersAnother() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity login = Screens.login();
        tap(login, R.id.identifyLoginlink);
        Activity identify = AppDriver.next(login);

        type(identify, R.id.phone_no, PHONE);
        tap(identify, R.id.code_button);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        TextView button = (TextView) identify.findViewById(R.id.code_button);
        // Right after the code is sent, the button shows a countdown ending in 秒后重新发送 and is
        // disabled.
        assertTrue(button.getText().toString().endsWith("秒后重新发送"));
        assertFalse(button.isEnabled());

        // After Screens.wait(60000) the countdown has ended, and the button offers a new code and
        // is enabled again.
        Screens.wait(60000);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void loginByCodeNeedsARequestedCodeAndTheRightOne() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity login = Screens.login();
        tap(login, R.id.identifyLoginlink);
        Activity identify = AppDriver.next(login);

        type(identify, R.id.phone_no, PHONE);
        type(identify, R.id.identifycode, "123456");
        tap(identify, R.id.login_btn);
        // Typing a code before requesting one is refused on screen with a prompt to request a code
        // first.
        assertEquals("请点击获取手机验证码", toast());

        tap(identify, R.id.code_button);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        String code = Screens.lastCode(state(), PHONE);
        // Picks whichever of two fixed codes differs from the one issued, so the typed code is
        // always wrong: if the server sent 000000, 111111 is typed, otherwise 000000.
        type(identify, R.id.identifycode, code.equals("000000") ? "111111" : "000000");
        tap(identify, R.id.login_btn);
        ServerStandIn.awaitAnswers("login/doLoginByCheckCode");
        assertEquals("验证码错误", toast());
        assertNull(Screens.storedSession());
    }

    @Test
    public void smsCodesForLoginGoOnlyToKnownNumbers() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.identifyLoginlink);
        Activity identify = AppDriver.next(login);

        type(identify, R.id.phone_no, PHONE);
        tap(identify, R.id.code_button);
        ServerStandIn.awaitAnswers("message/sendCheckCode");

        assertEquals("该手机号尚未注册", toast());
        // A null from lastCode shows the server recorded no code for this unregistered number.
        assertNull(Screens.lastCode(state(), PHONE));
    }

    @Test
    public void registrationChecksThePictureCodeOnTheScreenAndOnTheServer() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.registerLink);
        Activity regist = AppDriver.next(login);
        ServerStandIn.awaitAnswers("message/getImageCode");

        type(regist, R.id.et_phone, PHONE);
        type(regist, R.id.et_pic_captche, "ABC");
        tap(regist, R.id.tv_get_code);
        // "ABC" fails the screen's format check, so the error sits on the picture-code field
        // itself.
        assertEquals("格式不正确", error(regist, R.id.et_pic_captche));
        String shown = state().pictureCodes.values().iterator().next();
        // Uses the same trick as with SMS codes: AAAA unless the shown code is AAAA, then BBBB, so
        // the picture code is always wrong and the server refuses it.
        type(regist, R.id.et_pic_captche, shown.equals("AAAA") ? "BBBB" : "AAAA");
        tap(regist, R.id.tv_get_code);
        ServerStandIn.awaitAnswers("message/sendCheckCode");

        assertEquals("图片验证码错误", toast());
        assertNull(Screens.lastCode(state(), PHONE));
    }

    @Test
    public void registrationNeedsAPasswordOfTwoKindsAndARequestedCode() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.registerLink);
        Activity regist = AppDriver.next(login);

        type(regist, R.id.et_phone, PHONE);
        type(regist, R.id.et_sms_code, "123456");
        // An all-digit password is refused on screen, as the message asks for digits and letters
        // combined. The letters-only case is in the login test above.
        type(regist, R.id.et_password, "12345678");
        tap(regist, R.id.btn_register);
        assertEquals("密码为6-16位，由数字、字母组合而成，请重新输入！", error(regist, R.id.et_password));

        type(regist, R.id.et_password, PASSWORD);
        tap(regist, R.id.btn_register);
        // With a valid password, the next refusal is the SMS code that was never requested, and no
        // user is created.
        assertEquals("请点击获取手机验证码", toast());
        assertTrue(state().users.isEmpty());
    }

    @Test
    public void registeringAKnownNumberIsRefused() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity login = Screens.login();
        tap(login, R.id.registerLink);
        Activity regist = AppDriver.next(login);
        ServerStandIn.awaitAnswers("message/getImageCode");

        type(regist, R.id.et_phone, PHONE);
        type(regist, R.id.et_pic_captche, state().pictureCodes.values().iterator().next());
        tap(regist, R.id.tv_get_code);
        ServerStandIn.awaitAnswers("message/sendCheckCode");

        // A known number is refused when its SMS code is requested, before any code is typed.
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void thePartnerLinkHidesWhenTheServerSaysItIsClosed() throws Exception {
        // With partner login closed on the server, the link is hidden once the config call has
        // answered.
        state().partnerLoginOpen = false;
        Activity login = Screens.login();
        ServerStandIn.awaitAnswers("system/getMaiziLogin");

        assertFalse(login.findViewById(R.id.maiziLink).isShown());
    }

    @Test
    public void aWrongPartnerPasswordShowsTheServersMessage() throws Exception {
        state().partnerAccounts.put("partner-user", new ServerState.PartnerAccount(MD5Util.md5("partner-pass"), PHONE));
        Activity login = Screens.login();
        ServerStandIn.awaitAnswers("system/getMaiziLogin");
        tap(login, R.id.maiziLink);
        Activity maizi = AppDriver.next(login);

        type(maizi, R.id.et_account, "partner-user");
        type(maizi, R.id.et_password, "other-pass");
        tap(maizi, R.id.btn_login);
        ServerStandIn.awaitAnswers("nonobind/nonoLogin");

        assertEquals("合作平台账号或密码错误", toast());
        assertNull(Screens.storedSession());
    }

    @Test
    public void aNewLoginPasswordMustBeTypedTheSameTwice() throws Exception {
        state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity login = Screens.login();
        type(login, R.id.phone, PHONE);
        tap(login, R.id.findlink);
        Activity step1 = AppDriver.next(login);
        tap(step1, R.id.sendCodeView);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        type(step1, R.id.captchaInput, Screens.lastCode(state(), PHONE));
        tap(step1, R.id.nextButton);
        ServerStandIn.awaitAnswers("user/securityCheck");
        Activity step2 = AppDriver.next(step1);

        type(step2, R.id.newPasswordInput, "new-pass2");
        type(step2, R.id.confirmPasswordInput, "new-pass3");
        tap(step2, R.id.submitButton);

        // On a mismatch the confirmation field is cleared and carries the error. The screen stays
        // open and the server's hash is unchanged.
        assertEquals("", text(step2, R.id.confirmPasswordInput));
        assertEquals("新旧密码不一致", error(step2, R.id.confirmPasswordInput));
        assertFalse(step2.isFinishing());
        assertEquals(MD5Util.md5(PASSWORD), state().users.get(PHONE).passwordHash);
    }

    @Test
    public void changingTheLoginPasswordNeedsANewOneAndTheRightOldOne() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        Activity main = Screens.logIn(PHONE, PASSWORD);
        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_loginPsw);
        Activity change = AppDriver.next(safe);

        type(change, R.id.privacy_passwdEdit, PASSWORD);
        type(change, R.id.modified_confirm_PasswdEdit, PASSWORD);
        type(change, R.id.vertify_passwdEdit, PASSWORD);
        tap(change, R.id.btn_changeLoginPsw);
        // Reusing the current password as the new one is caught on screen, with the error on the
        // new-password field.
        assertEquals("新密码和原始密码不能一样", error(change, R.id.modified_confirm_PasswdEdit));

        type(change, R.id.privacy_passwdEdit, "wrong-pass1");
        type(change, R.id.modified_confirm_PasswdEdit, "new-pass2");
        type(change, R.id.vertify_passwdEdit, "new-pass2");
        tap(change, R.id.btn_changeLoginPsw);
        // A wrong old password passes the screen checks and is refused by the server. The screen
        // then clears the new-password field and keeps the old hash.
        ServerStandIn.awaitAnswers("user/changePassword");

        assertEquals("原密码错误", toast());
        assertEquals("", text(change, R.id.modified_confirm_PasswdEdit));
        assertEquals(MD5Util.md5(PASSWORD), user.passwordHash);
    }

    @Test
    public void changingThePayPasswordNeedsTheRightOldOne() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        user.payPasswordHash = MD5Util.md5("123456");
        Activity main = Screens.logIn(PHONE, PASSWORD);
        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_payPsw);
        Activity change = AppDriver.next(safe);

        type(change, R.id.gridpasswordview1, "111111");
        type(change, R.id.gridpasswordview2, "654321");
        type(change, R.id.gridpasswordview3, "654320");
        tap(change, R.id.changeSurePayPasswdBtn);
        // A confirmation one digit off, 654320 against 654321, is refused on screen. Correcting
        // only the third grid lets the request go out, and the server refuses it because 111111 is
        // not the old pay password 123456.
        assertEquals("确认密码和新密码不一致", toast());

        type(change, R.id.gridpasswordview3, "654321");
        tap(change, R.id.changeSurePayPasswdBtn);
        ServerStandIn.awaitAnswers("user/changePayPassword");
        assertEquals("原支付密码错误", toast());
        assertEquals(MD5Util.md5("123456"), user.payPasswordHash);
    }

    @Test
    public void findingThePayPasswordNeedsTheUsersIdNumber() throws Exception {
        ServerState.User user = state().addUser(PHONE, MD5Util.md5(PASSWORD));
        user.idNo = "11010519491231002X";
        user.payPasswordHash = MD5Util.md5("123456");
        Activity main = Screens.logIn(PHONE, PASSWORD);
        Activity safe = Screens.accountAndSafe(main);
        tap(safe, R.id.rl_payPsw);
        Activity change = AppDriver.next(safe);
        tap(change, R.id.findPayPsw);
        Activity step1 = AppDriver.next(change);

        type(step1, R.id.phoneInput, PHONE);
        tap(step1, R.id.codeButton);
        ServerStandIn.awaitAnswers("message/sendCheckCode");
        type(step1, R.id.nameInput, Screens.lastCode(state(), PHONE));
        type(step1, R.id.idCardInput, "110105194912310021");
        tap(step1, R.id.nextButton);
        // The first number fails the screen's ID format check and the field shows the error.
        assertEquals("身份证格式不正确", error(step1, R.id.idCardInput));

        // This number passes the format check but differs from the user's stored ID number, so the
        // server refuses it at user/securityCheck and step 1 stays open.
        type(step1, R.id.idCardInput, "110101199003070011");
        tap(step1, R.id.nextButton);
        ServerStandIn.awaitAnswers("user/securityCheck");
        assertEquals("身份证号与实名信息不符", toast());
        assertFalse(step1.isFinishing());
    }
}
