/*
 * Hosts the wheel activity page in a WebView, loading it from baseUrl with the user's session id.
 * onInitViews binds and configures the views and starts a home-init request, whose share items
 * later enable the share button. Every onResume reloads the page and dismisses any open share
 * popup. The page talks back through the jsInterfaceWheel bridge, whose runnable writes
 * rewardValue, webViewBean and sharePopWindow on this activity.
 */
package com.solnotor.ui.eventActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.constant.ConstantValue;
import com.solnotor.mvp.model.WebViewBean;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.helper.ShareHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.userInfo.SharePopWindow;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

import java.util.List;

/**
 * 转盘活动页
 */

public class WheelWebViewActivity extends ProgressActivity implements HomeInitPresenter.HomeInitView {
    private HomeInitPresenter presenter;
    /**
     * Created while the activity is constructed on the main thread, so bridge runnables posted to
     * it run on the UI thread.
     */
    Handler handler = new Handler();
    TextView shareButton;
    WebView webView;
    private String url;
    private String title;
    ImageView backButton;
    TextView titleView;
    String rewardValue;
    WebViewBean webViewBean;
    SharePopWindow sharePopWindow;
    String productDetailName;
    String productCode;
    String rate;
    /**
     * Null until showHomeInit runs; both share paths pass it to SharePopWindow.
     */
    List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems;

    @Override
    protected int getLayoutId() {
        return R.layout.wheel_webview;
    }

    @Override
    protected void onInitViews() {
        shareButton = (TextView) findViewById(R.id.account_wallet_set_btn_share);
        webView = (WebView) findViewById(R.id.wheel_webView);
        backButton = (ImageView) findViewById(R.id.group_back_btn);
        titleView = (TextView) findViewById(R.id.group_title);
        initData();
        initWebView();
    }

    private void initData() {
        // url is built here once and reused by every reloadUrl call.
        url = ConstantValue.baseUrl + "csyy/outpage/activity/corona/?sid=" + LoginDataWarpper.getSessionId(context);
        title = getIntent().getStringExtra("title");
        // rate is the home tab's rate text, null when the extra is absent. The product extras are
        // only passed on to screens the page opens.
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");

        // The argument 1 is passed to loadHomeInit as given; results come back through the
        // HomeInitView callbacks below.
        presenter = new HomeInitPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        presenter.loadHomeInit("1");
    }

    private void initWebView() {
        backButton.setOnClickListener(this);
        titleView.setText(title);
        new ShareHelper().init(this);
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY, so scrollbars draw over the content without taking
        // width.
        webView.setScrollBarStyle(0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 扩大比例的缩放，自动满屏
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置编码
        settings.setDefaultTextEncodingName("GBK");
        // Starts at 25 percent scale; with wide viewport and overview mode the page is fitted to
        // the screen width.
        webView.setInitialScale(25);
        // 设置布局可溢出屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.setWebChromeClient(createChromeClient());
        webView.setWebViewClient(new WheelWebViewActivity$1(this));
        WheelWebViewActivity$JavaScriptInterface jsi = new WheelWebViewActivity$JavaScriptInterface(this, context);
        // The page reaches the bridge as window.jsInterfaceWheel, and transJson is its only
        // annotated method.
        webView.addJavascriptInterface(jsi, "jsInterfaceWheel");
    }

    private WebChromeClient createChromeClient() {
        return new WheelWebViewActivity$3(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // super.onClick still runs for every view, including after the back button has called
        // finish.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; the chrome client and dismissLoading both use this
        // inherited loadingDialog.
        loadingDialog = LoadingDialog.create(context);// 创建一个dialog
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the page when the user returns from screens it
        // opened, such as the lottery log or the cards screen.
        reloadUrl();
    }

    /**
     * 重新更新webView
     */
    public void reloadUrl() {
        LogUtils.log("更新-----");
        webView.loadUrl(url);
        // A share popup opened through the bridge is closed along with the reload.
        if (sharePopWindow != null) {
            sharePopWindow.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops ShareSDK before the WebView is torn down and before super.onDestroy runs.
        ShareSDK.stopSDK(this);
        UIUtils.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public void showHomeInit(HomeInitBean homeInitBean) {
        shareItems = homeInitBean.getData().getShareItems();
        // The share button's listener is attached here, once share items have arrived.
        shareButton.setOnClickListener(new WheelWebViewActivity$2(this));
    }

    @Override
    public void dismissLoading() {
        // Guarded because this can be called before the dialog exists or after it was already
        // hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
