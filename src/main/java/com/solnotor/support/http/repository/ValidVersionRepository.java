/*
 * Describes a version-check request. setParams stores the client version and the channel,
 * getParams sends them under those two keys, and the reply is parsed as ValidVersionBean.
 */
package com.solnotor.support.http.repository;

import android.content.Context;

import com.solnotor.mvp.model.user.ValidVersionBean;

import java.util.HashMap;
import java.util.Map;

public class ValidVersionRepository extends BaseVolleyHttpRepository {

    private String clientVersion;
    private String channel;

    public ValidVersionRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/system/validVersion";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If setParams has not run, both values are null, and HashMap accepts null values.
        params.put("clientVersion", clientVersion);
        params.put("channel", channel);
        return params;
    }

    /** The client version and the channel. */
    @Override
    public HttpRepository setParams(String... params) {
        // The arguments are positional. Fewer than two throw ArrayIndexOutOfBoundsException, and
        // any extra ones are ignored.
        clientVersion = params[0];
        channel = params[1];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return ValidVersionBean.class;
    }
}
