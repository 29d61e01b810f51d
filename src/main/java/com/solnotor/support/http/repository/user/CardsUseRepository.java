/*
 * Marks one rate-boost coupon as used for the logged-in user and parses the answer as the plain
 * base response.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses one of the user's rate-boost coupons.
 */
public class CardsUseRepository extends BaseVolleyHttpRepository {

    private String userCouponId;

    public CardsUseRepository(Context context) {
        super(context);
    }

    /**
     * params[0] is the session id, read again when the request is sent; then: userCouponId.
     */
    @Override
    public HttpRepository setParams(String... params) {
        // Needs at least two elements: a single-element call throws
        // ArrayIndexOutOfBoundsException. Only the id from the last call is kept.
        userCouponId = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/coupon/useCoupon";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The session is read here at send time, while the coupon id comes from setParams.
        // setParams must run before the request is sent, or userCouponId goes out as null.
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("userCouponId", userCouponId);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
