/*
 * Tests the find and security tabs against a seeded server. The find list holds the server's three
 * pages; each opens in a web screen titled after its entry, and only shareable pages show a share
 * button. The security tab gets its address from the find tab's data. It shows an error layout
 * until it has an address and retries from that layout. It opens screens when its page's
 * JavaScript bridge asks, stays on its own address, and shows the error layout again on load
 * errors. One test stops the server and expects the find list from the previous launch.
 */
package com.solnotor.find;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.ui.FindFragment;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SecurityFragment;
import com.solnotor.ui.SubWebViewActivity;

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
public class FindTabTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * Reads the list from the fragment's view, so the fragment must already have been created.
     */
    private static ListView list(FindFragment find) {
        return (ListView) find.getView().findViewById(R.id.listView);
    }

    @Test
    public void theFindTabListsTheServersPagesAndAnEntryOpensItsPage() throws Exception {
        MainActivity main = FindScreens.launch();
        ListView list = list(FindScreens.tab(main, R.id.tab_find, FindFragment.class));
        assertEquals(3, list.getAdapter().getCount());

        Activity page = FindScreens.tapRow(main, list, 1);
        assertTrue(page instanceof SubWebViewActivity);
        // The url extra is the h5Url of entry 1 of the server's find pages. This page keeps its
        // share button hidden.
        assertEquals(standIn.server.state.findPages.get(1).get("h5Url"), page.getIntent().getStringExtra("url"));
        assertEquals("新手指南", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.bar_share).getVisibility());
    }

    @Test
    public void aShareablePageSharesThroughItsBarButton() throws Exception {
        MainActivity main = FindScreens.launch();
        // Entry 0 is the shareable page.
        Activity page = FindScreens.tapRow(main, list(FindScreens.tab(main, R.id.tab_find, FindFragment.class)), 0);
        FindScreens.tap(page, page.findViewById(R.id.bar_share));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());

        // Choosing a share target closes the popup and reports success by toast.
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        FindScreens.settle();
        assertFalse(share.isShowing());
        assertEquals("分享成功", FindScreens.toast());
    }

    @Test
    public void theSecurityTabShowsThePageThatTheFindTabNamedAndRetriesFromItsErrorLayout() throws Exception {
        MainActivity main = FindScreens.launch();
        SecurityFragment security = FindScreens.tab(main, R.id.tab_security, SecurityFragment.class);
        View error = security.getView().findViewById(R.id.errorLayout);
        WebView page = (WebView) security.getView().findViewById(R.id.security_web_view);
        // Before the find tab has loaded, the security tab has no address, so it shows its error
        // layout.
        assertEquals(View.VISIBLE, error.getVisibility());

        // Opening the find tab supplies the security address. Tapping the error layout then
        // retries and loads it.
        FindScreens.tab(main, R.id.tab_find, FindFragment.class);
        FindScreens.tab(main, R.id.tab_security, SecurityFragment.class);
        FindScreens.tap(main, error);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(standIn.server.state.securityPageUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withTheServerOutOfReachTheFindTabShowsTheListItLastLoaded() throws Exception {
        MainActivity main = FindScreens.launch();
        FindScreens.tab(main, R.id.tab_find, FindFragment.class);
        // The first launch is finished and the server stopped, so the second launch can show only
        // what the app kept from the first.
        main.finish();
        standIn.server.stop();

        main = FindScreens.launch();
        assertEquals(3, list(FindScreens.tab(main, R.id.tab_find, FindFragment.class)).getAdapter().getCount());
    }

    @Test
    public void theSecurityPageOpensThePagesItNamesKeepsToItsAddressAndShowsItsErrors() throws Exception {
        MainActivity main = FindScreens.launch();
        FindScreens.tab(main, R.id.tab_find, FindFragment.class);
        SecurityFragment security = FindScreens.tab(main, R.id.tab_security, SecurityFragment.class);
        View error = security.getView().findViewById(R.id.errorLayout);
        WebView page = (WebView) security.getView().findViewById(R.id.security_web_view);
        FindScreens.tap(main, error);

        // The test looks up the page's JavaScript interface by name and calls transJson
        // reflectively with an html-type message, as the page's script would.
        Object bridge = shadowOf(page).getJavascriptInterface("jsInterfaceSecurity");
        Method transJson = bridge.getClass().getMethod("transJson", String.class);
        transJson.invoke(bridge, "{\"type\":\"html\",\"page\":\"https://m.service.example/safe/bank.html\",\"title\":\"银行存管\"}");
        FindScreens.settle();
        // The message opens a screen that receives the given title and URL as extras.
        Activity opened = AppDriver.next(main);
        assertEquals("银行存管", opened.getIntent().getStringExtra("title"));
        assertEquals("https://m.service.example/safe/bank.html", opened.getIntent().getStringExtra("url"));

        // A navigation to another host leaves the web view on the security page's address.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/");
        assertEquals(standIn.server.state.securityPageUrl, shadowOf(page).getLastLoadedUrl());

        // Reporting error code -2 on the security address brings the error layout back.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "no host", standIn.server.state.securityPageUrl);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
