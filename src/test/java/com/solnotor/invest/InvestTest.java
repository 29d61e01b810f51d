/*
 * Follows whole purchases from the home tab against the rule's server. The demand product is paid
 * by the bound card with a pay password and SMS code, and from the balance with the pay password
 * alone; the deposit product is paid by card. Each purchase ends by checking the next screen and
 * what the server recorded: principal, balance or a holding. One test checks where the invest
 * button sends a visitor and a user without a card.
 */
package com.solnotor.invest;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.AccountTotalMoneyActivity;
import com.solnotor.ui.dialog.RatingFragment;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.invest.InvestSuccessActivity;
import com.solnotor.ui.pay.BindCardListActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.pay.EnterPayPswDialogFragment;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.ui.userInfo.NewUserInvestFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.solnotor.invest.InvestScreens.PAY_PASSWORD;
import static com.solnotor.invest.InvestScreens.back;
import static com.solnotor.invest.InvestScreens.dialogText;
import static com.solnotor.invest.InvestScreens.fragment;
import static com.solnotor.invest.InvestScreens.latestDialog;
import static com.solnotor.invest.InvestScreens.launch;
import static com.solnotor.invest.InvestScreens.tap;
import static com.solnotor.invest.InvestScreens.text;
import static com.solnotor.invest.InvestScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Investing from the home tab: the demand product from a card or the balance, a deposit product. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private ServerState state() {
        return standIn.server.state;
    }

    /** Fills the amount, ticks the agreement and taps the invest button of the screen. */
    static void invest(Activity screen, int amountId, int agreementId, int buttonId, String amount) throws Exception {
        type(screen.findViewById(amountId), amount);
        ((CheckBox) screen.findViewById(agreementId)).setChecked(true);
        tap(screen, buttonId);
    }

    /** Types the pay password into the password dialog that the screen shows. */
    static void enterPayPassword(Activity screen, String password) throws Exception {
        // The dialog is found as a fragment of the screen; asserting on it first gives a clear
        // failure when the tap did not lead to it.
        EnterPayPswDialogFragment dialog = fragment(screen, EnterPayPswDialogFragment.class);
        assertNotNull("the pay password dialog", dialog);
        // pswView is the six-digit grid, so type writes into its first child field.
        type(dialog.getDialog().findViewById(R.id.pswView), password);
    }

    /** Types the SMS code that the server sent to the card's phone and confirms the payment. */
    void enterSmsCode(Activity screen) throws Exception {
        Dialog codeDialog = latestDialog();
        // Reads the code back from the server's record of sent codes; with one code sent in the
        // test, the first value is that code.
        String code = state().sentCodes.values().iterator().next().code;
        type(codeDialog.findViewById(R.id.input_code), code);
        // btnPutCard confirms the payment with the code, and settle waits for the server's answer.
        codeDialog.findViewById(R.id.btnPutCard).performClick();
        InvestScreens.settle();
    }

    @Test
    public void investInTheDemandProductWithTheBoundCardEndsOnTheReceipt() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        MainActivity main = launch();

        Activity invest = tap(main, R.id.firstInvestButton);
        assertTrue(invest instanceof FloatAssetInvestActivity);
        assertEquals("活期宝", text(invest, R.id.tv_product_introduction));
        assertEquals("中国工商银行储蓄卡", text(invest, R.id.tv_bank_name));
        // The tail shows the last four digits of the card number 6222021234567890123, that is
        // 0123.
        assertEquals("(尾号0123)", text(invest, R.id.tv_tail));

        invest(invest, R.id.et_invest_amount, R.id.cb_agreement, R.id.btn_invest, "1000");
        enterPayPassword(invest, PAY_PASSWORD);
        // The SMS dialog shows the card's phone 13800000001 masked as 138****0001, keeping three
        // digits in front and four at the end.
        assertTrue(dialogText().contains("138****0001"));
        enterSmsCode(invest);

        Activity receipt = InvestScreens.next(invest);
        assertTrue(receipt instanceof InvestSuccessActivity);
        assertEquals("1000元", text(receipt, R.id.new_user_invest_success_trans_amount));
        assertEquals("1000.0", text(receipt, R.id.new_user_invest_success_day_invest));
        assertNotNull(fragment(receipt, NewUserInvestFragment.class));
        assertEquals(new BigDecimal("1000"), user.principal);
    }

    @Test
    public void investFromTheBalancePicksItOnTheCardListAndNeedsNoSmsCode() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "500.00");
        // An earlier purchase of 100 at time 0 makes this the user's second purchase, the case in
        // which the rating fragment below is expected.
        state().purchases.add(new ServerState.Purchase(user.mobile, "NN0005", new BigDecimal("100"), 0));
        MainActivity main = launch();
        Activity invest = tap(main, R.id.firstInvestButton);

        Activity cards = tap(invest, R.id.ll_attach_card);
        assertTrue(cards instanceof BindCardListActivity);
        // Picking the balance finishes the list with a result, and back hands that result to the
        // invest screen.
        tap(cards, R.id.balance_layout);
        back(cards, invest);
        assertEquals("500.0元", text(invest, R.id.balance_amount));

        invest(invest, R.id.et_invest_amount, R.id.cb_agreement, R.id.btn_invest, "300");
        enterPayPassword(invest, PAY_PASSWORD);

        Activity receipt = InvestScreens.next(invest);
        assertTrue(receipt instanceof InvestSuccessActivity);
        assertEquals("300元", text(receipt, R.id.new_user_invest_success_trans_amount));
        assertNotNull("the second purchase asks for a rating", fragment(receipt, RatingFragment.class));
        // 500.00 minus 300 leaves 200.00; equals also compares scale, so the two decimals are
        // required.
        assertEquals(new BigDecimal("200.00"), user.balance);
        // The principal counts only this 300, not the earlier 100, which exists only as a purchase
        // record.
        assertEquals(new BigDecimal("300"), user.principal);
    }

    @Test
    public void theInvestButtonSendsAVisitorToLogInAndAUserWithoutACardToBindOne() throws Exception {
        // A visitor's tap opens the login screen.
        assertTrue(tap(launch(), R.id.firstInvestButton) instanceof CaiShenLoginActivity);

        InvestScreens.loggedIn(state());
        // Logged in but without a card, the same tap opens the first card-binding step.
        assertTrue(tap(launch(), R.id.firstInvestButton) instanceof BindCardStep1Activity);
    }

    @Test
    public void investInTheDepositProductEndsOnTheTotalAssets() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        MainActivity main = launch();

        Activity confirm = tap(main, R.id.depositInvestButton);
        assertTrue(confirm instanceof InvestConfirmActivity);
        assertEquals("定存宝90天", text(confirm, R.id.productName));
        // 7.50 is the deposit's 7.00 plus the 0.50 raise shown on the home tab.
        assertEquals("7.50", text(confirm, R.id.rate));

        invest(confirm, R.id.amount, R.id.contract_checkbox, R.id.confirm, "5000");
        enterPayPassword(confirm, PAY_PASSWORD);
        enterSmsCode(confirm);

        // Unlike the demand product, a deposit ends on the total assets screen, and the server
        // keeps it as a 90-day holding of 5000.
        assertTrue(InvestScreens.next(confirm) instanceof AccountTotalMoneyActivity);
        ServerState.Holding holding = user.holdings.get(0);
        assertEquals("NN0012", holding.productCode);
        assertEquals(new BigDecimal("5000"), holding.amount);
        assertEquals(90, holding.days);
    }
}
