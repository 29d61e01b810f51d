/*
 * Prepares the call that initialises an order id. setValues takes three positional strings,
 * getParams sends the product and transaction codes with the session id, and InvestOrderIdBean is
 * the reply type. setValues must be called first, or both codes are null in the map.
 */
package com.solnotor.support.http.repository.invest;

import android.content.Context;

import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class InitOrderIdRepository extends BaseVolleyHttpRepository {

    private String flag;
    private String productCode;
    private String transCode;

    public InitOrderIdRepository(Context context) {
        super(context);
    }

    /**
     * Expects values in the order flag, productCode, transCode. Fewer than three arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setValues(String... values) {

        this.flag = values[0];
        this.productCode = values[1];
        this.transCode = values[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/orderSystem/initOrderid";
    }

    @Override
    public Map<String, String> getParams() {
        // The map is rebuilt on each call, so a later setValues changes the next request.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("productCode", productCode);
        params.put("transCode", transCode);

        return params;
    }

    @Override
    public Class getResponseClass() {
        return InvestOrderIdBean.class;
    }
}
