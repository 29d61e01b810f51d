/*
 * Chrome client for the wheel page that logs JavaScript alerts and ties the activity's loading
 * dialog to page-load progress.
 */
package com.solnotor.ui.eventActivity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solnotor.utils.LogUtils;

class WheelWebViewActivity$3 extends WebChromeClient {
    final WheelWebViewActivity activity;

    WheelWebViewActivity$3(WheelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LogUtils.log(("url" + url) + "message" + message);
        // Returning the superclass result keeps WebView's default alert handling; the only
        // addition is the log line.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any exception thrown while showing or dismissing the dialog is caught and ignored, so a
        // progress callback cannot crash the activity.
        try {
            // Progress under 10 shows the dialog if it is not already showing, and 10 or more
            // dismisses it; for example, progress 5 shows it and a later 10 hides it.
            if ((newProgress < 10) && (!this.activity.loadingDialog.isShowing())) {
                this.activity.loadingDialog.show();
            }
            if (newProgress >= 10) {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {}
    }
}
