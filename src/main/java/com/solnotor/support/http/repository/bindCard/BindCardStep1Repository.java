/*
 * Builds the request that loads the user's detail info for the first card-binding step. The only
 * value sent is the session id from LoginDataWarpper, read when getParams runs. The reply type is
 * BindCardStep1Bean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.user.BindCardStep1Bean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 绑定银行卡第一步
 */

public class BindCardStep1Repository extends BaseVolleyHttpRepository {
    private String extra;

    public BindCardStep1Repository(Context context) {
        super(context);
    }

    /**
     * Requires at least one argument and stores the first one in extra.
     */
    public HttpRepository setParams(String... params) {
        extra = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/userInfo/initUserDetailInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return BindCardStep1Bean.class;
    }
}
