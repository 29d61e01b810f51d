/*
 * Checks the rules a user meets while investing. It covers how the demand amount field filters and
 * caps what is typed and shows the daily income, and which message comes when the amount or the
 * agreement is missing. It covers how a missing pay password is set on the way, and how a wrong
 * pay password, a wrong SMS code or a deposit below its least amount is refused. It also checks
 * the sold-out demand card, the gold card bonus tiers and the receipt's dates, using the helpers
 * of InvestTest.
 */
package com.solnotor.invest;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.dialog.GoldActivityFragment;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.invest.InvestSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.solnotor.invest.InvestScreens.PAY_PASSWORD;
import static com.solnotor.invest.InvestScreens.dialogText;
import static com.solnotor.invest.InvestScreens.launch;
import static com.solnotor.invest.InvestScreens.tap;
import static com.solnotor.invest.InvestScreens.text;
import static com.solnotor.invest.InvestScreens.toast;
import static com.solnotor.invest.InvestScreens.type;
import static com.solnotor.invest.InvestTest.enterPayPassword;
import static com.solnotor.invest.InvestTest.invest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The amount rules of the invest screens, the refusals of a payment and the products' quotas. */
@RunWith(RobolectricTestRunner.class)
public class InvestRulesTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private ServerState state() {
        return standIn.server.state;
    }

    /**
     * The user must be set up first, since otherwise this button opens login or card binding
     * instead of the invest screen.
     */
    private Activity demandInvestScreen() throws Exception {
        MainActivity main = launch();
        return tap(main, R.id.firstInvestButton);
    }

    @Test
    public void theAmountCannotStartWithZeroNorExceedTheCardLimitAndShowsTheDailyIncome() throws Exception {
        InvestScreens.withCard(state(), "0");
        Activity invest = demandInvestScreen();
        TextView amount = (TextView) invest.findViewById(R.id.et_invest_amount);
        // The hint gives the least amount and the card's limit, 1.0 and 50000.0.
        assertEquals("1.0≤投资金额≤50000.0", amount.getHint().toString());

        type(amount, ".");
        assertEquals("", text(amount));
        // 05 does not stay as typed: the field ends at 1, the least amount in the hint.
        type(amount, "05");
        assertEquals("1", text(amount));
        // 80000 is above the limit and is cut back to 50000.
        type(amount, "80000");
        assertEquals("50000", text(amount));
        type(amount, "1000");
        PopupWindow income = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 0.11 matches 1000 at the 4.00% demand rate over 365 days, 0.1096, rounded to two
        // decimals.
        assertEquals("每日将获得0.11元收益", ((TextView) income.getContentView()).getText().toString());
        type(amount, "");
        assertFalse(income.isShowing());
    }

    @Test
    public void investingNeedsAnAmountAndTheAgreement() throws Exception {
        InvestScreens.withCard(state(), "0");
        Activity invest = demandInvestScreen();

        ((CheckBox) invest.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked but there is no amount, so the amount message is the one shown.
        tap(invest, R.id.btn_invest);
        assertEquals("请填写投资金额", toast());

        ((CheckBox) invest.findViewById(R.id.cb_agreement)).setChecked(false);
        // Now an amount is given but the agreement is unticked, so the agreement message shows.
        type(invest.findViewById(R.id.et_invest_amount), "100");
        tap(invest, R.id.btn_invest);
        assertEquals("请同意《活期宝投资协议》", toast());
    }

    @Test
    public void withoutAPayPasswordInvestingAsksToSetOneFirst() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        user.payPasswordHash = null;
        Activity invest = demandInvestScreen();

        invest(invest, R.id.et_invest_amount, R.id.cb_agreement, R.id.btn_invest, "100");
        // The invest tap shows the set-password dialog instead of the payment; typing the six
        // digits there sets the password.
        type(InvestScreens.latestDialog().findViewById(R.id.pay_password), PAY_PASSWORD);
        assertEquals("支付密码设置成功", toast());
        assertTrue(user.payPasswordHash != null);

        // Setting the password does not go on to pay: the button must be tapped again, and this
        // time the password leads to the SMS dialog.
        tap(invest, R.id.btn_invest);
        enterPayPassword(invest, PAY_PASSWORD);
        assertTrue(dialogText().contains("138****0001"));
    }

    @Test
    public void aWrongPayPasswordOrSmsCodeIsRefusedAndNothingIsBought() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        Activity invest = demandInvestScreen();

        invest(invest, R.id.et_invest_amount, R.id.cb_agreement, R.id.btn_invest, "100");
        // 000000 is not the user's pay password, so the refusal arrives as an alert.
        enterPayPassword(invest, "000000");
        assertEquals("支付密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tap(invest, R.id.btn_invest);
        enterPayPassword(invest, PAY_PASSWORD);
        // 999999x is not the code that was sent, so the refusal shows inside the code dialog.
        type(InvestScreens.latestDialog().findViewById(R.id.input_code), "999999x");
        InvestScreens.latestDialog().findViewById(R.id.btnPutCard).performClick();
        InvestScreens.settle();
        assertTrue(dialogText(), dialogText().contains("短信验证码错误"));
        assertNull(InvestScreens.next(invest));
        // BigDecimal.equals also compares scale, so the principal must still be zero at scale 0.
        assertEquals(BigDecimal.ZERO, user.principal);
    }

    @Test
    public void aDepositBelowItsLeastAmountIsRefused() throws Exception {
        InvestScreens.withCard(state(), "0");
        MainActivity main = launch();
        Activity confirm = tap(main, R.id.depositInvestButton);
        assertTrue(confirm instanceof InvestConfirmActivity);
        type(confirm.findViewById(R.id.amount), ".");
        assertEquals("", text(confirm, R.id.amount));

        invest(confirm, R.id.amount, R.id.contract_checkbox, R.id.confirm, "50");
        enterPayPassword(confirm, PAY_PASSWORD);
        // 50 is under the 100 least amount; the refusal comes only after the pay password, as an
        // alert.
        assertEquals("定存宝90天100元起投", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void whenTheDaysQuotaIsSoldTheDemandCardSaysSoAndItsButtonDoesNothing() throws Exception {
        InvestScreens.withCard(state(), "0");
        // Another number's purchase of 1000000 today uses up the daily quota that the home tab
        // otherwise shows as 1000000.00 left.
        state().purchases.add(new ServerState.Purchase("13900000002", "NN0005", new BigDecimal("1000000"),
                System.currentTimeMillis()));
        MainActivity main = launch();

        assertEquals("已售罄", text(main, R.id.firstInvestButton));
        assertEquals(View.VISIBLE, main.findViewById(R.id.firstTagImage).getVisibility());
        // tap returns null because the sold-out button opens no screen.
        assertNull(tap(main, R.id.firstInvestButton));
    }

    @Test
    public void theGoldCardBonusIsTheAmountTimesTheRateOfItsTier() {
        // 9999 gets 80%, 10000 gets 100%, 50000 gets 110% and 100000 gets 130%; 9999 × 80% is
        // 7999.2 and shows as 7999.
        assertEquals("(9999*80%=7999)", goldFormula("9999"));
        assertEquals("(10000*100%=10000)", goldFormula("10000"));
        assertEquals("(50000*110%=55000)", goldFormula("50000"));
        assertEquals("(100000*130%=130000)", goldFormula("100000"));
    }

    private static String goldFormula(String amount) {
        // A bare FragmentActivity is enough to host the dialog fragment; idle lets the show run
        // before the formula is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoldActivityFragment.newInstance(amount, "https://m.finance-app.example/outpage/activity/goldcard.html")
                .show(host.getSupportFragmentManager(), "gold");
        AppDriver.idle();
        return ((TextView) InvestScreens.latestDialog().findViewById(R.id.formula)).getText().toString();
    }

    @Test
    public void theReceiptShowsTheDatesOfTheInvestmentAndOfTheFirstInterest() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("investDate", 1700000000000L);
        intent.putExtra("dayInvest", 1500.0);
        intent.putExtra("transAmount", 500);
        Activity receipt = InvestScreens.open(InvestSuccessActivity.class, intent);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(new Date(1700000000000L)), text(receipt, R.id.new_user_invest_success_trans_start));
        // The first interest date is the investment time plus 86400000 ms, one day; both dates use
        // the default time zone.
        assertEquals(day.format(new Date(1700000000000L + 86400000L)), text(receipt, R.id.new_user_invest_success_trans_end));
        assertEquals("1500.0", text(receipt, R.id.new_user_invest_success_day_invest));
    }
}
