package com.solnotor.account;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.AccountIncomeDayDetailActivity;
import com.solnotor.ui.account.AccountTotalIncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: income history, a day's income by product, and yesterday's income from the account tab.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest extends AccountScreens {

    @Test
    public void theIncomeHistoryListsTheDaysNewestFirstAndADayShowsItsProducts() throws Exception {
        ServerState.User user = loggedInUser();
        bought(user, "NN0005", "活期宝", "2", "36500.00", "4.00", 0, 5);
        // 36500.00 at 7.30% over 365 days earns 7.30 a day; bought two days ago, it has earned
        // only yesterday.
        bought(user, "NN0012", "定期6个月", "5", "36500.00", "7.30", 180, 2);
        MainActivity main = launch();
        Activity income = tap(main, openAccountTab(main, true).findViewById(R.id.totalIncomeLayout));
        assertTrue(income instanceof AccountTotalIncomeActivity);
        ListView days = (ListView) income.findViewById(R.id.listView);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // Yesterday's 11.30 is 4.00 plus 7.30, and the two days before are demand interest alone;
        // together they make the 19.30 total.
        assertEquals(Arrays.asList(
                Arrays.asList(format.format(new Date(today() - DAY)), "11.30元"),
                Arrays.asList(format.format(new Date(today() - 2 * DAY)), "4.00元"),
                Arrays.asList(format.format(new Date(today() - 3 * DAY)), "4.00元")), rows(days));
        assertEquals("19.30", text(income, R.id.totalIncome_textview));

        Activity day = tapRow(income, days, 0);
        assertTrue(day instanceof AccountIncomeDayDetailActivity);
        assertEquals(format.format(new Date(today() - DAY)), text(day, R.id.income_day_date));
        // The demand principal reads 36508.00, which matches its 36500.00 plus the 8.00 earned in
        // the two days before yesterday. Rates drop trailing zeros, so 4.00 shows as 4 and 7.30 as
        // 7.3.
        assertEquals(Arrays.asList(Arrays.asList("活期宝", "+4.00", "本金36508.00元  利率4%"),
                Arrays.asList("定期6个月", "+7.30", "本金36500.00元  利率7.3%")),
                rows((ListView) day.findViewById(R.id.income_day_list)));
    }

    @Test
    public void yesterdaysIncomeOpensFromTheTabWithItsProducts() throws Exception {
        ServerState.User user = loggedInUser();
        bought(user, "NN0005", "活期宝", "2", "36500.00", "4.00", 0, 5);
        MainActivity main = launch();
        Activity day = tap(main, openAccountTab(main, true).findViewById(R.id.lastIncomeLayout));

        assertTrue(day instanceof AccountIncomeDayDetailActivity);
        // The same detail screen is used here, titled as yesterday's income.
        assertEquals("昨日收益详情", text(day, R.id.income_day_title));
        List<List<String>> products = rows((ListView) day.findViewById(R.id.income_day_list));
        assertEquals(Arrays.asList(Arrays.asList("活期宝", "+4.00", "本金36508.00元  利率4%")), products);
    }

    @Test
    public void withoutIncomeTheHistoryIsEmptyAndYesterdayDoesNotOpen() throws Exception {
        loggedInUser();
        MainActivity main = launch();
        View tab = openAccountTab(main, true);
        // With no income, the yesterday row opens nothing, and the history opens to an empty list
        // with its empty view shown.
        assertEquals(null, tap(main, tab.findViewById(R.id.lastIncomeLayout)));

        Activity income = tap(main, tab.findViewById(R.id.totalIncomeLayout));
        ListView days = (ListView) income.findViewById(R.id.listView);
        assertEquals(0, rows(days).size());
        assertEquals(View.VISIBLE, income.findViewById(R.id.empty_view_linlayout).getVisibility());
    }
}
