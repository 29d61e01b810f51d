package com.solnotor.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.Toast;

import com.solnotor.BaseApplication;

public class UIUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(int colorId) {
        return BaseApplication.getApplication().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return BaseApplication.getApplication().getResources().getDrawable(drawableId);
    }

    /** Stops and destroys a closing screen's web view, so its scripts and memory do not outlive it. */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
