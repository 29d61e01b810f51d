/*
 * Describes a request for index info that takes no parameters. It overrides the base Volley
 * repository hooks to supply a fixed endpoint, an empty parameter map and IndexInfoBean as the
 * response type.
 */
package com.solnotor.support.http.repository;

import android.content.Context;

import com.solnotor.mvp.model.IndexInfoBean;

import java.util.HashMap;
import java.util.Map;

public class IndexInfoRepository extends BaseVolleyHttpRepository {

    public IndexInfoRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/index/indexInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Any arguments are ignored, because this request sends none.
     */
    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public Class getResponseClass() {
        return IndexInfoBean.class;
    }

}
