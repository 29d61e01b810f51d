/*
 * Drives the wheel web page that the home tab's wheel tile opens for a logged-in user, and the
 * mall page of the account tab. One test shares through the popup and checks that the server
 * counted one wheel turn for the user. Another feeds JSON messages into the page's JavaScript
 * bridge and follows the screens they start, and the last checks the mall page's title and url.
 * Each page url carries the session id that login saved, and each step waits for server answers
 * before asserting.
 */
package com.solnotor.find;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.constant.ConstantValue;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.eventActivity.CsyyMallWebViewActivity;
import com.solnotor.ui.eventActivity.WheelWebViewActivity;
import com.solnotor.ui.userInfo.CardsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** The wheel tile of the home tab, as a logged-in user taps it. */
    private Activity openWheel() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        MainActivity main = FindScreens.launch();
        return FindScreens.tap(main, R.id.wheelLayout);
    }

    /** What the wheel page sends through its JavaScript bridge. */
    private static void pageSends(Activity wheel, String json) throws Exception {
        WebView page = (WebView) wheel.findViewById(R.id.wheel_webView);
        // The bridge is fetched by the name the page registers it under, and its method is called
        // by reflection because the test does not name the bridge's class. getMethod finds only a
        // public transJson(String) and throws otherwise.
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterfaceWheel");
        Method transJson = bridge.getClass().getMethod("transJson", String.class);
        transJson.invoke(bridge, json);
        // A message may start requests, so the helper waits for their answers before the caller
        // asserts.
        FindScreens.settle();
    }

    @Test
    public void theWheelPageOfTheHomeTabSharesThroughThePopupAndEarnsATurn() throws Exception {
        Activity wheel = openWheel();
        assertTrue(wheel instanceof WheelWebViewActivity);
        WebView page = (WebView) wheel.findViewById(R.id.wheel_webView);
        // The session id goes in the sid query parameter of the page url.
        assertEquals(ConstantValue.baseUrl + "csyy/outpage/activity/corona/?sid="
                + LoginDataWarpper.getSessionId(wheel), shadowOf(page).getLastLoadedUrl());

        FindScreens.tap(wheel, R.id.account_wallet_set_btn_share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.wechat_friend).performClick();
        FindScreens.settle();
        assertFalse(share.isShowing());
        assertEquals("分享成功", FindScreens.toast());
        // One share to a WeChat friend gives one turn, counted under the user's phone in the
        // server state.
        assertEquals(Integer.valueOf(1), standIn.server.state.rouletteCounts.get(FindScreens.PHONE));
    }

    @Test
    public void theWheelPageOpensTheAppsScreensItAsksFor() throws Exception {
        Activity wheel = openWheel();

        // A message of type native names a screen in page, and a title may come with it.
        pageSends(wheel, "{\"type\":\"native\",\"page\":\"showMyLotteryLogUI\",\"title\":\"中奖记录\"}");
        Activity log = AppDriver.next(wheel);
        assertTrue(log instanceof SubWebViewActivity);
        assertTrue(log.getIntent().getStringExtra("url").endsWith("mylotterylog.html?sid=" + LoginDataWarpper.getSessionId(wheel)));
        assertEquals("wheel", log.getIntent().getStringExtra("flag"));

        pageSends(wheel, "{\"type\":\"native\",\"page\":\"showCardUI\"}");
        Activity cards = AppDriver.next(wheel);
        assertTrue(cards instanceof CardsActivity);
        assertEquals("0", cards.getIntent().getStringExtra("isUse"));

        // The same page name with type html opens nothing, so in these cases only native messages
        // start screens.
        pageSends(wheel, "{\"type\":\"html\",\"page\":\"showCardUI\"}");
        assertEquals(null, shadowOf(wheel).getNextStartedActivity());
        WebView page = (WebView) wheel.findViewById(R.id.wheel_webView);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; a load error makes the screen toast a network
        // error.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "no host", "https://m.service.example/");
        assertEquals("网络错误", FindScreens.toast());

        // showAccountUI goes back to the main screen with showReward set true and closes the wheel
        // screen.
        pageSends(wheel, "{\"type\":\"native\",\"page\":\"showAccountUI\"}");
        Activity main = AppDriver.next(wheel);
        assertTrue(main instanceof MainActivity);
        assertTrue(main.getIntent().getBooleanExtra("showReward", false));
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void theMallRowOfTheAccountTabShowsTheMallPageWithTheSession() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        MainActivity main = FindScreens.launch();
        FindScreens.tap(main, R.id.tab_account);
        Activity mall = FindScreens.tap(main, R.id.mallLayout);

        assertTrue(mall instanceof CsyyMallWebViewActivity);
        assertEquals("元宝商城", ((TextView) mall.findViewById(R.id.bar_title)).getText().toString());
        WebView page = (WebView) mall.findViewById(R.id.mall_web_view);
        assertEquals(ConstantValue.baseUrl + "csyy/outpage/mall/?sid=" + LoginDataWarpper.getSessionId(mall),
                shadowOf(page).getLastLoadedUrl());
    }
}
