/*
 * Builds the firstRecharge request entirely from a PayElement. setParams(PayElement) stores the
 * element, and getParams copies fourteen of its values into the map, among them a token and a
 * validCode. The reply is parsed as PayResponseBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.PayResponseBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class FirstRechargeRepository extends BaseVolleyHttpRepository {

    private PayElement payElement;

    public FirstRechargeRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/trade/firstRecharge";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", payElement.getSessionId());
        // This key is bankCardNo, while DynBindRepository and DynExpenseRepository send
        // bankCardno.
        params.put("bankCardNo", payElement.getBankCardNo());
        params.put("amount", payElement.getAmount());
        params.put("orderid", payElement.getOrderid());
        params.put("idno", payElement.getIdno());
        params.put("mobile", payElement.getMobile());
        params.put("token", payElement.getToken());
        params.put("validCode", payElement.getValidCode());
        params.put("bankCode", payElement.getBankCode());
        params.put("productCode", payElement.getProductCode());
        params.put("realName", payElement.getRealName());
        params.put("transCode", payElement.getTransCode());
        params.put("systemMonthRateId", payElement.getSystemMonthRateId());
        params.put("storablePan", payElement.getStorablePan());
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
        return PayResponseBean.class;
    }
}
