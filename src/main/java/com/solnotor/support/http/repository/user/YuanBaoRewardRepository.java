/*
 * Describes the request that raises points on login: its URL, a parameter map with a session id
 * and a point approach id, and YuanBaoBean as the response type. setParams must run before
 * getParams, or pointApproachId is still null when the map is built.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.YuanBaoBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class YuanBaoRewardRepository extends BaseVolleyHttpRepository {
    public YuanBaoRewardRepository(Context context) {
        super(context);
    }

    private String sessionId;
    private String pointApproachId;

    /**
     * Arguments are positional: params[0] is the session id and params[1] the approach id. Passing
     * fewer than two throws ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        sessionId=params[0];
        pointApproachId=params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/point/increasePointByLogin";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params=new HashMap<>();
        // The session id sent comes from LoginDataWarpper with the stored context and is read each
        // time the map is built.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("pointApproachId",pointApproachId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return YuanBaoBean.class;
    }
}
