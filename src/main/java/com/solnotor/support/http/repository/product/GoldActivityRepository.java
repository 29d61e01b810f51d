package com.solnotor.support.http.repository.product;

import android.content.Context;

import com.solnotor.mvp.model.product.GoldActivityBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether the gold-card bonus campaign is open; params: the session id (the login session's is
 * read when the request is sent), the type, the money. A null session (logged out) is not sent.
 */
public class GoldActivityRepository extends BaseVolleyHttpRepository {

    private String type;
    private String money;

    public GoldActivityRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        type = params[1];
        money = params[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/rateCard/getGoldActivity";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String sessionId = LoginDataWarpper.getSessionId(context);
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
        if (type != null) {
            params.put("type", type);
        }
        if (money != null) {
            params.put("money", money);
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return GoldActivityBean.class;
    }
}
