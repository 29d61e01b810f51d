/*
 * Object exposed to the wheel page's JavaScript. transJson hands each JSON message to the
 * activity's handler, because WebView calls bridge methods on a background thread and the work
 * touches views.
 */
package com.solnotor.ui.eventActivity;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WheelWebViewActivity$JavaScriptInterface {
	final WheelWebViewActivity activity;
	Context context;

	WheelWebViewActivity$JavaScriptInterface(WheelWebViewActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void transJson(final String json) {
		activity.handler.post(new WheelWebViewActivity$JavaScriptInterface$1(this, json));
	}
}
