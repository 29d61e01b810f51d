package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.CardsBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's coupons: "0" those still to use, "1" the used and expired ones.
 */
public class CardsRepository extends BaseVolleyHttpRepository {

    private String isUse;

    public CardsRepository(Context context) {
        super(context);
    }

    /**
     * params[0] is the session id, read again when the request is sent; then: isUse.
     */
    @Override
    public HttpRepository setParams(String... params) {
        isUse = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/coupon/getUserCoupons";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("isUse", isUse);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return CardsBean.class;
    }
}
