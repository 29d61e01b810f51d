/*
 * Callback contract for one request: start and finish hooks, the parsed response, separate hooks
 * for HTTP, API and network failures, and the processor that handles them.
 */
package com.solnotor.support.http.callback;

import com.solnotor.support.http.error.ErrorProcesor;

/**
 * <p/>
 * 封装返回回调函数
 *
 */
public interface ResponseCallBack<T> {
	public void onStart();

	public void onResponse(T response);

	public void onHttpError(String error);

	public void onFinish();

	public void onApiError(T response);

	public void onNetError(String error);

	public void onNoNetwork();

	public ErrorProcesor getErrorProcessor();
}
