package com.solnotor.ui;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ui.userInfo.ShareHtmlPopWindow;
import com.solnotor.utils.UIUtils;

/**
 * Shows the page of the extra "url" under the title of the extra "title", with a back button.
 * Links open in the same view; back goes back in the page's history first. A page whose extra
 * "shareable" is "1" has a share button that shares the url and title with the extras "shareicon"
 * and "sharecontent".
 */
public class SubWebViewActivity extends BaseActivity {

    private WebView webView;
    private View backButton;
    private View shareButton;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_sub_web_view);
        backButton = findViewById(R.id.bar_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.bar_title)).setText(getIntent().getStringExtra("title"));
        shareButton = findViewById(R.id.bar_share);
        if ("1".equals(getIntent().getStringExtra("shareable"))) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(this);
        }

        webView = (WebView) findViewById(R.id.sub_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == shareButton) {
            new ShareHtmlPopWindow(this, getIntent().getStringExtra("shareicon"), getIntent().getStringExtra("url"),
                    getIntent().getStringExtra("title"), getIntent().getStringExtra("sharecontent"))
                    .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        UIUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
