/*
 * Posts the current login session id to the phone-check endpoint and parses the reply as
 * CheckGetPhonesBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CheckGetPhonesBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the phone data of the login session, read when the request is sent.
 */
public class CheckGetPhonesRepository extends BaseVolleyHttpRepository {


    public CheckGetPhonesRepository(Context context) {
        super(context);
    }

    /**
     * Stores nothing, so whatever is passed has no effect on the request.
     */
    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/checkGetPhones";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Fetched on every call, so the id reflects the login at send time. When logged out, the
        // key is still put, with a null value.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return CheckGetPhonesBean.class;
    }
}
