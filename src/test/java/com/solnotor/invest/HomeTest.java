/*
 * Checks the home tab of the main screen against the answers of the rule's server. It covers
 * product names, rates and extras for a visitor and for a user with a rate coupon in use, the
 * banners and the pages they open, and the notice list and its detail. One test shows that when
 * requests fail, the last home answer saved in preferences is shown again. Without a saved answer
 * an error layout appears, and tapping it retries. Launch waits for all answers, so the fields can
 * be read right after it.
 */
package com.solnotor.invest;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.invest.NoticeDetailActivity;
import com.solnotor.ui.invest.NoticeListActivity;
import com.solnotor.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.solnotor.invest.InvestScreens.launch;
import static com.solnotor.invest.InvestScreens.tap;
import static com.solnotor.invest.InvestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: products and rates, banners, notices, and what it shows when the network fails. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * No login here, so these are the texts a visitor sees; rates come with two decimals.
     */
    @Test
    public void theHomeTabShowsTheProductsWithTheirRatesAndTheLatestNotice() throws Exception {
        MainActivity main = launch();

        assertEquals("活期宝", text(main, R.id.firstNameText));
        assertEquals("4.00", text(main, R.id.firstRateText));
        assertEquals("%+活动奖励收益率", text(main, R.id.firstBonusText));
        assertEquals("今日剩余额度1000000.00元", text(main, R.id.firstBalanceText));
        assertEquals("6.00", text(main, R.id.secondRateText));
        assertEquals("财神爷爷·定存宝90天", text(main, R.id.depositNameText));
        assertEquals("7.00", text(main, R.id.depositRateText));
        assertEquals("%+财神加息0.50%", text(main, R.id.depositExtraText));
        assertEquals("立即投资", text(main, R.id.firstInvestButton));
        assertTrue(text(main, R.id.noticeText).startsWith("春节期间提现到账时间调整"));
        assertEquals("邀请好友", text(main, R.id.leftTopText));
        // Without a coupon in use, the product's extra-rate field stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.firstExtraText).getVisibility());
    }

    @Test
    public void aLoggedInUserWithARateCouponInUseSeesTheExtraRateOnEveryProduct() throws Exception {
        ServerState.User user = InvestScreens.loggedIn(standIn.server.state);
        // The coupon carries a rate of 1.5 and was made three days ago (3 × 86400000 ms); setting
        // usedTime to a day ago marks it as in use.
        ServerState.Coupon coupon = new ServerState.Coupon(1, 1, new BigDecimal("1.5"), 7,
                System.currentTimeMillis() - 3 * 86400000L, 30, "加息券");
        coupon.usedTime = System.currentTimeMillis() - 86400000L;
        user.coupons.add(coupon);

        MainActivity main = launch();

        assertEquals("4.00", text(main, R.id.firstRateText));
        // The 1.5 rate shows as 1.50, with two decimals, on each product.
        assertEquals("%+1.50%", text(main, R.id.firstExtraText));
        assertEquals("%+1.50%", text(main, R.id.secondExtraText));
        // The deposit keeps its own 0.50 raise and adds the coupon's 1.50 after it.
        assertEquals("%+0.50%+1.50%", text(main, R.id.depositExtraText));
        // With the coupon shown, the activity bonus text of the first product is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.firstBonusText).getVisibility());
    }

    @Test
    public void whenTheNetworkFailsTheLastAnswerIsShownAgainAndWithoutOneTheRetryPage() throws Exception {
        // The first launch succeeds and leaves the home answer cached for the offline launch.
        launch();
        // Points the app at an address where nothing answers, so the next launch's requests fail.
        System.setProperty("solnotor.server", "http://127.0.0.1:1");

        MainActivity offline = launch();
        assertEquals("4.00", text(offline, R.id.firstRateText));
        assertEquals("活期宝", text(offline, R.id.firstNameText));
        assertEquals(View.GONE, offline.findViewById(R.id.homeErrorLayout).getVisibility());

        // Emptying the homeInitBean preference removes the cached answer, so the next launch has
        // nothing to fall back on.
        PreferencesUtils.putString(InvestScreens.app(), "homeInitBean", "");
        MainActivity nothingCached = launch();
        assertEquals(View.VISIBLE, nothingCached.findViewById(R.id.homeErrorLayout).getVisibility());

        // The server address must be restored before the tap, or the retry would fail again.
        System.setProperty("solnotor.server", standIn.server.url());
        tap(nothingCached, R.id.homeErrorLayout);
        assertEquals(View.GONE, nothingCached.findViewById(R.id.homeErrorLayout).getVisibility());
        assertEquals("4.00", text(nothingCached, R.id.firstRateText));
    }

    @Test
    public void aBannerOpensItsPageWithTheSessionWhenThePageAsksForIt() throws Exception {
        InvestScreens.loggedIn(standIn.server.state);
        MainActivity main = launch();
        ViewPager banners = (ViewPager) main.findViewById(R.id.rotate_view_pager);

        List<String> opened = new ArrayList<String>();
        // Taps each banner page that the pager holds as a child, and each opens a page screen with
        // the same title.
        for (int i = 0; i < banners.getChildCount(); i++) {
            Activity page = tap(main, banners.getChildAt(i));
            assertTrue(page instanceof SubWebViewActivity);
            assertEquals("财神爷爷", text(page, R.id.bar_title));
            opened.add(shadowOf((WebView) page.findViewById(R.id.sub_web_view)).getLastLoadedUrl());
        }
        // The list is the failure message; contains leaves the order of the pages open.
        assertTrue(opened.toString(), opened.contains("https://m.finance-app.example/outpage/activity/newcomer.html"));
        // The invite page gets the session id after a '#', while the newcomer page loads without
        // one.
        assertTrue(opened.toString(), opened.contains("https://m.finance-app.example/outpage/activity/invite.html#"
                + LoginDataWarpper.getSessionId(InvestScreens.app())));
    }

    @Test
    public void theNoticeArrowListsTheNoticesAndANoticeOpensItsText() throws Exception {
        MainActivity main = launch();

        Activity list = tap(main, R.id.noticeArrow);
        assertTrue(list instanceof NoticeListActivity);
        ListView notices = (ListView) list.findViewById(R.id.invest_notice_list);
        assertEquals(3, notices.getAdapter().getCount());
        // Builds the second row (position 1) with no view to recycle, the way the list itself
        // would.
        View row = notices.getAdapter().getView(1, null, notices);
        assertEquals("活期宝收益率调整公告", text(row.findViewById(R.id.notice_item_title)));

        // Clicks that row at position 1 with id 1, and the detail screen then shows the same
        // notice.
        notices.performItemClick(row, 1, 1);
        Activity detail = InvestScreens.next(list);
        assertTrue(detail instanceof NoticeDetailActivity);
        assertEquals("活期宝收益率调整公告", text(detail, R.id.notice_detail_title));
        assertTrue(text(detail, R.id.notice_detail_content).contains("4.00%"));
    }
}
