/*
 * Contract for sending a POST with form parameters, parsing the reply into a given class and
 * reporting the outcome to a listener; the returned handle allows cancelling.
 */
package com.solnotor.support.http.poster;

import com.solnotor.support.http.CancelableRequest;
import com.solnotor.support.http.HttpResponseListener;

import java.util.Map;

public interface HttpPoster {
    /**
     * post请求
     */
    <T> CancelableRequest postRequest(String urlPath, Map<String, String> params, Class cls,
            HttpResponseListener<T> listener);
}
