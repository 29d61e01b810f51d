/*
 * Builds the request for a dynamic code used when binding a bank card. Every field except the
 * session id is read from the PayElement that was given to setPayElement. That call must come
 * first, or getParams throws NullPointerException at the first getter. The reply type is
 * DynamicCodeBean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .BindCardGetCodeRepository
 * @Description 绑卡获取信息
 * 参数
 * sessionId
 * transCode，bankCode, bankCardno ,realName, mobile, idno,amount，orderid(非必须)
 */

public class BindCardGetCodeRepository extends BaseVolleyHttpRepository {
    private PayElement payElement;

    public BindCardGetCodeRepository(Context context) {
        super(context);
    }

    /**
     * The element is stored by reference, so changes made to it before sending show up in the
     * request. Returns this so calls can be chained.
     */
    public HttpRepository setPayElement(PayElement p) {
        payElement = p;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/payInfo/dynCodeBind";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("realName", payElement.getRealName());
        map.put("idno", payElement.getIdno());
        map.put("bankCardno", payElement.getBankCardNo());
        map.put("mobile", payElement.getMobile());
        map.put("transCode", payElement.getTransCode());
        map.put("bankCode", payElement.getBankCode());
        // amount and orderid are put into the map even when they are null, because HashMap accepts
        // null values.
        map.put("amount", payElement.getAmount());
        map.put("orderid", payElement.getOrderid());


        return map;
    }

    @Override
    public Class getResponseClass() {
        return DynamicCodeBean.class;
    }
}
