package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AppIndexInfoBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The home tab's tiles and hints; param: the session id, the login session's read when the
 * request is sent. A null session (logged out) is not sent.
 */
public class AppIndexInfoRepository extends BaseVolleyHttpRepository {


    public AppIndexInfoRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/indexInfo/getAppIndexInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String sessionId = LoginDataWarpper.getSessionId(context);
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return AppIndexInfoBean.class;
    }
}
