/*
 * Describes the request for yesterday's income: its URL, a parameter map with the session id, and
 * YesterdayInComeBean as the response type. getParams reads the session id from LoginDataWarpper,
 * using the context held by the base repository, at the moment it runs.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.YesterdayInComeBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 获取昨日收益
 */
public class YesterdayInComeRepository extends BaseVolleyHttpRepository {


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/newAccount/getYesterdayInCome";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params=new HashMap<>();
        // The id is looked up again on each call, so each request carries whatever
        // LoginDataWarpper returns at that time.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return YesterdayInComeBean.class;
    }

    public YesterdayInComeRepository(Context context) {
        super(context);
    }

    private String sessionId;

    /**
     * Needs at least one argument, because reading params[0] from an empty array throws; it
     * returns this for chaining.
     */
    public HttpRepository setSessionId(String... params) {
        sessionId=params[0];
        return this;
    }
}
