/*
 * Shows a contract page in a WebView, with the page's query string built from server data about
 * that contract. initContent binds the views, then initData reads the intent extras, attaches
 * three presenters to this activity and requests home init data, and initWebView configures the
 * page. When the home init data arrives, showHomeInit collects share URLs and branches on
 * contractType: "10001" requests gold service data, and "10002" switches contractUrl to the debt
 * share URL and requests debt contract data. showContract or showGoldService then builds
 * queryParams and loads contractUrl with it. The link handler and the error retry reuse that same
 * contractUrl and queryParams.
 */
package com.solnotor.ui.userInfo;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.user.DebtContractBean;
import com.solnotor.mvp.model.user.GoldServiceBean;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.mvp.presenter.user.DebtContractPresenter;
import com.solnotor.mvp.presenter.user.GoldServicePresenter;
import com.solnotor.ui.BaseActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

public class ContractWebViewActivity extends BaseActivity implements HomeInitPresenter.HomeInitView,
        DebtContractPresenter.DebtContractView, GoldServicePresenter.GoldServiceView {


    WebView webView;
    ImageView backButton;
    TextView titleView;
    LinearLayout errorLayout;


    /**
     * Sent as the "flag" parameter. showContract sets it from the debt type (MXD→1, DFD→0, HJ→2),
     * and any other type keeps the previous value, which starts at 0.
     */
    private int debtFlag;
    /**
     * Base page URL with no query. It starts from the "url" extra, and showHomeInit replaces it
     * with the debt share URL for contract type "10002".
     */
    String contractUrl;
    private String contractShareUrl;
    private String goldCardShareUrl;
    private DebtContractPresenter debtContractPresenter;
    private String debtAmount;
    private String school;
    private String debtType;
    private String templateUrl;
    private String contractType;
    private String investAmount;
    private int userProductId;
    /**
     * Query string without its leading '?'. It stays null until showContract or showGoldService
     * builds it.
     */
    String queryParams;
    private long debtDate;
    private long startTime;
    private GoldServicePresenter goldServicePresenter;
    LoadingDialog loadingDialog;
    private String title;
    private String productCode;


    /**
     * Missing numeric extras default to 0 and missing string extras to null. Every later request
     * reads the fields set here.
     */
    private void initData() {
        debtAmount = getIntent().getStringExtra("debtAmount");
        school = getIntent().getStringExtra("school");
        debtType = getIntent().getStringExtra("debtType");
        templateUrl = getIntent().getStringExtra("templateUrl");
        contractType = getIntent().getStringExtra("contractType");
        investAmount = getIntent().getStringExtra("investAmount");
        userProductId = getIntent().getIntExtra("userProductId", 0);
        debtDate = getIntent().getLongExtra("debtDate", 0);
        startTime = getIntent().getLongExtra("startTime", 0);
        contractUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        productCode = getIntent().getStringExtra("productCode");
        HomeInitPresenter presenter = new HomeInitPresenter(context);
        presenter.showLoading();
        presenter.setView(this);
        // The answer arrives in showHomeInit, which starts the contract-specific request, so
        // nothing is loaded into the WebView until then.
        presenter.loadHomeInit("1");

        debtContractPresenter = new DebtContractPresenter(context);
        debtContractPresenter.showLoading();
        debtContractPresenter.setView(this);


        goldServicePresenter = new GoldServicePresenter(context);
        goldServicePresenter.showLoading();
        goldServicePresenter.setView(this);

        // Fixed title for debt contracts. For "10001", showHomeInit replaces it with the share
        // title.
        titleView.setText("债权合同");
    }

    private void initWebView() {
        loadingDialog = LoadingDialog.create(this);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Used only for pages that declare no encoding of their own.
        settings.setDefaultTextEncodingName("GBK");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Starts the page at 25% zoom, and the zoom settings above let the user pinch in from
        // there.
        webView.setInitialScale(25);
        WebChromeClient wvcc = createChromeClient();
        webView.setWebChromeClient(wvcc);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isContractOrigin(url) && queryParams != null) {
                    webView.loadUrl(url + (url.contains("?") ? "&" : "?") + queryParams);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Swaps the page for the error layout. Tapping the layout reloads the page (see
                // the listener below).
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // Always joins with '?', the same form the contract callbacks use for the first
                // load.
                webView.loadUrl(contractUrl + "?" + queryParams);
            }
        });

    }


    /**
     * String.valueOf turns null into the text "null" before encoding. Uri.encode percent-escapes
     * reserved characters, so "a b&c" becomes "a%20b%26c" and cannot split the query.
     */
    private static String enc(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    private boolean isContractOrigin(String url) {
        if (url == null || contractUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri contract = Uri.parse(contractUrl);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(contract.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(contract.getScheme())
                && target.getPort() == contract.getPort();
    }


    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {


            /**
             * 接收进度变化
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//newProgress网页载入加载的进度 0~100
                try {
                    // The dialog shows while progress is below 80 and closes from 80 on, so the
                    // page can appear before it has fully loaded. Exceptions from show or dismiss
                    // are swallowed.
                    if(newProgress<80&&!loadingDialog.isShowing()){
                            loadingDialog.show();
                    }
                    if(newProgress>=80){
                        loadingDialog.dismiss();
                    }

                } catch (Exception e) {

                }
            }


        };
    }


    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String errorMsg) {

    }

    @Override
    public void showHomeInit(HomeInitBean homeInitBean) {

        // The list's null check is repeated on every pass. If several items have the same type,
        // the last one wins, and a gold card item also overwrites the title.
        for (int i = 0; homeInitBean.getData().getShareItems() != null && i < homeInitBean.getData().getShareItems().size(); i++) {
            if ("债权合同".equals(homeInitBean.getData().getShareItems().get(i).getType())) {
                contractShareUrl = homeInitBean.getData().getShareItems().get(i).getShareUrl();
            } else if ("黄金加息卡合同".equals(homeInitBean.getData().getShareItems().get(i).getType())) {
                goldCardShareUrl = homeInitBean.getData().getShareItems().get(i).getShareUrl();
                title = homeInitBean.getData().getShareItems().get(i).getShareTitle();
            }
        }


        // Any other contract type leaves the page unloaded.
        switch (contractType) {
            case "10001":
                // 黄金加息服务协议书
                goldServicePresenter.requestGoldService(String.valueOf(userProductId), investAmount, String.valueOf(startTime));

                LogUtils.debug("黄金加息服务协议url:"+contractUrl+"?"+queryParams);
                titleView.setText(title);

                // Loads only if an earlier response already built queryParams; otherwise
                // showGoldService performs the load.
                if (queryParams != null)
                    webView.loadUrl(contractUrl + "?" + queryParams);
                break;
            case "10002":
                //  债权
                // 债权转让（购买）协议体
                contractUrl = contractShareUrl;
                debtContractPresenter.requestContract(debtAmount, school, debtType, debtDate, templateUrl);
                break;
        }
    }

    @Override
    public void showContract(DebtContractBean debtContractBean) {
        LogUtils.debug("debtContractBean:flag:"+debtContractBean.getData().getDebtType());
        switch (debtContractBean.getData().getDebtType()){
            case "MXD":
                debtFlag=1;
                break;
            case "DFD":
                debtFlag=0;
                break;
            case "HJ":
                debtFlag=2;
                break;

        }
        // Builds the query from the contract number, the date, the three parties (a, b, c) with
        // name, phone and ID, the amount, and the productCode extra. For example, an MXD contract
        // starts with "flag=1&argnum=...".
        queryParams = "flag=" + debtFlag+ "&argnum=" + enc(debtContractBean.getData().getContractNO())
                + "&date=" + enc(debtContractBean.getData().getContractDate())
                + "&aname=" + enc(debtContractBean.getData().getHeader().getName())
                + "&atelnum=" + enc(debtContractBean.getData().getHeader().getPhoneNO())
                + "&aidnum=" + enc(debtContractBean.getData().getHeader().getIdNO())
                + "&bname=" + enc(debtContractBean.getData().getBody().getName())
                + "&btelnum=" + enc(debtContractBean.getData().getBody().getPhoneNO())
                + "&bidnum=" + enc(debtContractBean.getData().getBody().getIdNO())
                + "&cname=" + enc(debtContractBean.getData().getLast().getName())
                + "&ctelnum=" + enc(debtContractBean.getData().getLast().getPhoneNO())
                + "&cidnum=" + enc(debtContractBean.getData().getLast().getIdNO())
                + "&contentamount=" + enc(debtContractBean.getData().getContractAmount())
                +"&productCode="+enc(productCode);
        LogUtils.debug("债权合同url:"+contractUrl+"?"+queryParams);


        if (contractUrl != null)
            webView.loadUrl(contractUrl + "?" + queryParams);

    }

    @Override
    public void showGoldService(GoldServiceBean goldServiceBean) {
        // Here the flag comes straight from the bean rather than from a debt type mapping.
        queryParams = "flag=" + goldServiceBean.flag + "&contractDate=" + enc(goldServiceBean.getData().getContractDate())
                + "&contractAmount=" + enc(goldServiceBean.getData().getContractAmount()) +
                "&contractNO=" + enc(goldServiceBean.getData().getContractNO())
                + "&phoneNO=" + enc(goldServiceBean.getData().getPhoneNO())
                + "&idNO=" + enc(goldServiceBean.getData().getIdNO())
                + "&realName=" + enc(goldServiceBean.getData().getName());

        LogUtils.debug("黄金加息合同url:"+contractUrl+"?"+queryParams);

        if (contractUrl != null)
            webView.loadUrl(contractUrl + "?" + queryParams);

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the superclass finishes destroying the activity.
        UIUtils.destroyWebView(webView);
        super.onDestroy();
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissLoading() {
        // The null check covers a call made before initWebView has created the dialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void initContent() {
        // The views must be bound first, because initData sets the title text and initWebView
        // configures the WebView and attaches listeners.
        setContentView(R.layout.webview_activity);
        webView=(WebView)findViewById(R.id.webView);
        backButton=(ImageView)findViewById(R.id.backButton);
        titleView=(TextView)findViewById(R.id.titleView);
        errorLayout=(LinearLayout)findViewById(R.id.errorLayout);

        initData();
        initWebView();
    }
}
