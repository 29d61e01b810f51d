package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CheckGetPhonesBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the phone data of a session: params are the session id.
 */
public class CheckGetPhonesRepository extends BaseVolleyHttpRepository {

    private String sessionId;

    public CheckGetPhonesRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/checkGetPhones";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return CheckGetPhonesBean.class;
    }
}
