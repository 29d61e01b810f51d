/*
 * Builds the request for a deposit product's investment details. productCode is always sent, while
 * sessionId is included only when a non-empty value was passed to setParams. When included, its
 * value is taken from LoginDataWarpper, not from that argument. The reply type is
 * DepositInvestBean.
 */
package com.solnotor.support.http.repository.deposit;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.mvp.model.deposit.DepositInvestBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .DepositInvestRepository
 * @Description 存管产品投资详情
 * params:sessionId , productCode ;
 */

public class DepositInvestRepository extends BaseVolleyHttpRepository {
    private String productCode;
    private String sessionId;

    public DepositInvestRepository(Context context) {
        super(context);
    }

    /**
     * The product code comes first and the session flag second. Both arguments are required even
     * for an anonymous view, so pass "" or null as the second one.
     */
    public HttpRepository setParams(String... params) {
        productCode = params[0];
        sessionId = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/productInfo/initProductDetailByProduceCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("productCode", productCode);
        // For example, setParams("P1", null) sends only productCode=P1, while setParams("P1",
        // "any") also sends the stored session id.
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", LoginDataWarpper.getSessionId(context));
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return DepositInvestBean.class;
    }
}
