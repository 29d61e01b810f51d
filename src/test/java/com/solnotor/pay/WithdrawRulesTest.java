/*
 * Tests the withdrawal screens by driving them as a user would through the PayScreens helpers.
 * Each test first seeds the shared ServerState with a user, a card and amounts, then opens a
 * screen and types and taps. It then asserts on what the screen shows and on the server's state
 * afterwards. Withdrawals made through TakeCashActivity carry the "where" value "9", and principal
 * withdrawals carry "2". The same two values choose the variant of the pay-password dialog.
 */
package com.solnotor.pay;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.mvp.model.raisesalary.TakeCashSuccessBean;
import com.solnotor.server.ServerState;
import com.solnotor.ui.AccountBalanceActivity;
import com.solnotor.ui.dialog.TakeCashPwsFragment;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.pay.FloatAssetGoneActivity;
import com.solnotor.ui.pay.PayProtocolActivity;
import com.solnotor.ui.pay.TakeCashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.solnotor.pay.PayScreens.confirmDialog;
import static com.solnotor.pay.PayScreens.error;
import static com.solnotor.pay.PayScreens.extra;
import static com.solnotor.pay.PayScreens.latestDialog;
import static com.solnotor.pay.PayScreens.next;
import static com.solnotor.pay.PayScreens.open;
import static com.solnotor.pay.PayScreens.tap;
import static com.solnotor.pay.PayScreens.text;
import static com.solnotor.pay.PayScreens.toast;
import static com.solnotor.pay.PayScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The amount, fee and card rules of the withdrawal screens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The helpers seed this same state, so a test can read it back afterwards, for example the
     * balance left after a refused withdrawal.
     */
    private ServerState state() {
        return standIn.server.state;
    }

    /**
     * The screen fills its city spinner only after an answer arrives, so this waits until the
     * spinner has cities before any test types into it.
     */
    private Activity takeCash() throws Exception {
        Activity takeCash = open(TakeCashActivity.class, extra("where", "9"));
        PayScreens.awaitCities(takeCash);
        return takeCash;
    }

    /**
     * With a balance of 100.125 the screen shows 100.12. Typing 200 is clamped to that figure, and
     * 12.345 is cut to two decimals as 12.34. A lone "." is cleared to the empty string.
     */
    @Test
    public void theBalanceAmountIsRoundedHalfDownClampedToItAndKeepsTwoDecimals() throws Exception {
        PayScreens.withCard(state(), "100.125", "0", "0");

        Activity takeCash = takeCash();
        assertEquals("100.12", text(takeCash, R.id.availableText));
        EditText amount = (EditText) takeCash.findViewById(R.id.amountInput);
        assertEquals("2.00元≤提现金额≤100.12元", amount.getHint().toString());
        type(takeCash, R.id.amountInput, "200");
        assertEquals("100.12", text(takeCash, R.id.amountInput));
        type(takeCash, R.id.amountInput, "12.345");
        assertEquals("12.34", text(takeCash, R.id.amountInput));
        type(takeCash, R.id.amountInput, ".");
        assertEquals("", text(takeCash, R.id.amountInput));
    }

    /**
     * When the balance of 1.50 is below the 2.00 minimum, the hint states only the minimum. An
     * empty field gets the required-field error, and 1.5 gets the below-minimum error.
     */
    @Test
    public void anAmountIsNeededOfTwoYuanAtLeast() throws Exception {
        PayScreens.withCard(state(), "1.50", "0", "0");

        Activity takeCash = takeCash();
        EditText amount = (EditText) takeCash.findViewById(R.id.amountInput);
        assertEquals("2.00元起提", amount.getHint().toString());
        tap(takeCash, R.id.submitButton);
        assertEquals("必填项", error(takeCash, R.id.amountInput));
        type(takeCash, R.id.amountInput, "1.5");
        tap(takeCash, R.id.submitButton);
        assertEquals("提现金额不能小于2.00元~", error(takeCash, R.id.amountInput));
    }

    @Test
    public void noWithdrawalLeftTodayDisablesSubmitting() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "500.00", "0", "0");
        // Three withdrawals stamped with the current time use up the day, so the notice shows 0
        // left and submit is disabled.
        for (int i = 0; i < 3; i++) {
            user.withdrawals.add(new ServerState.Withdrawal("9", BigDecimal.TEN, BigDecimal.ZERO, user.cards.get(0),
                    System.currentTimeMillis()));
        }

        Activity takeCash = takeCash();
        assertTrue(text(takeCash, R.id.noticeText).contains("今日还可提现0次"));
        assertFalse(takeCash.findViewById(R.id.submitButton).isEnabled());
    }

    @Test
    public void withoutACardTheWithdrawalScreensCloseAfterSayingSo() throws Exception {
        PayScreens.loggedIn(state());

        // Opened directly instead of through takeCash(), because without a card the screen shows a
        // dialog and the helper would wait for cities.
        Activity takeCash = open(TakeCashActivity.class, extra("where", "9"));
        assertEquals("您还没有绑定银行卡，请先绑定银行卡", text(latestDialog(), R.id.noticeText));
        tap(latestDialog().findViewById(R.id.btnTixian));
        assertTrue(takeCash.isFinishing());

        Activity floatAsset = open(FloatAssetGoneActivity.class, null);
        assertEquals("您还没有绑定银行卡，请先绑定银行卡", text(latestDialog(), R.id.report_text));
        tap(latestDialog().findViewById(R.id.confirm_report));
        assertTrue(floatAsset.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndNothingIsWithdrawn() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "500.00", "0", "0");

        Activity takeCash = takeCash();
        type(takeCash, R.id.amountInput, "100");
        tap(takeCash, R.id.submitButton);
        // The confirmation dialog comes first. Its positive button is what brings up the
        // pay-password fragment.
        confirmDialog();
        TakeCashPwsFragment password = PayScreens.dialogFragment(takeCash, TakeCashPwsFragment.class);
        type(password.getDialog().findViewById(R.id.tv_payment_password), "000000");
        // Lets the answer to the password check be handled before the toast, the fragment and the
        // balance are checked.
        PayScreens.settle();

        assertEquals("支付密码错误", toast());
        // After the refusal the password fragment is gone, no next screen opens, and the balance
        // stays 500.00.
        assertNull(PayScreens.dialogFragment(takeCash, TakeCashPwsFragment.class));
        assertNull(next(takeCash));
        assertEquals(new BigDecimal("500.00"), user.balance);
    }

    @Test
    public void aSideUnderTwoYuanCannotBeChosenAndTheOtherIsTakenByItself() throws Exception {
        // The principal of 1.50 is below 2.00, so its selector is disabled and the fixed-term side
        // of 1234.50 is used alone. Typing 5000 clamps to 1234.5, shown without the trailing zero.
        PayScreens.withCard(state(), "0", "1.50", "1234.50");

        Activity withdraw = open(FloatAssetGoneActivity.class, null);
        assertFalse(withdraw.findViewById(R.id.chk_principal_selector).isEnabled());
        type(withdraw, R.id.et_amount, "5000");
        assertEquals("1234.5", text(withdraw, R.id.et_amount));
        tap(withdraw, R.id.bt_submit);
        // The amount passes, so submitting stops at the missing city instead.
        assertEquals("请选择开户城市", toast());
    }

    @Test
    public void withoutTheWithdrawalOrderTheCardAloneDoesNotEnableSubmit() throws Exception {
        PayScreens.withCard(state(), "0", "1000.00", "0");
        // The refused initWithdrawInfo answer leaves the screen without its withdrawal order.
        // Picking a city through the popup's confirm button and typing 100 then still leave submit
        // disabled.
        standIn.server.register("autoWithdraw/initWithdrawInfo", params -> ServerState.refuse("系统繁忙"));

        Activity withdraw = open(FloatAssetGoneActivity.class, null);
        tap(withdraw, R.id.rl_opening_city);
        tap(PayScreens.latestPopup().getContentView().findViewById(R.id.tv_sure));
        type(withdraw, R.id.et_amount, "100");
        assertFalse(withdraw.findViewById(R.id.bt_submit).isEnabled());
        tap(withdraw, R.id.bt_submit);
    }

    @Test
    public void bothSidesUnderTwoYuanLeaveNothingToWithdraw() throws Exception {
        // A principal of 1.00 and a fixed-term balance of 0.50 are both below 2.00. Neither side
        // can be withdrawn, so submit is disabled and the hint says nothing is available.
        PayScreens.withCard(state(), "0", "1.00", "0.50");

        Activity withdraw = open(FloatAssetGoneActivity.class, null);
        assertFalse(withdraw.findViewById(R.id.bt_submit).isEnabled());
        EditText amount = (EditText) withdraw.findViewById(R.id.et_amount);
        assertEquals("暂无可提现金额", amount.getHint().toString());
    }

    @Test
    public void theFreePrincipalWithdrawalsLeftAreShownUntilNoneIsLeft() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "0", "1000.00", "0");

        Activity withdraw = open(FloatAssetGoneActivity.class, null);
        assertEquals("您本月免费提现次数还剩3次", text(withdraw, R.id.tv_free_count));

        // Three principal withdrawals this month use up the free ones.
        for (int i = 0; i < 3; i++) {
            user.withdrawals.add(new ServerState.Withdrawal("2", BigDecimal.TEN, BigDecimal.ZERO, user.cards.get(0),
                    System.currentTimeMillis()));
        }
        // The screen reads the counts when it opens, so it is opened again to show the used-up
        // notice with the 2.00 fee.
        withdraw = open(FloatAssetGoneActivity.class, null);
        assertEquals("本月免费提现次数已用完，每笔收取2.00元手续费", text(withdraw, R.id.tv_free_count));
        assertEquals(View.GONE, withdraw.findViewById(R.id.tv_rightmsg).getVisibility());
    }

    @Test
    public void thePasswordDialogShowsNoFeeTheFeeAndWhatArrivesOrTheFeeAlone() throws Exception {
        // This screen serves only as a FragmentActivity to host the dialog fragments shown below.
        FragmentActivity host = (FragmentActivity) open(PayProtocolActivity.class, null);

        // With no fee bean, as for a balance withdrawal, the no-fee view shows and the fee layout
        // is hidden.
        TakeCashPwsFragment balance = show(host, "9", null);
        assertEquals(View.VISIBLE, balance.getDialog().findViewById(R.id.tv_none).getVisibility());
        assertEquals(View.GONE, balance.getDialog().findViewById(R.id.lin_fee_layout).getVisibility());

        // With isShow '1', the fee and the amount that arrives (98.00 of 100) are shown, and the
        // fee-alone layout is hidden.
        TakeCashPwsFragment principal = show(host, "2", "{isShow:'1',lessMoney:'2.00',actualMoney:'98.00',csyyMoney:'2.00'}");
        assertEquals("2.00", text(principal.getDialog(), R.id.tv_less_money));
        assertEquals("98.00", text(principal.getDialog(), R.id.tv_actual_money));
        assertEquals(View.GONE, principal.getDialog().findViewById(R.id.lin_fee_layout).getVisibility());

        // With isShow '0', only the fee is shown and the arriving-amount layout is hidden.
        TakeCashPwsFragment fixedTerm = show(host, "2", "{isShow:'0',lessMoney:'1.00',actualMoney:'99.00',csyyMoney:'1.00'}");
        assertEquals("1.00", text(fixedTerm.getDialog(), R.id.tv_fee_money));
        assertEquals(View.GONE, fixedTerm.getDialog().findViewById(R.id.lin_actually_amount).getVisibility());
    }

    private TakeCashPwsFragment show(FragmentActivity host, String where, String fee) throws Exception {
        // The fee fields are wrapped in an envelope with flag 1. Gson's lenient parsing accepts
        // the unquoted names and single-quoted values, and a null fee passes a null bean.
        TakeCashFeeBean feeBean = fee == null ? null : new Gson().fromJson("{flag:1,data:" + fee + "}", TakeCashFeeBean.class);
        TakeCashPwsFragment fragment = TakeCashPwsFragment.newInstance("100", new PayElement(), new TakeCashSuccessBean(),
                feeBean, where);
        // Joining where and fee gives each fragment its own tag, for example "9null" for the
        // balance case.
        fragment.show(host.getSupportFragmentManager(), where + fee);
        PayScreens.settle();
        return fragment;
    }

    @Test
    public void theBalanceScreenClosesWithoutRecordsAndSendsToBindingWithoutACard() throws Exception {
        PayScreens.loggedIn(state());

        Activity balance = open(AccountBalanceActivity.class, null);
        // This screen shows a platform AlertDialog and not a MaterialDialog, so confirmDialog()
        // cannot be used and the positive button is tapped directly.
        android.app.AlertDialog alert = (android.app.AlertDialog) latestDialog();
        tap(alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertTrue(balance.isFinishing());

        // Users are keyed by phone. One balance record is enough for the screen to stay open on
        // the next visit.
        state().users.get(PayScreens.PHONE).balanceRecords.add(
                new ServerState.BalanceRecord("奖励", "+0.50", System.currentTimeMillis()));
        balance = open(AccountBalanceActivity.class, null);
        // With records but no card, tapping invest opens the card-binding screen.
        tap(balance, R.id.invest);
        assertTrue(next(balance) instanceof BindCardStep1Activity);
    }
}
