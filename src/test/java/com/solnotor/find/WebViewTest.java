/*
 * Opens the web page screen with a url, a title and an action type, and checks four things: the
 * bar shows the title, the web view loads the url, a loading dialog follows page progress, and the
 * bar's back button finishes the screen.
 */
package com.solnotor.find;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void aPlainPageShowsItsTitleAndAddressWithALoadingDialogAndClosesFromItsBar() {
        Intent intent = new Intent(FindScreens.app(), WebViewActivity.class);
        intent.putExtra("url", "https://m.service.example/csyy/outpage/protocol.html");
        intent.putExtra("title", "服务协议");
        // The action type travels as the enum's ordinal, an int, not as the enum itself.
        intent.putExtra("actionType", WebViewActivity.ActionType.PROTOCOL.ordinal());
        Activity page = AppDriver.follow(intent);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        assertEquals("https://m.service.example/csyy/outpage/protocol.html", shadowOf(web).getLastLoadedUrl());

        // Progress 30 leaves the dialog showing and 80 closes it; only these two values are tried,
        // so the cut-off lies somewhere between them.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 80);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        page.findViewById(R.id.bar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
