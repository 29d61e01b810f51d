/*
 * Builds the request for the deposit page data, reading the reply as DepositFragmentBean. The
 * argument passed to setParams only decides whether a session id is sent, and the id itself comes
 * from LoginDataWarpper. This lets the same request serve both signed-in and anonymous views.
 */
package com.solnotor.support.http.repository.deposit;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.mvp.model.deposit.DepositFragmentBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .DepositFragmentRepository
 * @Description 存管页面
 * 参数
 * sessionId
 */

public class DepositFragmentRepository extends BaseVolleyHttpRepository {
    private String sessionId;

    public DepositFragmentRepository(Context context) {
        super(context);
    }

    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/rateCard/toUseRateCards";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike. For example, setParams("") or never calling
        // setParams yields an empty map, while setParams("x") adds sessionId with the stored value
        // rather than "x".
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", LoginDataWarpper.getSessionId(context));
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return DepositFragmentBean.class;
    }
}
