/*
 * Describes a request that sends one mobile number and parses the reply as CheckUserTypeBean.
 * setParams stores the number, and getParams puts it in the map as the only parameter.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.CheckUserTypeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class CheckPhoneStateRepository extends BaseVolleyHttpRepository {

    private String mobileNumber;

    public CheckPhoneStateRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/user/initWelcomPage";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The value is null when setParams has not run first.
        params.put("mobileNumber", mobileNumber);
        return params;
    }

    @Override
    public HttpRepository setParams(String... params) {
        // Only the first argument is read, and a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        mobileNumber = params[0];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return CheckUserTypeBean.class;
    }
}
