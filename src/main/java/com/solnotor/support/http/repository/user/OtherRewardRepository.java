/*
 * Requests the user's other rewards, with the session id as the only parameter. It is read from
 * the login data each time getParams builds its new map, and the reply is parsed into
 * RedPacketBean. With no fields and no setParams override, one instance can be sent again
 * unchanged.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.RedPacketBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's other rewards (red packets).
 */
public class OtherRewardRepository extends BaseVolleyHttpRepository {

    public OtherRewardRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/newAccount/getOtherReward";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return RedPacketBean.class;
    }
}
