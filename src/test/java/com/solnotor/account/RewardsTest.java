/*
 * Checks a used privilege-principal coupon on three screens: its row on the total-assets screen,
 * the rewards screen with the earned total, and the daily interest list behind that total. The
 * coupon's use time is placed three and a half days back, and the test expects three daily entries
 * of 1.10 each.
 */
package com.solnotor.account;

import android.app.Activity;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.AccountRewardInterestInfoActivity;
import com.solnotor.ui.account.RewardInterestDetailListActivity;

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
 * Job 5: privilege principal (a coupon used with an investment) and the interest it earned:
 * 10000 yuan at the demand rate of 4% earn 1.10 yuan a day.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends AccountScreens {

    @Test
    public void thePrivilegePrincipalShowsItsRewardsAndTheirDailyInterest() throws Exception {
        ServerState.User user = loggedInUser();
        ServerState.Coupon coupon = new ServerState.Coupon(7, 2, new BigDecimal("10000"), 30,
                today() - 10 * DAY, 15, "投资任意金额");
        // This is 4 days back plus half a day, so 3.5 days before today's start. The rewards row
        // is dated today() - 3*DAY, and the daily list runs from yesterday back three days.
        coupon.usedTime = today() - 4 * DAY + DAY / 2;
        user.coupons.add(coupon);
        MainActivity main = launch();
        Activity assets = tap(main, openAccountTab(main, true).findViewById(R.id.totalMoneyLayout));
        ListView list = (ListView) assets.findViewById(R.id.accountDetail_list);
        // Row 0 is the balance line. Row 1 is the privilege principal of 10000.00.
        assertEquals(Arrays.asList("特权本金", "10000.00"), rows(list).get(1));

        Activity rewards = tapRow(assets, list, 1);
        assertTrue(rewards instanceof AccountRewardInterestInfoActivity);
        assertEquals("10000.00", text(rewards, R.id.interestAmount_view));
        // The total arrives asynchronously. It is 3.30, which is three days at 1.10.
        ServerStandIn.await(() -> "3.30".equals(text(rewards, R.id.rewardTotal_view)));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(Arrays.asList(Arrays.asList("特权本金10000元", "3.30", format.format(new Date(today() - 3 * DAY)),
                "有效期至" + format.format(new Date(today() + 26 * DAY)))),
                rows((ListView) rewards.findViewById(R.id.listView)));

        Activity daily = tap(rewards, R.id.rewardTotal_view);
        assertTrue(daily instanceof RewardInterestDetailListActivity);
        // Newest day first: yesterday, then two and three days back. Each day shows 1.10, which is
        // 10000 at 4% divided by 365 (about 1.096), rounded.
        assertEquals(Arrays.asList(Arrays.asList(format.format(new Date(today() - DAY)), "1.10"),
                Arrays.asList(format.format(new Date(today() - 2 * DAY)), "1.10"),
                Arrays.asList(format.format(new Date(today() - 3 * DAY)), "1.10")),
                rows((ListView) daily.findViewById(R.id.earnings_listview)));
    }
}
