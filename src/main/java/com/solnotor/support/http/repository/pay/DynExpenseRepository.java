/*
 * Builds a dynamicCode request from ten positional strings. setParams copies them into fields,
 * getParams sends each one under its own key, and the reply is parsed as DynamicCodeBean, the same
 * type DynBindRepository uses.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class DynExpenseRepository extends BaseVolleyHttpRepository {

    private String sessionId;
    private String orderid;
    private String realName;
    private String idno;
    private String bankCardno;
    private String mobile;
    private String amount;
    private String transCode;
    private String productCode;
    private String bankCode;

    public DynExpenseRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/trade/dynamicCode";
    }

    @Override
    public Map<String, String> getParams() {
        // Only the fields are read, so every value is null if setParams was never called.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("orderid", orderid);
        params.put("realName", realName);
        params.put("idno", idno);
        params.put("bankCardno", bankCardno);
        params.put("mobile", mobile);
        // Appending an empty string turns a null amount into the text "null" instead of a null
        // value; a non-null amount is sent unchanged.
        params.put("amount", amount + "");
        params.put("transCode", transCode);
        params.put("productCode", productCode);
        params.put("bankCode", bankCode);
        return params;
    }

    @Override
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        orderid = params[1];
        realName = params[2];
        idno = params[3];
        bankCardno = params[4];
        mobile = params[5];
        amount = params[6];
        transCode = params[7];
        productCode = params[8];
        bankCode = params[9];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return DynamicCodeBean.class;
    }
}
