/*
 * Displays a web page whose URL and toolbar title both come from the launching Intent's extras,
 * with a share button on the screen. onInitViews configures the WebView: JavaScript on, pinch zoom
 * without on-screen controls, a wide viewport fitted to the screen, and GBK as the default
 * encoding. It then applies the layout for the actionType extra, loads the URL and initialises the
 * share helper. Page progress drives the loadingDialog field from ProgressActivity. onDestroy
 * tears down the WebView before stopping the share SDK.
 */
package com.solnotor.ui.userInfo;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.support.helper.ShareHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.UIUtils;

public class ActivityActivity extends ProgressActivity {
    public static final String ACTIONTYPE = "actionType";
    public static final String TITLE= "title";
    public static final String URL = "url";

    @InjectView(R.id.webview)
    WebView webview;

    private void initViews() {
        webview
                .setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET); // 滚动条在WebView外侧显示
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("GBK");
        // The actionType extra is an ordinal into ActionType and defaults to 0 (OTHER) when
        // absent. A value outside 0..4 throws ArrayIndexOutOfBoundsException here.
        ActionType actionType = ActionType.values()[getIntent().getIntExtra(ACTIONTYPE, 0)];
        // Every ActionType falls to the default branch, so all types get the same single-column
        // page at 25% initial scale.
        switch (actionType) {
            default:
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应内容大小

                webview.setInitialScale(25);// 初始缩放为25%

                webview.setWebChromeClient(getLoadingDialogChromeClient());
                // Setting a plain WebViewClient keeps link navigation inside this WebView instead
                // of handing URLs to an external browser.
                webview.setWebViewClient(new WebViewClient());

                webview.loadUrl(getCustomUrl());
        }
    }

    private WebChromeClient getLoadingDialogChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // Below 80% progress the dialog is shown, but only if it is not already
                    // showing; from 80% on it is dismissed. Repeated callbacks therefore don't
                    // stack show calls. For example, progress 30 then 60 shows the dialog once,
                    // and 85 dismisses it.
                    if (newProgress < 80 && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    if (newProgress >= 80) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        };
    }

    @Override
    protected void onInitViews() {
        initViews();
        new ShareHelper().init(this);
    }

    @OnClick(R.id.bountyevent_invite_earning)
    void postShare() {
        SharePopWindow shareBoard = new SharePopWindow(ActivityActivity.this, false, null, null);
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity;
    }

    protected String getToolBarTitle() {
        return getCustomTitle();
    }

    private String getCustomTitle() {
        String titleStr = getIntent().getStringExtra(TITLE);
        return titleStr;
    }

    private String getCustomUrl() {
        String url = getIntent().getStringExtra(URL);
        return url;
    }

    @Override
    protected void onDestroy() {
        UIUtils.destroyWebView(webview);
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    public enum ActionType {
        OTHER,
        PROTOCOL,
        PRODUCT,
        ACTIVITY,
        BANNER
    }
}
