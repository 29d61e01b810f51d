/*
 * Requests a product's contract by product code. setParams keeps params[1] as the code, and
 * getParams pairs it with the session id read from the login data at that moment. setParams must
 * therefore come first, or "productCode" maps to null. The reply is parsed into InvestOrderIdBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The title and address of a product's contract.
 */
public class ProductContractPresenterRepository extends BaseVolleyHttpRepository {

    private String productCode;

    public ProductContractPresenterRepository(Context context) {
        super(context);
    }

    /**
     * params[0] is the session id, read again when the request is sent; then: productCode.
     */
    @Override
    public HttpRepository setParams(String... params) {
        // Needs at least two params. With only one, params[1] throws
        // ArrayIndexOutOfBoundsException and the previous code stays in the field.
        productCode = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/contract/getProductContract";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("productCode", productCode);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return InvestOrderIdBean.class;
    }
}
