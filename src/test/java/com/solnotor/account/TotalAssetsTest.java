/*
 * Seeds a logged-in user with a 100.00 balance and two holdings, then opens the total-assets
 * screen from the account tab and checks the per-product lines and their total. It then follows
 * each product row. The term row opens a holdings list. The demand row opens a list of loans, and
 * the first loan opens a contract page whose parameters are in its URL. A third test shows that a
 * user without holdings sees only the balance row.
 */
package com.solnotor.account;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.account.AccountDemandDepositDetailActivity;
import com.solnotor.ui.account.AccountTotalMoneyActivity;
import com.solnotor.ui.userInfo.ContractWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2, total assets by product, and job 4, the holdings behind a product and their contracts.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalAssetsTest extends AccountScreens {

    /**
     * holdings() sets this field, so that the contract test can compare the URL against this
     * user's code.
     */
    private ServerState.User user;

    private Activity totalAssets() throws Exception {
        MainActivity main = launch();
        Activity assets = tap(main, openAccountTab(main, true).findViewById(R.id.totalMoneyLayout));
        assertTrue(assets instanceof AccountTotalMoneyActivity);
        return assets;
    }

    private void holdings() {
        user = loggedInUser();
        // This balance appears as row 0 on the total screen.
        user.balance = new BigDecimal("100.00");
        bought(user, "NN0005", "活期宝", "2", "36500.00", "4.00", 0, 5);
        bought(user, "NN0012", "定期6个月", "5", "20000.00", "7.30", 180, 10);
    }

    @Test
    public void theTotalIsSplitByProductAndEachLineOpensItsHoldings() throws Exception {
        holdings();
        Activity assets = totalAssets();
        ListView list = (ListView) assets.findViewById(R.id.accountDetail_list);

        // The total is the sum of the three lines: 100.00 + 36512.00 + 20000.00 = 56612.00.
        assertEquals(Arrays.asList(Arrays.asList("账户余额", "100.00"), Arrays.asList("活期宝", "36512.00"),
                Arrays.asList("定期6个月", "20000.00")), rows(list));
        assertEquals("56612.00", text(assets, R.id.totalAmount_text));

        // Row 2 is the term product. Its screen fills the amount and list only after a request is
        // answered, hence the wait below.
        Activity terms = tapRow(assets, list, 2);
        assertTrue(terms instanceof AccountDemandDepositDetailActivity);
        assertEquals("定期资产", text(terms, R.id.titleView));
        ServerStandIn.await(() -> "20000.00".equals(text(terms, R.id.amountView)));
        ListView termList = (ListView) terms.findViewById(R.id.listView);
        assertEquals("定期6个月", rows(termList).get(0).get(0));
        assertEquals("20000.00元", rows(termList).get(0).get(3));
    }

    @Test
    public void theDemandPrincipalIsLentOutInLoansEachWithItsContract() throws Exception {
        holdings();
        Activity assets = totalAssets();
        // Row 1, the demand product, opens the same screen class, this time titled as a loan list.
        Activity debts = tapRow(assets, (ListView) assets.findViewById(R.id.accountDetail_list), 1);
        assertEquals("债权列表", text(debts, R.id.titleView));
        ServerStandIn.await(() -> "36512.00".equals(text(debts, R.id.amountView)));

        ListView debtList = (ListView) debts.findViewById(R.id.listView);
        // Four loans are listed. The first is for 5000.00 and the last for 13512.00, and the
        // screen's amount matches the demand line's 36512.00.
        assertEquals(4, rows(debtList).size());
        assertEquals(Arrays.asList("借款人 王*明", "投资金额:5000.00"),
                Arrays.asList(rows(debtList).get(0).get(0), rows(debtList).get(0).get(3)));
        assertEquals("投资金额:13512.00", rows(debtList).get(3).get(3));

        Activity contract = tapRow(debts, debtList, 0);
        assertTrue(contract instanceof ContractWebViewActivity);
        // The web view has a URL only after the contract request is answered, so the test waits
        // for any loaded URL first.
        ServerStandIn.await(() -> shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL carries the flag and a contract number made of ZQ plus the user code. It also
        // carries both parties' names, URI-encoded, and the tapped loan's amount.
        assertTrue(url, url.contains("flag=1&argnum=ZQ" + user.userCode));
        assertTrue(url, url.contains("&aname=" + Uri.encode("王*明") + "&") && url.contains("&bname=" + Uri.encode("张三") + "&") && url.contains("&contentamount=5000.00&"));
    }

    @Test
    public void withoutHoldingsOnlyTheBalanceShows() throws Exception {
        // Only the balance row is expected, at 0.00.
        loggedInUser();
        Activity assets = totalAssets();
        assertEquals(Arrays.asList(Arrays.asList("账户余额", "0.00")),
                rows((ListView) assets.findViewById(R.id.accountDetail_list)));
    }
}
