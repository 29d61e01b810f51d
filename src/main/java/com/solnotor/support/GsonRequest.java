package com.solnotor.support;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.solnotor.support.http.CancelableRequest;
import com.solnotor.utils.GsonParseUtil;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A Volley request that posts the form params of {@link #getParams()} and parses the JSON answer
 * with Gson into the given class (JSON keys are the bean's field names).
 */
public class GsonRequest<T> extends Request<T> implements CancelableRequest {

    private final Class<T> cls;
    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> cls, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.cls = cls;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Repositories put absent values as null, which Volley refuses to encode: they are left out.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params != null) {
            params.values().removeAll(Collections.singleton(null));
        }
        return super.getBody();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(GsonParseUtil.getGson().fromJson(json, cls),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
