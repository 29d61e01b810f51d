/*
 * Builds the withdrawCash request from a PayElement. setParams(PayElement) stores the element, and
 * getParams copies eleven of its values into the map. The reply is parsed as BaseResponseInfo
 * rather than a bean made for this request.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class WithDrawalsRepository extends BaseVolleyHttpRepository {

    private PayElement payElement;

    public WithDrawalsRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/trade/withdrawCash";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", payElement.getSessionId());
        params.put("productCode", payElement.getProductCode());
        params.put("orderid", payElement.getOrderid());
        params.put("userCardCode", payElement.getUserCardCode());
        params.put("storablePan", payElement.getStorablePan());
        // withdrawAmount, chargeAmount and amount are each taken from their own getter, and
        // nothing here links them, so the values in PayElement are sent as they are.
        params.put("withdrawAmount", payElement.getWithdrawAmount());
        params.put("chargeAmount", payElement.getChargeAmount());
        params.put("amount", payElement.getAmount());
        params.put("provinceId", payElement.getProvinceId());
        params.put("cityId", payElement.getCityId());
        params.put("bankBranchId", payElement.getBankBranchId());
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
        return BaseResponseInfo.class;
    }
}
