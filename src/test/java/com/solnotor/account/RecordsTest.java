/*
 * Drives the account tab's records screen against a server that each test seeds. records()
 * launches the app, waits for the account tab to load and taps the records entry. The first test
 * seeds two purchases and one withdrawal. It checks the order and texts of the investment rows and
 * opens a detail screen, then switches to the withdrawal tab and checks its row and detail. The
 * second test seeds nothing and follows the empty list's button to card binding.
 */
package com.solnotor.account;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.AccountRecordActivity;
import com.solnotor.ui.account.AccountRecordDetailActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 6: investment and withdrawal records, each with its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AccountScreens {

    /**
     * Both tests share this helper. The instanceof assertion makes a wrong screen fail here rather
     * than at a later view lookup.
     */
    private Activity records() throws Exception {
        MainActivity main = launch();
        View tab = openAccountTab(main, true);
        // The test polls until the card row is visible, so that the records entry is tapped on a
        // tab that has shown its loaded state.
        ServerStandIn.await(() -> tab.findViewById(R.id.bankCardLayout).getVisibility() == View.VISIBLE);
        Activity records = tap(main, tab.findViewById(R.id.recordLayout));
        assertTrue(records instanceof AccountRecordActivity);
        return records;
    }

    @Test
    public void investmentsAndWithdrawalsAreListedNewestFirstAndOpenTheirDetail() throws Exception {
        ServerState.User user = loggedInUser();
        ServerState.Holding first = bought(user, "NN0005", "活期宝", "2", "1000.00", "4.00", 0, 5);
        bought(user, "NN0012", "定期6个月", "5", "2000.00", "7.30", 180, 2);
        ServerState.Card card = new ServerState.Card(1, "中国工商银行", "ICBC", "6222020000001234", user.mobile);
        user.withdrawals.add(new ServerState.Withdrawal("2", new BigDecimal("500.00"), new BigDecimal("2.00"), card,
                System.currentTimeMillis()));
        Activity records = records();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

        ListView investments = (ListView) records.findViewById(R.id.record_list);
        // The 2000.00 purchase is row 0 and the 1000.00 one is row 1, which is the newest-first
        // order that the test name expects. The list's date pattern puts two spaces between date
        // and time.
        assertEquals(Arrays.asList("定期6个月 2000.00元", "投资时间 " + format.format(new Date(today() - DAY * 3 / 2)), "成功"),
                rows(investments).get(0));
        assertEquals("活期宝 1000.00元", rows(investments).get(1).get(0));
        Activity investment = tapRow(records, investments, 1);
        assertTrue(investment instanceof AccountRecordDetailActivity);
        assertEquals("投资详情", text(investment, R.id.record_detail_title));
        // The detail screen shows the first purchase's time with a single space between date and
        // time, so this pattern differs from the list's.
        assertTrue(AppDriver.visibleTexts(investment.getWindow().getDecorView()).contains(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(first.time))));

        // The withdrawal tab fills the view with the same id. Its adapter is ready only after the
        // withdrawal request is answered, so the test waits for exactly one row.
        records.findViewById(R.id.record_takecash_tab).performClick();
        AppDriver.idle();
        ListView withdrawals = (ListView) records.findViewById(R.id.record_list);
        ServerStandIn.await(() -> withdrawals.getAdapter() != null && withdrawals.getAdapter().getCount() == 1);
        assertEquals("提现至中国工商银行(1234)", rows(withdrawals).get(0).get(0));
        assertEquals("处理中", rows(withdrawals).get(0).get(2));
        Activity withdrawal = tapRow(records, withdrawals, 0);
        assertEquals("提现详情", text(withdrawal, R.id.record_detail_title));
        // The amount that arrives is the withdrawn 500.00 less the 2.00 fee, which gives 498.00.
        assertTrue(AppDriver.visibleTexts(withdrawal.getWindow().getDecorView()).containsAll(Arrays.asList("到账金额", "498.00", "手续费", "2.00")));
    }

    @Test
    public void withoutInvestmentsTheListInvitesToInvestWhichFirstBindsACard() throws Exception {
        loggedInUser();
        Activity records = records();
        // With no purchases the empty view is shown, and its button leads to the first
        // card-binding step.
        ServerStandIn.await(() -> records.findViewById(R.id.record_empty).getVisibility() == View.VISIBLE);

        assertTrue(tap(records, R.id.record_detail_button) instanceof BindCardStep1Activity);
    }
}
