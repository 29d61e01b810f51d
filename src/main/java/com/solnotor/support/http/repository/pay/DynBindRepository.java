/*
 * Builds a dynBind request from a PayElement. setParams(PayElement) stores the element, getParams
 * copies nine of its fields into the map, and the reply is parsed as DynamicCodeBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class DynBindRepository extends BaseVolleyHttpRepository {

    private PayElement element;

    public DynBindRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/pay/dynBind";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", element.getSessionId());
        params.put("realName", element.getRealName());
        params.put("idno", element.getIdno());
        // The key here is bankCardno with a lowercase n, while FirstRechargeRepository sends
        // bankCardNo, so each key has to match what its own endpoint expects.
        params.put("bankCardno", element.getBankCardNo());
        params.put("mobile", element.getMobile());
        params.put("transCode", element.getTransCode());
        params.put("bankCode", element.getBankCode());
        params.put("amount", element.getAmount());
        params.put("orderid", element.getOrderid());
        return params;
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    public HttpRepository setParams(PayElement element) {
        this.element = element;
        return this;
    }

    @Override
    public Class getResponseClass() {
        return DynamicCodeBean.class;
    }
}
