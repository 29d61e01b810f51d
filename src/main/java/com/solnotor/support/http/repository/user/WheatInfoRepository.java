/*
 * Describes one HTTP request to the getMaiziInfos endpoint: its URL, a parameter map holding the
 * session id, and the class the reply is parsed into. setSessionId has to be called before
 * getParams, because the map reads the field that setter fills.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.WheatInfoBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 获取麦子信息
 */
public class WheatInfoRepository extends BaseVolleyHttpRepository {


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/getMaiziInfos";
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call, so changing sessionId afterwards affects only later
        // calls.
        Map<String,String> params=new HashMap<>();
        params.put("sessionId",sessionId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return WheatInfoBean.class;
    }

    private String sessionId;

    /**
     * Only the first argument is kept and extra ones are ignored; calling with no arguments throws
     * ArrayIndexOutOfBoundsException. Returning this lets the call be chained.
     */
    public HttpRepository setSessionId(String... params) {
        sessionId=params[0];
        return this;
    }

    public WheatInfoRepository(Context context) {
        super(context);
    }
}
