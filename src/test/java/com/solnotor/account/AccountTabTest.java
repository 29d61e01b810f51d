package com.solnotor.account;

import android.view.View;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the account tab. 36500.00 yuan of demand principal at 4% earn 4.00 yuan a day.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends AccountScreens {

    @Test
    public void theTabShowsTheAccountAndTheEyeMasksTheAmounts() throws Exception {
        ServerState.User user = loggedInUser();
        user.balance = new BigDecimal("100.00");
        user.points = 30;
        // Bought five days ago, with interest unpaid from three days ago, so yesterday reads 4.00
        // and the total 12.00, three days at 4.00. 36612.00 matches 36500.00 of principal plus the
        // 100.00 balance and those 12.00.
        bought(user, "NN0005", "活期宝", "2", "36500.00", "4.00", 0, 5);

        View tab = openAccountTab(launch(), true);
        assertEquals("Hi,张三", text(tab, R.id.nameText));
        assertEquals("4.00", text(tab, R.id.yesterdayInterestText));
        assertEquals("36612.00", text(tab, R.id.investAmountText));
        assertEquals("100.00", text(tab, R.id.balanceText));
        assertEquals("12.00元", text(tab, R.id.totalInterestText));
        assertEquals("30", text(tab, R.id.pointAmountText));
        // The user has no card, so the test also waits for the bank-card prompt to appear before
        // tapping anything.
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.VISIBLE);

        tab.findViewById(R.id.showMoneyImage).performClick();
        // The two masks differ by a trailing space, and each assertion fixes its exact form.
        assertEquals(" * * *", text(tab, R.id.investAmountText));
        assertEquals(" * * * ", text(tab, R.id.balanceText));
        tab.findViewById(R.id.showMoneyImage).performClick();
        assertEquals("36612.00", text(tab, R.id.investAmountText));
        assertEquals("100.00", text(tab, R.id.balanceText));
    }

    @Test
    public void maskedAmountsStayMaskedWhenTheTabLoadsAgain() throws Exception {
        loggedInUser().balance = new BigDecimal("5.00");
        // With the flag already stored, the tab comes up masked without any tap on the eye.
        PreferencesUtils.putBoolean(app, "isShowMoney", true);

        View tab = openAccountTab(launch(), true);
        assertEquals(" * * *", text(tab, R.id.investAmountText));
        assertEquals(" * * * ", text(tab, R.id.balanceText));
    }

    @Test
    public void noIncomeYesterdayShowsAsSuch() throws Exception {
        // The user has no holdings at all, so yesterday reads as no income and the total as 0.00元.
        loggedInUser();

        View tab = openAccountTab(launch(), true);
        assertEquals("暂无收益", text(tab, R.id.yesterdayInterestText));
        assertEquals("0.00元", text(tab, R.id.totalInterestText));
    }

    @Test
    public void investingGoesToTheInvestScreenWithABoundCardAndToBindingWithout() throws Exception {
        ServerState.User user = loggedInUser();
        MainActivity main = launch();
        View tab = openAccountTab(main, true);
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.VISIBLE);
        assertTrue(tap(main, tab.findViewById(R.id.floatAssetInvestText)) instanceof BindCardStep1Activity);

        user.cards.add(new ServerState.Card(1, "中国工商银行", "ICBC", "6222020000001234", user.mobile));
        EventBus.getDefault().post(new BindCardSuccessEvent());
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.GONE);
        assertTrue(tap(main, tab.findViewById(R.id.floatAssetInvestText)) instanceof FloatAssetInvestActivity);
    }

    @Test
    public void anEmptyBalanceSaysSoInsteadOfOpeningTheBalance() throws Exception {
        loggedInUser();
        MainActivity main = launch();
        View tab = openAccountTab(main, true);

        tab.findViewById(R.id.balanceLayout).performClick();
        // The fresh user has no balance, so the tap only shows a toast and no screen opens.
        assertEquals("暂时没有余额收益", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppDriver.next(main));
    }

    @Test
    public void loggedOutTheTabAsksNothingAndItsSettingsLeadToTheLogin() throws Exception {
        // No login is stored, so openAccountTab is told not to wait for the greeting.
        MainActivity main = launch();
        View tab = openAccountTab(main, false);

        assertEquals("我的账户", text(tab, R.id.nameText));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noNetLayout).getVisibility());
        assertTrue(tap(main, tab.findViewById(R.id.settingImage)) instanceof CaiShenLoginActivity);
    }
}
