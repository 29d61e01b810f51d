/*
 * Sets up ShareSDK sharing. init starts the SDK with an app key and sets the connection and read
 * timeouts, then registers settings for QQ, QZone, Wechat, WechatMoments and SinaWeibo. Each
 * private configure method builds a HashMap of settings and hands it to
 * ShareSDK.setPlatformDevInfo under the platform's name. Each map gives its platform a distinct Id
 * and SortId. The configure methods are reached only through init, after initSDK has run.
 */
package com.solnotor.support.helper;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 分享服务初始化
 */
public class ShareHelper {

    private void configureQZone() {
        // Like QQ, this map enables the platform with ShareByAppClient set to true.
        HashMap<String, Object> qZone = new HashMap<String, Object>();
        qZone.put("Id", 2);
        qZone.put("SortId", 6);
        qZone.put("AppSecret", "YOUR_QQ_APP_KEY");
        qZone.put("AppKey", "YOUR_QQ_APP_ID");
        qZone.put("ShareByAppClient", true);
        qZone.put("Enable", true);
        ShareSDK.setPlatformDevInfo("QZone", qZone);
    }

    private void configureQQ() {
        HashMap<String, Object> qq = new HashMap<String, Object>();
        qq.put("Id", 7);
        qq.put("SortId", 5);
        qq.put("AppId", "YOUR_QQ_APP_ID");
        qq.put("AppKey", "YOUR_QQ_APP_KEY");
        qq.put("ShareByAppClient", true);
        qq.put("Enable", true);
        ShareSDK.setPlatformDevInfo("QQ", qq);
    }

    private void configureSinaWeibo() {
        HashMap<String, Object> sinaWeibo = new HashMap<String, Object>();
        sinaWeibo.put("Id", 1);
        sinaWeibo.put("SortId", 3);
        sinaWeibo.put("AppKey", "YOUR_WEIBO_APP_KEY");
        sinaWeibo.put("AppSecret", "YOUR_WEIBO_APP_SECRET");
        // Only the SinaWeibo map also sets a RedirectUrl entry.
        sinaWeibo.put("RedirectUrl", "https://api.weibo.com/oauth2/default.html");
        sinaWeibo.put("ShareByAppClient", true);
        sinaWeibo.put("Enable", true);
        ShareSDK.setPlatformDevInfo("SinaWeibo", sinaWeibo);
    }

    private void configureWechat() {
        // Registers two platforms, Wechat and WechatMoments, with the same AppId, AppSecret and
        // BypassApproval values but different Id and SortId.
        HashMap<String, Object> wechat = new HashMap<String, Object>();
        wechat.put("Id", 4);
        wechat.put("SortId", 1);
        wechat.put("AppId", "YOUR_WECHAT_APP_ID");
        wechat.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        wechat.put("BypassApproval", false);
        wechat.put("Enable", true);
        ShareSDK.setPlatformDevInfo("Wechat", wechat);

        HashMap<String, Object> wechatMoments = new HashMap<String, Object>();
        wechatMoments.put("Id", 5);
        wechatMoments.put("SortId", 2);
        wechatMoments.put("AppId", "YOUR_WECHAT_APP_ID");
        wechatMoments.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        wechatMoments.put("BypassApproval", false);
        wechatMoments.put("Enable", true);
        ShareSDK.setPlatformDevInfo("WechatMoments", wechatMoments);
    }


    public void init(Context context) {
        // The SDK is initialised before any platform info is registered, and the configure calls
        // follow it.
        ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
        ShareSDK.setConnTimeout(20000);
        ShareSDK.setReadTimeout(20000);
        configureQQ();
        configureQZone();
        configureWechat();
        configureSinaWeibo();
    }

}
