/*
 * Posts a logout request that carries only the current login session id, and parses the answer as
 * the plain base response.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 退出登录
 * sessionId: the login session's, read when the request is sent
 */
public class LogoutRepository extends BaseVolleyHttpRepository {

    public LogoutRepository(Context context) {
        super(context);
    }

    /**
     * Takes nothing from its arguments, since the session id comes from getParams; callers may
     * pass anything or nothing.
     */
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/login/logout";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The session is read on each call rather than stored, so the id sent is the one current
        // at send time. A null id is put as is.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
