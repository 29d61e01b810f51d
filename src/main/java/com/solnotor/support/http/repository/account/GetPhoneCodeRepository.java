/*
 * Describes a request for sending a check code to a mobile number, passing an approach value
 * alongside, with CheckCodeBean as the response class. No session ID is involved, so it does not
 * depend on login state.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.CheckCodeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class GetPhoneCodeRepository extends BaseVolleyHttpRepository {

    private String mobileNumber;
    private String approach;

    public GetPhoneCodeRepository(Context context) {
        super(context);
    }

    /**
     * The mobile number goes at index 0 and the approach at index 1. Both are stored and later
     * sent unchanged.
     */
    public HttpRepository setParams(String... params) {
        mobileNumber = params[0];
        approach = params[1];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/message/sendCheckCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // No formatting or validation is applied, so the number reaches the map exactly as the
        // caller passed it.
        params.put("mobileNumber", mobileNumber);
        params.put("approach", approach);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return CheckCodeBean.class;
    }
}
