/*
 * Sends POST requests through the shared Volley queue obtained from VolleyUtils. postRequest wraps
 * the parameters in a GsonRequest that parses the body into the requested class and routes success
 * and failure through notifySuccess and notifyError. It then applies the retry policy from
 * getTimeoutMs and getMaxRetries, enqueues the request and returns it as the cancel handle. URLs,
 * parameters, replies and errors are logged only while ConstantValue.crashReportEnabled is false.
 */
package com.solnotor.support.http.poster;

import android.content.Context;
import android.text.format.Time;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.solnotor.constant.ConstantValue;
import com.solnotor.support.GsonRequest;
import com.solnotor.support.http.CancelableRequest;
import com.solnotor.support.http.HttpResponseListener;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.MD5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class VolleyHttpPoster implements HttpPoster {

    protected RequestQueue requestQueue;

    private Context context;

    public VolleyHttpPoster(Context context) {
        this.context = context;
        requestQueue = VolleyUtils.getInstance(context).getRequestQueue();
    }

    @SuppressWarnings("unchecked")
    public <T> CancelableRequest postRequest(String urlPath, Map<String, String> params, Class cls,
            final HttpResponseListener<T> listener) {
        if (!ConstantValue.crashReportEnabled) {
            LogUtils.debug("发送的url:" + urlPath);
            LogUtils.debug("发送的post请求参数:" + params.toString());
        }

        // getParams hands Volley the caller's own map as the form body, so the request carries
        // whatever that map holds when Volley builds the body.
        GsonRequest request =
                new GsonRequest<T>(Request.Method.POST, urlPath, cls,

                (Response.Listener<T>) (response -> notifySuccess(listener, response)), error -> notifyError(listener, error)) {
                    @Override
                    protected Map<String, String> getParams() {

                        return params;
                    }


                    @Override
                    public Map<String, String> getHeaders() {

                        HashMap<String, String> headers = new HashMap<String, String>();

                        Time time = new Time();
                        time.setToNow();
                        int year = time.year;
                        int month = time.month;
                        int hour = time.hour;
                        int minuts = time.minute;
                        int second = time.second;
                        // The string ends with the hour followed by the minute divided by five, so
                        // it changes every five minutes; at 14:37 the hour gives "14" and 37 / 5
                        // gives "7", making the suffix "147".
                        String date =
                                "m.lender.example/msapi/" + new SimpleDateFormat("yyyy-MM-dd ").format(new Date()) + hour
                                        + minuts / 5;

                        headers.put("Authorization", MD5Util.md5(date));
                        LogUtils.debug("\"Header:\"" + headers.toString() + "++date++" + date);
                        return super.getHeaders();
                    }
                };
        // The timeout is 60000 ms with 0 retries, so a failed attempt goes straight to
        // notifyError; the 1f backoff multiplier only matters if a subclass raises getMaxRetries.
        request.setRetryPolicy(new DefaultRetryPolicy(getTimeoutMs(), getMaxRetries(), 1f));
        requestQueue.add(request);
        return request;
    }

    /**
     * Public and non-final so a subclass can lengthen or shorten the per-attempt timeout.
     */
    public int getTimeoutMs() {
        return 60 * 1000;
    }

    public int getMaxRetries() {
        return 0;
    }

    /**
     * Logs the message and the HTTP status, which is null when no response arrived, before passing
     * the error on; with a null listener the error is dropped.
     */
    private static <T> void notifyError(HttpResponseListener<T> listener, VolleyError error) {
        if (!ConstantValue.crashReportEnabled && error != null) {
            LogUtils.debug("error---message=" + error.getMessage());
            error.printStackTrace();
            LogUtils.debug("error---statusCode=" + (error.networkResponse == null ? null : error.networkResponse.statusCode));
        }
        if (listener != null)
            listener.onError(error);
    }

    private static <T> void notifySuccess(HttpResponseListener<T> listener, T data) {
        if (!ConstantValue.crashReportEnabled) {
            LogUtils.debug(new Gson().toJson(data));
        }
        if (listener != null)
            listener.onSuccess(data);
    }
}
