package com.solnotor.support.http.repository.other;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's settings data (which passwords are set); the one param is the session id.
 */
public class SettingRepository extends BaseVolleyHttpRepository {

    private String sessionId;

    public SettingRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/userInfo/getUserData";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return UserDataBean.class;
    }
}
