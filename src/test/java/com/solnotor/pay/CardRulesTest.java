package com.solnotor.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.pay.BindCardListActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.pay.BindCardStep2Activity;
import com.solnotor.ui.pay.EnterGoldPswDialogFragment;
import com.solnotor.ui.userInfo.IncreaseInterestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.solnotor.pay.PayScreens.back;
import static com.solnotor.pay.PayScreens.confirmDialog;
import static com.solnotor.pay.PayScreens.error;
import static com.solnotor.pay.PayScreens.latestDialog;
import static com.solnotor.pay.PayScreens.next;
import static com.solnotor.pay.PayScreens.open;
import static com.solnotor.pay.PayScreens.pick;
import static com.solnotor.pay.PayScreens.tap;
import static com.solnotor.pay.PayScreens.text;
import static com.solnotor.pay.PayScreens.toast;
import static com.solnotor.pay.PayScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The field checks of binding a card, the rows of the card picker and the gold card's checks. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private ServerState state() {
        return standIn.server.state;
    }

    @Test
    public void theNameAndIdNumberAreCheckedOneAtATime() throws Exception {
        ServerState.User user = PayScreens.loggedIn(state());

        Activity step1 = open(BindCardStep1Activity.class, null);
        // With both fields empty only the name is reported; the ID field is checked only once the
        // name passes, which the order of taps below relies on.
        tap(step1, R.id.next_button);
        assertEquals("必填项", error(step1, R.id.name_edt));
        // The space makes the name fail the character check rather than the required check.
        type(step1, R.id.name_edt, "张 三");
        tap(step1, R.id.next_button);
        assertEquals("存在非法字符", error(step1, R.id.name_edt));
        type(step1, R.id.name_edt, PayScreens.NAME);
        tap(step1, R.id.next_button);
        assertEquals("必填项", error(step1, R.id.id_card_code_edit));
        // Eighteen characters that differ from the number accepted elsewhere in these tests only
        // in the last one, and the format check rejects it.
        type(step1, R.id.id_card_code_edit, "110105194912310021");
        tap(step1, R.id.next_button);
        assertEquals("身份证格式不正确", error(step1, R.id.id_card_code_edit));
        // No confirmation dialog appeared and realName is still null, so none of the rejected
        // input reached the server.
        assertFalse(latestDialog() instanceof MaterialDialog);
        assertNull(user.realName);
    }

    @Test
    public void aCertifiedIdentityIsShownLockedAndGoesStraightToStepTwo() throws Exception {
        ServerState.User user = PayScreens.loggedIn(state());
        // With name and ID already on the server user, step one shows them filled in and the ID
        // field disabled.
        user.realName = PayScreens.NAME;
        user.idNo = "11010519491231002X";

        Activity step1 = open(BindCardStep1Activity.class, null);
        assertEquals(PayScreens.NAME, text(step1, R.id.name_edt));
        assertFalse(step1.findViewById(R.id.id_card_code_edit).isEnabled());
        tap(step1, R.id.next_button);
        // Unlike a first-time binding, no confirmation dialog comes up; next leads directly to
        // step two.
        assertFalse(latestDialog() instanceof MaterialDialog);
        assertTrue(next(step1) instanceof BindCardStep2Activity);
    }

    @Test
    public void theBankCardPhoneAndAgreementAreCheckedBeforeACodeIsSent() throws Exception {
        certifiedUser();

        Activity step2 = open(BindCardStep2Activity.class, null);
        // With nothing chosen, the bank is checked first and reported by toast rather than on a
        // field.
        tap(step2, R.id.check_code);
        assertEquals("请选择开户行", toast());
        chooseBank(step2, 0);
        // Eleven digits, under the 15 to 19 the error asks for.
        type(step2, R.id.bank_card_no_edit, "62220212345");
        tap(step2, R.id.check_code);
        assertEquals("银行卡号为15-19位数字", error(step2, R.id.bank_card_no_edit));
        type(step2, R.id.bank_card_no_edit, PayScreens.ICBC_CARD);
        // The field regroups the 19 digits into blocks of four, leaving three in the last block.
        assertEquals("6222 0212 3456 7890 123", text(step2, R.id.bank_card_no_edit));
        // Seven digits against the required eleven.
        type(step2, R.id.phone_num_edit, "1380000");
        tap(step2, R.id.check_code);
        assertEquals("手机号为11位数字", error(step2, R.id.phone_num_edit));
        type(step2, R.id.phone_num_edit, PayScreens.PHONE);
        ((CheckBox) step2.findViewById(R.id.ll_bank_protocal_select)).setChecked(false);
        tap(step2, R.id.check_code);
        assertEquals("请同意《星辰支付协议》", toast());
        // sentCodes stays empty, so no failed check let a code request through.
        assertTrue(state().sentCodes.isEmpty());
    }

    @Test
    public void bindingNeedsTheCodeThatWasSentAndOneCardABank() throws Exception {
        ServerState.User user = certifiedUser();

        Activity step2 = open(BindCardStep2Activity.class, null);
        chooseBank(step2, 0);
        type(step2, R.id.bank_card_no_edit, PayScreens.ICBC_CARD);
        type(step2, R.id.phone_num_edit, PayScreens.PHONE);
        // Submitting before any code request is refused twice: on the code field while it is
        // empty, then by toast once a code is typed.
        tap(step2, R.id.submit_button);
        assertEquals("请先获取手机验证码", error(step2, R.id.validCode_edit));
        type(step2, R.id.validCode_edit, "123456");
        tap(step2, R.id.submit_button);
        assertEquals("请点击获取手机验证码", toast());

        tap(step2, R.id.check_code);
        // Only one code has been requested so far, so the first entry is the one just sent.
        String code = state().sentCodes.values().iterator().next().code;
        // Chooses a six-digit code sure to differ from the sent one, so the failure is always the
        // wrong-code case.
        type(step2, R.id.validCode_edit, code.equals("000000") ? "111111" : "000000");
        tap(step2, R.id.submit_button);
        assertTrue(PayScreens.dialogSays("验证码错误"));
        assertTrue(user.cards.isEmpty());
        // The error dialog is dismissed before the form is submitted again with the right code.
        confirmDialog();
        type(step2, R.id.validCode_edit, code);
        tap(step2, R.id.submit_button);
        assertEquals(1, user.cards.size());
        // This binding leaves the balance at zero.
        assertEquals(BigDecimal.ZERO, user.balance);

        Activity again = open(BindCardStep2Activity.class, null);
        chooseBank(again, 0);
        // A second card chosen from the same bank row is refused when asking for a code, before
        // any binding is attempted.
        type(again, R.id.bank_card_no_edit, "6212261234567890");
        type(again, R.id.phone_num_edit, PayScreens.PHONE);
        tap(again, R.id.check_code);
        assertEquals("同一银行只能绑定一张卡", toast());
    }

    /**
     * Puts name and ID on the server user so step one's checks are already met and step two can be
     * opened directly.
     */
    private ServerState.User certifiedUser() {
        ServerState.User user = PayScreens.loggedIn(state());
        user.realName = PayScreens.NAME;
        user.idNo = "11010519491231002X";
        return user;
    }

    /**
     * Opens the bank list from step two, picks the row and returns to step two with the choice
     * applied.
     */
    private void chooseBank(Activity step2, int row) throws Exception {
        tap(step2, R.id.ll_bank_select);
        Activity banks = next(step2);
        pick(banks, R.id.bank_list, row);
        back(banks, step2);
    }

    @Test
    public void aFundRowIsPickedOnlyFromItsMinimumAndTheLastRowAddsACard() throws Exception {
        // The amounts are balance, principal and fixed-term, in that order, as PayJobsTest's
        // withdrawal screens show them; 0.50 of balance is under the one yuan the balance row
        // needs.
        PayScreens.withCard(state(), "0.50", "300.00", "0");

        // With flag_ui present the picker is titled for choosing a deposit method and hides the
        // principal row.
        Intent invest = new Intent().putExtra("flag", 0).putExtra("productDetailName", "活期宝").putExtra("flag_ui", 0);
        Activity picker = open(BindCardListActivity.class, invest);
        assertEquals("选择存款方式", text(picker, R.id.title_text));
        assertEquals(View.GONE, picker.findViewById(R.id.principal_layout).getVisibility());
        tap(picker, R.id.balance_layout);
        assertEquals("活期一元起投哦", toast());
        // A balance too small keeps the picker open instead of returning a choice.
        assertFalse(picker.isFinishing());

        // With one bound card, row 1 is the row after it, which starts step two of binding with
        // the "hide" action instead of choosing a card.
        pick(picker, R.id.bank_list_view, 1);
        Intent add = shadowOf(picker).getNextStartedActivity();
        assertEquals(BindCardStep2Activity.class.getName(), add.getComponent().getClassName());
        assertEquals("hide", add.getAction());

        // Without flag_ui the principal row shows, and tapping it finishes the picker with a
        // result rather than starting a screen.
        Intent pay = new Intent().putExtra("flag", 0).putExtra("productDetailName", "活期宝");
        picker = open(BindCardListActivity.class, pay);
        tap(picker, R.id.principal_layout);
        assertEquals(9900, shadowOf(picker).getResultCode());
        assertEquals(-99, shadowOf(picker).getResultIntent().getIntExtra("position", 0));
        // The limit handed back equals the principal given to withCard above.
        assertEquals("300.00", shadowOf(picker).getResultIntent().getStringExtra("rechargeLimit"));
    }

    @Test
    public void theGoldCardNeedsTheAgreementAThousandYuanAndTheRightPassword() throws Exception {
        // With 5000.60 of principal, typed amounts are clamped to 5000, its whole yuan.
        ServerState.User user = PayScreens.withCard(state(), "0", "5000.60", "0");

        Activity boost = open(IncreaseInterestActivity.class, null);
        tap(boost, R.id.confirm);
        // An empty amount and one under 1000 are reported in the latest dialog's err_msg, not by
        // toast.
        assertEquals("请填写要投资的金额", text(latestDialog(), R.id.err_msg));
        type(boost, R.id.amount, "999");
        tap(boost, R.id.confirm);
        assertEquals("最低使用资金为1000元", text(latestDialog(), R.id.err_msg));
        type(boost, R.id.amount, "9000");
        assertEquals("5000", text(boost, R.id.amount));
        ((CheckBox) boost.findViewById(R.id.checkbox)).setChecked(false);
        // With 1000 the amount is valid, so the cleared agreement box is the only failing check.
        type(boost, R.id.amount, "1000");
        tap(boost, R.id.confirm);
        assertEquals("请同意《黄金加息卡服务协议》", toast());

        ((CheckBox) boost.findViewById(R.id.checkbox)).setChecked(true);
        tap(boost, R.id.confirm);
        tap(latestDialog().findViewById(R.id.ok));
        EnterGoldPswDialogFragment password = PayScreens.dialogFragment(boost, EnterGoldPswDialogFragment.class);
        // A wrong pay password ends in an error dialog, and holdings stay empty.
        type(password.getDialog().findViewById(R.id.pswview), "000000");
        PayScreens.settle();
        assertTrue(PayScreens.dialogSays("支付密码错误"));
        confirmDialog();
        assertTrue(user.holdings.isEmpty());
    }
}
