/*
 * Builds the home screen init call. setValues stores the login flag, getParams sends that flag
 * with the current session id, and HomeInitBean is the reply type. setValues must run before
 * getParams, or loginFlag goes out as null.
 */
package com.solnotor.support.http.repository.home;

import android.content.Context;

import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class HomeInitRepository extends BaseVolleyHttpRepository {
    private String loginFlag;

    public HomeInitRepository(Context context) {
        super(context);
    }

    /**
     * Only the first argument is read. Calling with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setValues(String... values) {
        this.loginFlag = values[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/indexInfo/initIndex";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginFlag", loginFlag);
        // A null session id becomes an empty string, so the sessionId key is always present. For
        // example, a caller with no stored session sends sessionId="".
        if (LoginDataWarpper.getSessionId(context) !=null){
            params.put("sessionId",LoginDataWarpper.getSessionId(context));
        }else{
            params.put("sessionId","");
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return HomeInitBean.class;
    }
}
