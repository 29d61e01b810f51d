/*
 * Requests the service contract of a gold holding. setParams stores three values in fields, and
 * getParams later puts them into a new map together with the session id read from the login data
 * at that moment. setParams must therefore run first, or the three keys map to null. The reply is
 * parsed into GoldServiceBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.GoldServiceBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The parties and figures of the service contract of one gold rate-boost holding.
 */
public class GoldServiceRepository extends BaseVolleyHttpRepository {

    /**
     * These three fields keep the values from the last setParams call, and every later getParams
     * reuses them until they are set again.
     */
    private String toPayOrRate;
    private String payExchangeDescription;
    private String goldExchangeDescription;

    public GoldServiceRepository(Context context) {
        super(context);
    }

    /**
     * params[0] is the session id, read again when the request is sent; then: toPayOrRate, payExchangeDescription, goldExchangeDescription.
     */
    @Override
    public HttpRepository setParams(String... params) {
        // Needs at least four params, and the fields are set one by one. With three params, for
        // example, toPayOrRate and payExchangeDescription take their new values, then params[3]
        // throws, and goldExchangeDescription keeps its old value.
        toPayOrRate = params[1];
        payExchangeDescription = params[2];
        goldExchangeDescription = params[3];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/contract/getGoldService";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("toPayOrRate", toPayOrRate);
        map.put("payExchangeDescription", payExchangeDescription);
        map.put("goldExchangeDescription", goldExchangeDescription);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return GoldServiceBean.class;
    }
}
