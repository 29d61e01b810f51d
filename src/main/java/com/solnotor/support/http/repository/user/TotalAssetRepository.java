/*
 * Supplies the base Volley repository with an asset-details endpoint, a two-field form and
 * AssetDetailsBean as the reply class. Callers store a session id and query type through
 * setParams, which returns this for chaining, and getParams later reads those two fields into the
 * request form.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class TotalAssetRepository extends BaseVolleyHttpRepository {
    private String sessionId;
    private String queryType;

    public TotalAssetRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/account/getAssetDetails";
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map per call, holding only the two stored fields; a value never set is put in as
        // null.
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("sessionId", sessionId);
        stringMap.put("queryType", queryType);
        return stringMap;
    }

    @Override
    public HttpRepository setParams(String... params) {
        // Order matters: the first value is the session id, the second the query type; fewer than
        // two throws ArrayIndexOutOfBoundsException.
        sessionId = params[0];
        queryType = params[1];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return AssetDetailsBean.class;
    }
}
