/*
 * Requests the extra-rate info for the logged-in user. The only request parameter is the session
 * id, which getParams reads from the login data each time it builds its new map, and the reply is
 * parsed into extralRateInfoBean. The class has no fields and does not override setParams, so it
 * keeps no per-request state.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.extralRateInfoBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The extra rate that the user's rate-boost cards add, and how the app shows it.
 */
public class ExtralRateInfoRepository extends BaseVolleyHttpRepository {

    public ExtralRateInfoRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/rateCard/getExtraRateInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return extralRateInfoBean.class;
    }
}
