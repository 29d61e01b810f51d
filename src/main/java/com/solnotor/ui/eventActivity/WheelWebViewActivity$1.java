/*
 * Web view client for the wheel page that shows a toast when a page fails to load and cancels
 * every load that hits an SSL error.
 */
package com.solnotor.ui.eventActivity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnotor.utils.UIUtils;

class WheelWebViewActivity$1 extends WebViewClient {
    /**
     * Owning activity, used as the toast's context.
     */
    final WheelWebViewActivity activity;

    WheelWebViewActivity$1(WheelWebViewActivity activity) {
        this.activity = activity;
    }

    // 出现错误
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        UIUtils.showToast(this.activity, "网络错误");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes WebView abandon the request instead of continuing past the certificate
        // problem, so such pages never display.
        handler.cancel();
    }
}
