/*
 * Sends the bank card binding request. The caller hands over a PayElement, getParams copies ten of
 * its fields plus the current session id into form parameters, and BaseResponseInfo is the reply
 * type. setPayElement must be called before getParams, because getParams reads payElement without
 * a null check.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class BindCardRepository extends BaseVolleyHttpRepository {

    private PayElement payElement;

    public BindCardRepository(Context context) {
        super(context);
    }

    /**
     * Keeps the reference rather than a copy, so edits to that PayElement made after this call
     * still show up in the next getParams. Returns this for chaining.
     */
    public HttpRepository setPayElement(PayElement payElement) {
        this.payElement = payElement;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/payInfo/bindBankCard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        // Keys are the server's field names. For example, this request uses bankCardno with a
        // lower-case n, while PayDynCodeRepositiry uses bankCardNo.
        params.put("realName", payElement.getRealName());
        params.put("idno", payElement.getIdno());
        params.put("bankCardno", payElement.getBankCardNo());
        params.put("mobile", payElement.getMobile());
        params.put("transCode", payElement.getTransCode());
        params.put("bankCode", payElement.getBankCode());
        params.put("token", payElement.getToken());
        params.put("validCode", payElement.getValidCode());
        params.put("orderid", payElement.getOrderid());
        params.put("amount", payElement.getAmount());
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
