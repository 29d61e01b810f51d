/*
 * Builds the quickPay request from a PayElement. setParams(PayElement) stores the element, and
 * getParams copies eight values into the map, with the pay password replaced by its MD5Util.md5
 * result. The reply is parsed as SignAndPayBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.SignAndPayBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class QuickPayBuyRepository extends BaseVolleyHttpRepository {

    /**
     * sessionId orderid 买多少份
     */
    private PayElement payElement;

    public QuickPayBuyRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/pay/quickPay";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", payElement.getSessionId());
        params.put("orderid", payElement.getOrderid());
        params.put("userCardCode", payElement.getUserCardCode());
        params.put("storablePan", payElement.getStorablePan());
        params.put("count", payElement.getCount());
        params.put("transCode", payElement.getTransCode());
        params.put("productCode", payElement.getProductCode());
        // The value under payPassword is whatever MD5Util.md5 returns for the entered password,
        // not the password string taken straight from the element.
        params.put("payPassword", MD5Util.md5(payElement.getPayPassword()));
        return params;
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    public HttpRepository setParams(PayElement payElement) {
        this.payElement = payElement;
        return this;
    }

    @Override
    public Class getResponseClass() {
        return SignAndPayBean.class;
    }
}
