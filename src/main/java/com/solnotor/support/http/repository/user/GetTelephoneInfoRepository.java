package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up telephone info by customer name: params are the session id (the login session's is
 * read when the request is sent) and the customer name.
 */
public class GetTelephoneInfoRepository extends BaseVolleyHttpRepository {

    private String customerName;

    public GetTelephoneInfoRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        customerName = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/getTelephoneInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("customerName", customerName);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
