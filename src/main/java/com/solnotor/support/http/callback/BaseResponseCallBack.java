/*
 * Default ResponseCallBack for responses carrying BaseResponseInfo. Every response is passed to
 * onApiError, which logs its flag and message, and HTTP errors are only logged. Net errors and a
 * missing network are delegated to an ErrorProcesor, which is a toast-based processor unless the
 * caller supplies one. onStart and onFinish are left to subclasses.
 */
package com.solnotor.support.http.callback;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.error.ErrorProcesor;
import com.solnotor.support.http.error.ToastNetErrorProcessor;
import com.solnotor.utils.LogUtils;

public abstract class BaseResponseCallBack<T extends BaseResponseInfo>
        implements ResponseCallBack<T> {
    protected ErrorProcesor errorProcessor;
    public Context context;

    public BaseResponseCallBack(Context context) {
        this.context = context;
        this.errorProcessor = new ToastNetErrorProcessor(context);
    }

    public BaseResponseCallBack(Context context,
                                ErrorProcesor errorProcessor) {
        this.errorProcessor = errorProcessor;
        this.context = context;
    }

    @Override
    public void onResponse(T obj) {
        // A null response throws in onApiError.
        this.onApiError(obj);
    }

    @Override
    public void onHttpError(String error) {
        LogUtils.log("onHttpError:" + error);
    }

    public void onApiError(T data) {
        LogUtils.log("onApiError:" + data.flag + "      msg:"
                + data.msg);
    }

    @Override
    public void onNetError(String error) {
        // Net errors are routed to the processor's session-expired handler.
        this.errorProcessor.onSessionExpired(error);
    }

    @Override
    public void onNoNetwork() {
        this.errorProcessor.onNetUnavailable();
    }


	@Override
	public ErrorProcesor getErrorProcessor() {
		return this.errorProcessor;
	}

}
