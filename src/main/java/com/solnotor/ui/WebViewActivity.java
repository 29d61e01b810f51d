/*
 * Opens the page from the "url" extra in a WebView under a title bar showing the "title" extra.
 * onInitViews sets the title and back button, then initWebView applies the common settings, picks
 * layout, scale and margins by the ActionType whose ordinal arrives in the "actionType" extra, and
 * loads the url. Every branch installs a chrome client that shows or dismisses loadingDialog by
 * progress, and onDestroy hands the WebView to UIUtils.destroyWebView before the base teardown.
 */
package com.solnotor.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.utils.DensityUtils;
import com.solnotor.utils.UIUtils;

/**
 * Logo:使用Webview打开网页
 */
public class WebViewActivity extends ProgressActivity {

    WebView webView;

    /**
     * Callers send the ordinal, so 0 is OTHER and 4 is BANNER; reordering the constants changes
     * which layout a given extra selects.
     */
    public enum ActionType {
        OTHER,    // 其它
        PROTOCOL, // 协议
        PRODUCT,  // 产品
        ACTIVITY, // 活动
        BANNER    // 广告
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);

        // 设置滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        WebSettings webSettings = webView.getSettings();

        //启用js
        webSettings.setJavaScriptEnabled(true);
        //支持放大缩小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // GBK is only the fallback for pages that declare no charset of their own.
        webSettings.setDefaultTextEncodingName("GBK");

        Intent it = getIntent();
        // A missing extra gives 0, which is OTHER; any value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        ActionType actionType = ActionType.values()[ it.getIntExtra("actionType", 0)];
        if (actionType == ActionType.PROTOCOL) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setInitialScale(25);
            webView.setBackgroundColor(getResources().getColor(R.color.common_background_white_color));
            // PROTOCOL gets a white background and margins of 16dp on the left and 8dp top and
            // bottom, none on the right, with LinearLayout params that fill the parent.
            int left = DensityUtils.dp2px(this, 16);
            int topBottom = DensityUtils.dp2px(this, 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(left, topBottom, 0, topBottom);
            webView.setLayoutParams(params);
            webView.setWebChromeClient(createChromeClient());
        }
        else if(actionType == ActionType.PRODUCT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setInitialScale(25);
            webView.setWebChromeClient(createChromeClient());
        }
        else if(actionType == ActionType.ACTIVITY) {
            // ACTIVITY keeps the default layout algorithm and scale; OTHER and BANNER fall to the
            // last branch, which is identical to PRODUCT.
            webView.setWebChromeClient(createChromeClient());
        }
        else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setInitialScale(25);
            webView.setWebChromeClient(createChromeClient());
        }
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(getUrlExtra());
    }

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
             public void onProgressChanged(WebView webView, int i) {
                try {
                    // Below 80 the dialog is shown if hidden, at 80 or more it is dismissed, so 30
                    // shows it and 100 closes it.
                    if (i < 80 && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    if(i >= 80) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        };
    }

    private String getTitleExtra() {
        Intent it = getIntent();
        return it.getStringExtra("title");
    }

    private String getUrlExtra() {
        Intent it = getIntent();
        return it.getStringExtra("url");
    }


    @Override
    protected void onInitViews() {
        ((TextView) findViewById(R.id.bar_title)).setText(getTitleText());
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        initWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onDestroy() {
        UIUtils.destroyWebView(webView);
        super.onDestroy();
    }

    /**
     * Subclasses can override this to supply a title other than the "title" extra; onInitViews
     * reads it once, before initWebView.
     */
    protected String getTitleText() {
        return getTitleExtra();
    }
}
