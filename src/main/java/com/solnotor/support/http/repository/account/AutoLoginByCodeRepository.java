/*
 * Describes a login request built from a user name and a cyperText value, with LoginBean as the
 * response class. No session ID is attached. It shares its endpoint with
 * LoginStep2ByCodeRepository but sends cyperText instead of a check code and device data.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class AutoLoginByCodeRepository extends BaseVolleyHttpRepository{

    private String userName;
    private String cyperText;
    public AutoLoginByCodeRepository(Context context) {
        super(context);
    }

    /**
     * Takes two arguments, userName at index 0 and cyperText at index 1, and stores both
     * unchanged.
     */
    public HttpRepository setParams(String... params) {
        userName=params[0];
        cyperText=params[1];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/login/doLoginByCheckCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Both values go into the map exactly as given. A missing one becomes a null-valued entry,
        // which HashMap allows.
        params.put("userName", userName);
        params.put("cyperText", cyperText);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return LoginBean.class;
    }
}
