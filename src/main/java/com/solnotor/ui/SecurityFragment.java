/*
 * Shows a remote page whose address comes from the "safeH5Url" preference in a WebView, with a
 * loading dialog tied to page progress and an error layout for no network, no stored address or a
 * failed load. initViews starts the first load as soon as the view is inflated, and the error
 * layout's click handler repeats the same preference lookup to retry. The page reports back
 * through a JavaScript bridge: transJson posts the JSON to the fragment's handler, which parses it
 * into webViewBean and opens SubWebViewActivity for entries of type "html". Links followed inside
 * the page never navigate away; they reload the stored address instead.
 */
package com.solnotor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.mvp.model.WebViewBean;
import com.solnotor.support.eventbus.NotNetworkErrorEvent;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.GsonUtils;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

public class SecurityFragment extends Fragment {

    WebView webView;
    /**
     * Built when the fragment is constructed, so it posts to the looper of that thread; transJson
     * uses it to leave the WebView's bridge thread before touching the fragment or starting
     * activities.
     */
    Handler handler=new Handler();

    String safeUrl;

    LoadingDialog loadingDialog;

    WebViewBean webViewBean;

    LinearLayout errorLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_security, container, false);
        initViews(rootView);

        // onProgressChanged reads this field, so it has to be assigned before the chrome client
        // can report progress.
        loadingDialog= LoadingDialog.create(getActivity());

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings=webView.getSettings();
        //启用js
        webSettings.setJavaScriptEnabled(true);
        //支持放大缩小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Opens at 25 percent zoom, which together with the wide viewport and overview mode shows
        // the page zoomed out.
        webView.setInitialScale(25);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebChromeClient(createWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                         super.onReceivedError(view, errorCode, description, failingUrl);

                                         // Once hidden here, the WebView becomes visible again
                                         // only through the error layout's click handler.
                                         errorLayout.setVisibility(View.VISIBLE);
                                         webView.setVisibility(View.GONE);

                                     }

                                     @Override
                                     public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                         // 证书无效时不继续加载
                                         handler.cancel();

                                     }

                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         // Every navigation the page starts is cancelled by
                                         // returning true and replaced by a reload of the stored
                                         // address, so following any link lands back on the start
                                         // page; the requested url is ignored.
                                         webView.loadUrl(PreferencesUtils.getString(getActivity(), "safeH5Url", ""));

                                         return true;
                                     }
                                 }

        );
        //返回数据的类
        JavaScriptInterface javaScriptInterface=new JavaScriptInterface(this,getActivity());
        // Script in the page reaches the bridge as window.jsInterfaceSecurity, and only methods
        // marked @JavascriptInterface, here transJson, can be called from it.
        webView.addJavascriptInterface(javaScriptInterface, "jsInterfaceSecurity");


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog was created on the activity, so it is dismissed here rather than left showing
        // after the fragment's view is gone.
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                try {
                    // Below 80 the dialog is shown once if hidden; 80 and above dismiss it. For
                    // example progress 10 shows it, 50 leaves it showing, 100 dismisses it.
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
    /**
     * Only makes the error layout visible; unlike onReceivedError it leaves the WebView's
     * visibility alone.
     */
    public void onEvent(NotNetworkErrorEvent event){
        //没网络显示错误界面
        errorLayout.setVisibility(View.VISIBLE);

    }

    /**
     * JS 函数
     *
     */
    public class JavaScriptInterface {

        Context context;
          final SecurityFragment fragment;

        JavaScriptInterface(SecurityFragment fragment, Context c) {
            this.fragment=fragment;
            context = c;
        }

        @JavascriptInterface
        public void transJson(final String json){

          // Bridge methods run on a WebView thread, not the UI thread, so parsing and
          // startActivity are posted to the fragment's handler.
          fragment.  handler.post(new Runnable() {
                public void run() {

                    fragment.   webViewBean= GsonUtils.fromJson(json, WebViewBean.class);

                    LogUtils.debug("getPage=="+fragment.webViewBean.getPage()+"getTitle=="+fragment.webViewBean.getTitle()+"getType=="+fragment.webViewBean.getType());

                    // Only type "html" opens SubWebViewActivity, passing the title and page as the
                    // "title" and "url" extras; other types are parsed and logged only. getType()
                    // must be non-null here or equals throws.
                    if(fragment.   webViewBean.getType().equals("html")){
                        Intent intent=new Intent(fragment.getActivity(),SubWebViewActivity.class);
                        intent.putExtra("title", fragment.   webViewBean.getTitle());
                        intent.putExtra("url", fragment.   webViewBean.getPage());
                        fragment.   startActivity(intent);
                    }

                }
            });
        }

    }

    private void initViews(View rootView) {

        webView= (WebView) rootView.findViewById(2131624569);
        errorLayout= (LinearLayout) rootView.findViewById(R.id.errorLayout);

        // The page loads at view creation only when connected and a non-empty address is stored;
        // otherwise the error layout is made visible while the WebView keeps its visibility.
        if(ActivityUtil.isNetworkConnected(getActivity())) {
            safeUrl = PreferencesUtils.getString(getActivity(), "safeH5Url", "");
            if (safeUrl == null || safeUrl.equals("")) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                webView.loadUrl(safeUrl);
            }
        }else {
            //没网络显示错误界面
            errorLayout.setVisibility(View.VISIBLE);
        }

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while offline does nothing. The WebView is made visible before the
                // preference is reread, so an empty address leaves both the error layout and the
                // WebView visible.
                if(ActivityUtil.isNetworkConnected(getActivity())){
                    //网络错误单击再加载一次
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    safeUrl= PreferencesUtils.getString(getActivity(), "safeH5Url", "");
                    if(safeUrl==null||safeUrl.equals("")){
                        errorLayout.setVisibility(View.VISIBLE);
                    }else {

                        webView.loadUrl(safeUrl);

                    }
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

    }
}
