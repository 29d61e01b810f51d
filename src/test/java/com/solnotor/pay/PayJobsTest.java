package com.solnotor.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.support.eventbus.TakeCashSuccessEvent;
import com.solnotor.ui.AccountBalanceActivity;
import com.solnotor.ui.dialog.TakeCashPwsFragment;
import com.solnotor.ui.pay.BankListActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.invest.LimitMoneyActivity;
import com.solnotor.ui.pay.BindCardListActivity;
import com.solnotor.ui.pay.BindCardStep2Activity;
import com.solnotor.ui.pay.EnterGoldPswDialogFragment;
import com.solnotor.ui.pay.PayProtocolActivity;
import com.solnotor.ui.product.GoldRightActivity;
import com.solnotor.ui.userInfo.IncreaseInterestActivity;
import com.solnotor.utils.MD5Util;
import com.solnotor.ui.pay.FloatAssetGoneActivity;
import com.solnotor.ui.pay.TakeCashActivity;
import com.solnotor.ui.pay.TakeCashSuccessActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static com.solnotor.pay.PayScreens.back;
import static com.solnotor.pay.PayScreens.confirmDialog;
import static com.solnotor.pay.PayScreens.next;
import static com.solnotor.pay.PayScreens.open;
import static com.solnotor.pay.PayScreens.pick;
import static com.solnotor.pay.PayScreens.tap;
import static com.solnotor.pay.PayScreens.text;
import static com.solnotor.pay.PayScreens.toast;
import static com.solnotor.pay.PayScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The jobs of bank cards, the pay password and withdrawals, each through its screens. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** The events that the screens post, as a subscriber of the bus hears them. */
    public static class Events {
        /**
         * Collects every event delivered to the two handlers below, in arrival order; tests count
         * it to see that a success event was posted once.
         */
        final List<Object> heard = new ArrayList<Object>();

        /**
         * The de.greenrobot EventBus finds handlers by the method name onEvent and the parameter
         * type, so these must keep that name and stay public.
         */
        public void onEvent(BindCardSuccessEvent event) {
            heard.add(event);
        }

        public void onEvent(TakeCashSuccessEvent event) {
            heard.add(event);
        }
    }

    /**
     * One subscriber per test instance; it hears nothing until a test registers it.
     */
    private final Events events = new Events();

    @After
    public void stopListening() {
        // The default bus is process-wide, so a subscriber left registered would outlive its test
        // and keep collecting later tests' events.
        EventBus.getDefault().unregister(events);
    }

    private ServerState state() {
        return standIn.server.state;
    }

    @Test
    public void bindACardWithNameIdBankCardNumberPhoneAndSmsCode() throws Exception {
        ServerState.User user = PayScreens.loggedIn(state());
        // Registered after seeding and before any screen opens, so only events posted by this flow
        // are counted.
        EventBus.getDefault().register(events);

        Activity main = PayScreens.accountTab();
        tap(main, R.id.bankCardLayout);
        Activity step1 = next(main);
        assertTrue(step1 instanceof BindCardStep1Activity);
        type(step1, R.id.name_edt, PayScreens.NAME);
        type(step1, R.id.id_card_code_edit, PayScreens.ID_NUMBER);
        tap(step1, R.id.next_button);
        // For a first-time identity, step one asks for confirmation in a dialog; only after it are
        // the ID saved and step two opened.
        confirmDialog();
        assertEquals("11010519491231002X", user.idNo);

        Activity step2 = next(step1);
        assertTrue(step2 instanceof BindCardStep2Activity);
        assertEquals("4000-000-000", text(step2, R.id.contact_number));
        tap(step2, R.id.ll_bank_select);
        Activity banks = next(step2);
        assertTrue(banks instanceof BankListActivity);
        // Row 6 of the bank list is the postal savings bank the next assertion expects.
        pick(banks, R.id.bank_list, 6);
        back(banks, step2);
        assertEquals("中国邮政储蓄银行", text(step2, R.id.bank_name));
        // Choosing this bank brings up a dialog that is dismissed before the card number is typed.
        confirmDialog();

        type(step2, R.id.bank_card_no_edit, PayScreens.PSBC_CARD);
        type(step2, R.id.phone_num_edit, PayScreens.PHONE);
        tap(step2, R.id.check_code);
        assertEquals("验证码发送成功", toast());
        // Only the code sent by the tap above is in the server state, so the first entry is the
        // right one.
        type(step2, R.id.validCode_edit, state().sentCodes.values().iterator().next().code);
        tap(step2, R.id.submit_button);

        assertEquals("绑卡成功", toast());
        // Exactly one BindCardSuccessEvent reached the subscriber.
        assertEquals(1, events.heard.size());
        assertTrue(step2.isFinishing());
        // After returning from step two, step one is finishing too, so no binding screen stays
        // open.
        back(step2, step1);
        assertTrue(step1.isFinishing());
        assertEquals(PayScreens.PSBC_CARD, user.cards.get(0).cardNumber);
        // Binding credits 1.00 to the balance in the server state.
        assertEquals(new BigDecimal("1.00"), user.balance);
    }

    @Test
    public void seeTheBalanceAndWithdrawItToTheCardWithThePayPassword() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "500.00", "0", "0");
        // One balance record, so the balance screen's list has one row.
        user.balanceRecords.add(new ServerState.BalanceRecord("绑卡验证金转入", "+1.00", System.currentTimeMillis()));
        EventBus.getDefault().register(events);

        Activity main = PayScreens.accountTab();
        tap(main, R.id.balanceLayout);
        Activity balance = next(main);
        assertTrue(balance instanceof AccountBalanceActivity);
        assertEquals("500.00", text(balance, R.id.balance));
        assertEquals(1, ((ListView) balance.findViewById(R.id.list)).getAdapter().getCount());
        tap(balance, R.id.take_cash);
        Activity takeCash = next(balance);
        assertTrue(takeCash instanceof TakeCashActivity);
        // The withdrawal screen's cities are awaited before submitting; the card then carries the
        // province 110000 and city 192 checked at the end.
        PayScreens.awaitCities(takeCash);
        assertEquals("500.00", text(takeCash, R.id.availableText));
        assertEquals("(尾号 0123)", text(takeCash, R.id.bankTailText));

        // 500.00 minus 100.5 leaves the 399.50 checked below; the success message repeats the
        // amount as typed.
        type(takeCash, R.id.amountInput, "100.5");
        tap(takeCash, R.id.submitButton);
        confirmDialog();
        TakeCashPwsFragment password = PayScreens.dialogFragment(takeCash, TakeCashPwsFragment.class);
        // A withdrawal from the balance shows no fee.
        assertEquals("免手续费", text(password.getDialog(), R.id.tv_none));
        type(password.getDialog().findViewById(R.id.tv_payment_password), PayScreens.PAY_PASSWORD);
        PayScreens.settle();

        Activity success = next(takeCash);
        assertTrue(success instanceof TakeCashSuccessActivity);
        assertEquals("100.5元,申请提现成功", text(success, R.id.take_cash_message));
        assertTrue(takeCash.isFinishing());
        assertEquals(1, events.heard.size());
        assertEquals(new BigDecimal("399.50"), user.balance);
        assertEquals(110000, user.cards.get(0).provinceId);
        assertEquals(192, user.cards.get(0).cityId);
    }

    @Test
    public void withdrawFromTheFixedTermPlanToTheCardOpenedInBeijingPayingItsFee() throws Exception {
        // Balance 0, principal 1000.00, fixed-term 3000.00.
        ServerState.User user = PayScreens.withCard(state(), "0", "1000.00", "3000.00");

        Activity main = PayScreens.accountTab();
        tap(main, R.id.floatAssetOutText);
        Activity withdraw = next(main);
        assertTrue(withdraw instanceof FloatAssetGoneActivity);
        assertEquals("1000.00", text(withdraw, R.id.tv_principal_value));
        assertEquals("3000.00", text(withdraw, R.id.tv_csyouxuan_value));
        // Selects the fixed-term source, then the city row opens a popup whose confirm button
        // takes the preselected province and city, both Beijing.
        tap(withdraw, R.id.chk_csyouxuan_selector);
        tap(withdraw, R.id.rl_opening_city);
        View picker = PayScreens.latestPopup().getContentView();
        tap(picker.findViewById(R.id.tv_sure));
        assertEquals("北京市北京市", text(withdraw, R.id.tv_area));

        // Withdrawing 2000 from the fixed-term plan: the fee shown is 10.00, half a percent, the
        // user receives 2000 − 10 = 1990.00, and the plan keeps 3000 − 2000 = 1000.00 while
        // principal stays 1000.00.
        type(withdraw, R.id.et_amount, "2000");
        tap(withdraw, R.id.bt_submit);
        confirmDialog();
        TakeCashPwsFragment password = PayScreens.dialogFragment(withdraw, TakeCashPwsFragment.class);
        assertEquals("10.00", text(password.getDialog(), R.id.tv_fee_money));
        type(password.getDialog().findViewById(R.id.tv_payment_password), PayScreens.PAY_PASSWORD);
        PayScreens.settle();

        Activity success = next(withdraw);
        assertEquals("10.00元", text(success, R.id.text_lessMoney));
        assertEquals("1990.00元,申请提现成功", text(success, R.id.take_cash_message));
        assertEquals(new BigDecimal("1000.00"), user.fixedTermBalance);
        assertEquals(new BigDecimal("1000.00"), user.principal);
    }

    @Test
    public void pickAnotherCardToWithdrawTo() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "500.00", "0", "0");
        // A second card, so the picker lists two cards plus the add row that CardRulesTest picks
        // when one card exists: three rows.
        user.cards.add(new ServerState.Card(1002, "招商银行", "CMB", "6225881234567899", PayScreens.PHONE));

        Activity takeCash = open(TakeCashActivity.class, PayScreens.extra("where", "9"));
        tap(takeCash, R.id.bankCardLayout);
        Activity cards = next(takeCash);
        assertTrue(cards instanceof BindCardListActivity);
        assertEquals("选择银行卡", text(cards, R.id.title_text));
        assertEquals(3, ((ListView) cards.findViewById(R.id.bank_list_view)).getAdapter().getCount());
        // Row 1 is the card added here; the picker finishes and the withdrawal screen shows its
        // bank and last four digits, 7899.
        pick(cards, R.id.bank_list_view, 1);
        assertTrue(cards.isFinishing());
        back(cards, takeCash);

        assertEquals("招商银行", text(takeCash, R.id.bankNameText));
        assertEquals("(尾号7899)", text(takeCash, R.id.bankTailText));
    }

    @Test
    public void setThePayPasswordWhenNoneIsSetThenWithdraw() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "80.00", "0", "0");
        // With no pay password hash on the server, submitting a withdrawal first opens a dialog to
        // set one.
        user.payPasswordHash = null;

        Activity takeCash = open(TakeCashActivity.class, PayScreens.extra("where", "9"));
        PayScreens.awaitCities(takeCash);
        type(takeCash, R.id.amountInput, "50");
        tap(takeCash, R.id.submitButton);
        type(PayScreens.latestDialog().findViewById(R.id.pay_password), PayScreens.PAY_PASSWORD);
        PayScreens.settle();
        assertEquals("支付密码设置成功", toast());
        // The server keeps the MD5 of the password, compared here with MD5Util's hash of the same
        // string.
        assertEquals(MD5Util.md5(PayScreens.PAY_PASSWORD), user.payPasswordHash);

        // After the password is set, the usual password dialog follows and the withdrawal
        // completes: 80.00 − 50 leaves 30.00.
        TakeCashPwsFragment password = PayScreens.dialogFragment(takeCash, TakeCashPwsFragment.class);
        type(password.getDialog().findViewById(R.id.tv_payment_password), PayScreens.PAY_PASSWORD);
        PayScreens.settle();
        assertEquals("50元,申请提现成功", text(next(takeCash), R.id.take_cash_message));
        assertEquals(new BigDecimal("30.00"), user.balance);
    }

    @Test
    public void boostPartOfThePrincipalWithAGoldCardAndSeeTheLoansBehindIt() throws Exception {
        ServerState.User user = PayScreens.withCard(state(), "0", "10000.00", "0");

        Activity boost = open(IncreaseInterestActivity.class, null);
        assertEquals("6.00", text(boost, R.id.increase_rate));
        // 20000 is clamped to the 10000 of principal.
        type(boost, R.id.amount, "20000");
        assertEquals("10000", text(boost, R.id.amount));
        type(boost, R.id.amount, "6000");
        tap(boost, R.id.confirm);
        // The interest the confirm dialog shows for 6000 at the 6.00 rate displayed above.
        assertEquals("59.18", text(PayScreens.latestDialog(), R.id.dialog_interest));
        tap(PayScreens.latestDialog().findViewById(R.id.ok));
        EnterGoldPswDialogFragment password = PayScreens.dialogFragment(boost, EnterGoldPswDialogFragment.class);
        assertEquals("您将为6000元进行加息", text(password.getDialog(), R.id.tvMessage));
        type(password.getDialog().findViewById(R.id.pswview), PayScreens.PAY_PASSWORD);
        PayScreens.settle();
        Activity gold = next(boost);
        // The gold card screen receives the boosted amount as a string extra, and the server
        // records a holding of the same 6000.
        assertEquals("6000", gold.getIntent().getStringExtra("rateAmount"));
        ServerState.Holding holding = user.holdings.get(0);
        assertEquals(new BigDecimal("6000"), holding.amount);

        // The loans screen is opened with the new holding's own product code and user product id,
        // as a caller passes them.
        Intent redeem = PayScreens.extra("name", "黄金加息卡");
        redeem.putExtra("productCode", holding.productCode);
        redeem.putExtra("userProductId", holding.userProductId);
        redeem.putExtra("investAmount", 6000.0);
        Activity loans = open(GoldRightActivity.class, redeem);
        assertEquals("6000.00", text(loans, R.id.detail_invest_balance));
        ListView list = (ListView) loans.findViewById(R.id.listview_right);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void seeTheLimitsOfTheBoundCardsAndReadThePaymentAgreement() throws Exception {
        PayScreens.withCard(state(), "0", "0", "0");

        Activity limits = open(LimitMoneyActivity.class, PayScreens.extra("productCode", "NN0005"));
        assertEquals("限额说明", text(limits, R.id.bar_title));
        ListView list = (ListView) limits.findViewById(R.id.acitvity_view);
        // Row 0 is built through the adapter rather than read from the laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("单笔限额50000元，单日限额50000元", ((TextView) row.findViewById(R.id.bank_limit)).getText().toString());

        PayScreens.loggedIn(state());
        Activity step2 = open(BindCardStep2Activity.class, null);
        tap(step2, R.id.txt_prepay_rules);
        Activity agreement = next(step2);
        assertTrue(agreement instanceof PayProtocolActivity);
        assertEquals("支付协议", text(agreement, R.id.txtTitle));
    }
}
