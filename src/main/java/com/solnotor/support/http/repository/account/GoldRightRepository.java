/*
 * Describes a request for rate card debt detail. The map holds the session ID from stored login
 * data plus a product code and a user product ID from setParams, and GoldRightBean is the response
 * class. Both identifiers must be set before getParams is called.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.GoldRightBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class GoldRightRepository extends BaseVolleyHttpRepository{

    private String firstParam;
    private String userProductId;
    private String productCode;

    public GoldRightRepository(Context context) {
        super(context);
    }

    /**
     * The order matters: userProductId at index 1, then productCode at index 2. Passing them the
     * other way round sends each value under the wrong key.
     */
    public HttpRepository setParams(String... params) {
        firstParam=params[0];
        userProductId=params[1];
        productCode=params[2];
        return this;
    }


    @Override
    public String getUrl() {

        return "https://m.wealth.example/nnapp/newAccount/getRateCardDebtDetailList";
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        // The keys are put in a different order than setParams reads them, which has no effect
        // because HashMap does not keep insertion order.
        params.put("productCode",productCode);
        params.put("userProductId",userProductId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return GoldRightBean.class;
    }
}
