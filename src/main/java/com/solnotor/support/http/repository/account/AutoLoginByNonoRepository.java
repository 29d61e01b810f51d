/*
 * Describes a login request carrying a login name and a password exactly as passed to setParams,
 * with LoginBean as the response class. No session ID is attached and neither value is transformed
 * before it is sent.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class AutoLoginByNonoRepository extends BaseVolleyHttpRepository {


    private String loginName;
    private String password;

    public AutoLoginByNonoRepository(Context context) {
        super(context);
    }

    /**
     * Two arguments are required: the login name at index 0 and the password at index 1. A shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        loginName=params[0];
        password=params[1];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/nonobind/nonoLogin";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        // The password enters the map unchanged; MD5Util.md5 is not applied here.
        params.put("password", password);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return LoginBean.class;
    }
}
