/*
 * Describes a request for transaction records: a fixed endpoint, a map carrying only the current
 * session ID, and AccountRecordBean as the response class. getParams builds a new HashMap each
 * time it is called.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class AccountRecordRepository extends BaseVolleyHttpRepository{


    private String firstParam;

    public AccountRecordRepository(Context context) {
        super(context);
    }

    /**
     * At least one argument is required, because index 0 is read without a length check. Returns
     * this so the request can be chained.
     */
    public HttpRepository setParams(String... params) {
        firstParam=params[0];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/transDtlInfo/transDtlList";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The session ID comes from stored login data at build time, not from setParams.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return AccountRecordBean.class;
    }


}
