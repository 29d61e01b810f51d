package com.solnotor.ui.eventActivity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.ConstantValue;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.BaseActivity;
import com.solnotor.utils.UIUtils;

/**
 * The mall page of the user's points, under the title of the extra "title". Like the wheel page
 * it carries the session id and loads again whenever the screen shows.
 */
public class CsyyMallWebViewActivity extends BaseActivity {

    private WebView webView;
    private View backButton;
    private String url;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_mall_web_view);
        backButton = findViewById(R.id.bar_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.bar_title)).setText(getIntent().getStringExtra("title"));
        url = ConstantValue.baseUrl + "csyy/outpage/mall/?sid=" + LoginDataWarpper.getSessionId(this);
        webView = (WebView) findViewById(R.id.mall_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadUrl();
    }

    /** Loads the mall page again, e.g. after a share was cancelled. */
    public void reloadUrl() {
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        UIUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
