/*
 * Describes an addOrder request. setParams stores the session id, product code, transaction code
 * and resource by position, getParams sends them under matching keys, and the reply is parsed as
 * AddOrderBean. setParams must run before getParams, or the map carries null values. The argument
 * shape is the same as in InitOrderInfoRepository.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.AddOrderBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class AddOrderBuyRepository extends BaseVolleyHttpRepository {

    private String sessionId;
    private String productCode;
    private String transCode;
    private String resource;

    public AddOrderBuyRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/order/addOrder";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("productCode", productCode);
        params.put("transCode", transCode);
        params.put("resource", resource);
        return params;
    }

    @Override
    public HttpRepository setParams(String... params) {
        // The order is sessionId, productCode, transCode, resource. Fewer than four arguments
        // throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
        sessionId = params[0];
        productCode = params[1];
        transCode = params[2];
        resource = params[3];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return AddOrderBean.class;
    }
}
