/*
 * Requests a dynamic payment code for an order. The caller sets a PayElement first. getParams then
 * reads eight of its fields plus the session id and passes the pay password through MD5Util.md5
 * before adding it. PayDynCodeBean is the reply type.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.PayDynCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class PayDynCodeRepositiry extends BaseVolleyHttpRepository {

    private PayElement payElement;

    public PayDynCodeRepositiry(Context context) {
        super(context);
    }

    /**
     * Returns this so the element can be set inline while building the request. getParams throws
     * NullPointerException if this was never called.
     */
    public HttpRepository setPayElement(PayElement payElement) {
        this.payElement = payElement;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/payInfo/payDynCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("orderid", payElement.getOrderid());
        params.put("bankCardNo", payElement.getBankCardNo());
        params.put("storablePan", payElement.getStorablePan());
        params.put("bankCode", payElement.getBankCode());
        params.put("productCode", payElement.getProductCode());
        params.put("amount", payElement.getAmount());
        params.put("transCode",payElement.getTransCode());
        // Only the md5 result goes into the map. The password as typed is not stored under any
        // key.
        params.put("payPassword", MD5Util.md5(payElement.getPayPassword()));


        return params;
    }

    @Override
    public Class getResponseClass() {
        return PayDynCodeBean.class;
    }
}
