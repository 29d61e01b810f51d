/*
 * Lazily creates one process-wide Volley RequestQueue backed by OkHttpVolley. getInstance uses
 * double-checked locking, so only the Context from the first call is used; a null Context is
 * logged but still passed on.
 */
package com.solnotor.support.http.poster;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.solnotor.utils.LogUtils;

public class VolleyUtils {

	public static VolleyUtils instance = null;
	public static RequestQueue requestQueue;

	private VolleyUtils(Context context) {

		if (null == context) {
			LogUtils.error("context是空!!!!!!!");
		}
		// 使用OKHttp源
		requestQueue = OkHttpVolley.newRequestQueue(context);
	}

	public static VolleyUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (VolleyUtils.class) {
				if (instance == null) {
					instance = new VolleyUtils(context);
				}
			}
		}
		return instance;

	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

}
