/*
 * Commits a withdrawal using a PayElement set first. getParams fills the form with the session id,
 * order id, card code, withdrawal amount, province and city ids, and transaction code, plus the
 * pay password in MD5Util.md5 form. BaseResponseInfo is the reply type.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class TakeCashRepository extends BaseVolleyHttpRepository {

    private PayElement payElement;

    public TakeCashRepository(Context context) {
        super(context);
    }

    /**
     * Stores the reference and returns this for chaining. Without it, getParams throws
     * NullPointerException on payElement.
     */
    public HttpRepository setPayElement(PayElement payElement) {
        this.payElement = payElement;
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/autoWithdraw/commitWithdrawInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("orderid", payElement.getOrderid());
        params.put("userCardCode", payElement.getUserCardCode());
        // The amount comes from getWithdrawAmount, not from getAmount as in the recharge and
        // bind-card requests.
        params.put("withdrawAmount", payElement.getWithdrawAmount());
        params.put("provinceId", payElement.getProvinceId());
        params.put("cityId", payElement.getCityId());
        params.put("userCardCode", payElement.getUserCardCode());
        params.put("transCode", payElement.getTransCode());
        // As in the other payment requests, only the md5 result of the password is sent.
        params.put("payPassword", MD5Util.md5(payElement.getPayPassword()));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
