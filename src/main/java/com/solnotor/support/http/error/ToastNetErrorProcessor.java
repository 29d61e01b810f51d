/*
 * Minimal error processor that only writes a debug log when the network is unavailable; session
 * expiry, register and unregister do nothing, so it never subscribes to events.
 */
package com.solnotor.support.http.error;

import android.content.Context;

import com.solnotor.utils.LogUtils;

public class ToastNetErrorProcessor implements ErrorProcesor {
    Context context;

    public ToastNetErrorProcessor(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onNetUnavailable() {
        LogUtils.debug("onNetUnvailable:   网络错误");
    }

    @Override
    public void onSessionExpired(String msg) {
    }
    @Override
    public void register() {};

    @Override
    public void unregister() {};
}
