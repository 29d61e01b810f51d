/*
 * Drives the investment screens under Robolectric against the ServerStandIn server, checking the
 * figures each screen shows and the screen each button opens. Every test first calls
 * InvestScreens.withCard with "0", then adds purchases or holdings to the shared ServerState, and
 * only then launches or opens a screen, because the screens read that state as they load.
 * InvestScreens.tap returns the activity that a tap starts, so a chain of taps follows one path,
 * from a card to its detail page to an invest or confirmation screen. Figures are compared as the
 * exact strings shown, so rounding and units are part of each check.
 */
package com.solnotor.invest;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.deposit.DepositActivity;
import com.solnotor.ui.deposit.DepositInvestDetailActivity;
import com.solnotor.ui.deposit.Deposit_Fragment1;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.invest.SunInsuranceActivity;
import com.solnotor.ui.product.ProductDetailActivity;
import com.solnotor.ui.userInfo.GoldAssetActivity;
import com.solnotor.ui.widget.PagerTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.solnotor.invest.InvestScreens.dialogText;
import static com.solnotor.invest.InvestScreens.launch;
import static com.solnotor.invest.InvestScreens.tap;
import static com.solnotor.invest.InvestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product pages and "go invest", the deposit cards, the insurance cover and the gold-card campaign. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * The rule gives each test a fresh server, and state() below is how the tests reach its data.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private ServerState state() {
        return standIn.server.state;
    }

    @Test
    public void theDemandProductCardOpensItsDetailWhoseInvestButtonGoesToInvest() throws Exception {
        InvestScreens.withCard(state(), "0");
        // One purchase of 2500 by 13900000002 makes the detail page count one buyer and list the
        // buyer with the middle four digits masked and the amount shown to two decimals.
        state().purchases.add(new ServerState.Purchase("13900000002", "NN0005", new BigDecimal("2500"),
                System.currentTimeMillis()));
        MainActivity main = launch();

        Activity detail = tap(main, R.id.firstProductLayout);
        assertTrue(detail instanceof ProductDetailActivity);
        assertEquals("活期宝", text(detail, R.id.bar_title));
        assertEquals("4.00", text(detail, R.id.product_rate));
        assertEquals("1", text(detail, R.id.product_finance_count));
        assertEquals("200000", text(detail, R.id.product_amount_max));
        // Only the start of the first row is fixed: the masked number, four spaces, then the
        // amount with 元. Whatever follows is not checked, which is why startsWith is used.
        assertTrue(text(((LinearLayout) detail.findViewById(R.id.product_bought_list)).getChildAt(0))
                .startsWith("139****0002    2500.00元"));

        assertTrue(tap(detail, R.id.product_invest_button) instanceof FloatAssetInvestActivity);
    }

    @Test
    public void theDepositCardOpensItsTermsWhoseInvestButtonGoesToTheConfirmation() throws Exception {
        InvestScreens.withCard(state(), "0");
        MainActivity main = launch();

        Activity detail = tap(main, R.id.depositLayout);
        assertTrue(detail instanceof DepositInvestDetailActivity);
        assertEquals("7.00", text(detail, R.id.deposit_detail_rate));
        assertEquals("+0.50%", text(detail, R.id.deposit_detail_add_rate));
        assertEquals("90天", text(detail, R.id.deposit_detail_eff_days));
        // 184.93 agrees with 10000 × 7.50% × 90 / 365 rounded to cents, where 7.50 is the 7.00
        // base rate plus the 0.50 added rate shown above.
        assertEquals("184.93", text(detail, R.id.deposit_detail_interest_1w));
        assertEquals("2000000.00", text(detail, R.id.deposit_detail_avaliable));

        Activity confirm = tap(detail, R.id.deposit_detail_invest_button);
        assertTrue(confirm instanceof InvestConfirmActivity);
        // The confirmation shows the combined rate, 7.00 + 0.50 = 7.50, not the base rate from the
        // terms page.
        assertEquals("7.50", text(confirm, R.id.rate));
    }

    @Test
    public void theDepositCardsShowOneProductAPageAndBuyGoesToTheConfirmation() throws Exception {
        InvestScreens.withCard(state(), "0");
        Activity deposits = InvestScreens.open(DepositActivity.class, new Intent());
        ViewPager pager = (ViewPager) deposits.findViewById(R.id.deposit_view_pager);
        // The pager holds three deposit products, one per page, and the title of page 1 names the
        // 180-day product.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("定存宝180天", pager.getAdapter().getPageTitle(1));

        Fragment card = InvestScreens.fragment(deposits, Deposit_Fragment1.class);
        View page = card.getView();
        assertEquals("90天", text(page.findViewById(R.id.effDaysText)));
        assertEquals("0.50%", text(page.findViewById(R.id.addRateText)));
        // The interest figure shows after textView1 is clicked, and it matches the terms page's
        // 184.93 with 元 appended.
        page.findViewById(R.id.textView1).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.textView4).getVisibility());
        assertEquals("184.93元", text(page.findViewById(R.id.textView4)));

        // The profile row and the invest button on the same page are both tapped from the deposits
        // activity, so each returns the screen started from there.
        assertTrue(tap(deposits, page.findViewById(R.id.profileRow)) instanceof DepositInvestDetailActivity);
        assertTrue(tap(deposits, page.findViewById(R.id.investButton)) instanceof InvestConfirmActivity);
    }

    @Test
    public void theDepositTabsAreLaidOutInsideTheStripThoughTheyComeAfterItsFirstLayout() throws Exception {
        InvestScreens.withCard(state(), "0");
        Activity deposits = InvestScreens.open(DepositActivity.class, new Intent());
        // The PagerTab is built apart from the activity's layout so the test fixes its size:
        // exactly 600 by 80.
        PagerTab tabs = new PagerTab(deposits);
        int width = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY);
        // The first measure and layout run before setViewPager, while the strip has no tabs. The
        // second pass, after the pager is attached, must place the tabs that arrived late.
        tabs.measure(width, height);
        tabs.layout(40, 0, 640, 80);
        tabs.setViewPager((ViewPager) deposits.findViewById(R.id.deposit_view_pager));
        tabs.measure(width, height);
        tabs.layout(40, 0, 640, 80);
        // Child positions are relative to the strip, so although it sits at x 40 to 640, its first
        // tab starts at 0 and its third ends at 600, spanning the full width.
        assertEquals(0, tabs.getChildAt(0).getLeft());
        assertEquals(600, tabs.getChildAt(2).getRight());
    }

    @Test
    public void theInsuranceCoversWhatWasInvestedForAYearFromTheFirstPurchase() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        // Ten days back, in milliseconds, so the expected start date is a past day rather than
        // today.
        long firstPurchase = System.currentTimeMillis() - 10 * 86400000L;
        state().purchases.add(new ServerState.Purchase(user.mobile, "NN0005", new BigDecimal("1000"), firstPurchase));
        // This second purchase comes one millisecond after the first, so the first is strictly the
        // earliest and sets the start date.
        state().purchases.add(new ServerState.Purchase(user.mobile, "NN0012", new BigDecimal("500"), firstPurchase + 1));

        Activity insurance = InvestScreens.open(SunInsuranceActivity.class, new Intent());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(new Date(firstPurchase)), text(insurance, R.id.tv_startDate));
        // The covered amount sums both purchases: 1000 + 500 = 1500, shown to two decimals.
        assertEquals("1500.00", text(insurance, R.id.tv_amount));
        assertEquals("0", text(insurance, R.id.tv_count));
    }

    @Test
    public void aGoldCardBoughtWhileTheCampaignRunsShowsTheBonusOfItsTier() throws Exception {
        ServerState.User user = InvestScreens.withCard(state(), "0");
        // The holding's amount, 60000, matches the rateAmount extra passed to the screen below.
        user.holdings.add(new ServerState.Holding(1, "NN0006", "黄金加息卡", "6", new BigDecimal("60000"),
                new BigDecimal("2"), 30, System.currentTimeMillis()));
        Intent intent = new Intent();
        intent.putExtra("name", "黄金加息卡");
        intent.putExtra("productCode", "NN0006");
        intent.putExtra("rateAmount", "60000");

        InvestScreens.open(GoldAssetActivity.class, intent);

        // dialogText reads the dialog that the gold-asset screen shows when it opens. The text is
        // passed to assertTrue so a failure prints it.
        String bonus = dialogText();
        // The bonus is 110% of the 60000 amount, 60000 × 1.10 = 66000, and the dialog shows its
        // own working.
        assertTrue(bonus, bonus.contains("66000\n(60000*110%=66000)"));
    }
}
