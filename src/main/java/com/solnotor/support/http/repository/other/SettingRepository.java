package com.solnotor.support.http.repository.other;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's settings data (which passwords are set) for the login session, read when the
 * request is sent, so that a request re-sent after the automatic re-login carries the new one.
 */
public class SettingRepository extends BaseVolleyHttpRepository {

    public SettingRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/userInfo/getUserData";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return UserDataBean.class;
    }
}
