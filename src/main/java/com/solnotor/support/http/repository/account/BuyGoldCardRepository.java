/*
 * Describes a request that uses a rate card for a given amount. It sends the session ID, a fixed
 * product code, the amount, and the pay password passed through MD5Util.md5, with BuyGoldCardBean
 * as the response class. setParams must supply three values: the amount at index 1 and the pay
 * password at index 2.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.BuyGoldCardBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class BuyGoldCardRepository extends BaseVolleyHttpRepository {

    private String firstParam;

    private String amount;
    private String payPassword;
    public BuyGoldCardRepository(Context context) {
        super(context);
    }

    /**
     * A two-element array throws ArrayIndexOutOfBoundsException at params[2], so callers must pass
     * three values even though index 0 is not sent.
     */
    public HttpRepository setParams(String... params) {
        firstParam=params[0];
        amount=params[1];
        payPassword=params[2];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/rateCard/doUseRateCard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        // The product code is a literal here and never comes from setParams, so every instance
        // targets the same product.
        params.put("productCode","NN0006");
        // The amount is forwarded as text without parsing or checking, so "1000" is sent as
        // "1000".
        params.put("amount",amount);
        params.put("payPassword", MD5Util.md5(payPassword));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BuyGoldCardBean.class;
    }
}
