/*
 * Builds the request that removes a bound bank card, identified by its card code, for the current
 * session. setParams must run first so that userCardCode is set. The reply is read as the plain
 * BaseResponseInfo.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 解绑银行卡
 */

public class BindCardUnbindRepository extends BaseVolleyHttpRepository {
    private String extra;
    private String userCardCode;
    public BindCardUnbindRepository(Context context) {
        super(context);
    }

    /**
     * Index 0 goes to extra and index 1 is the card code. A single argument throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        extra = params[0];
        userCardCode = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/bankCardManager/removeBindCard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId",LoginDataWarpper.getSessionId(context));
        // If setParams was never called, userCardCode is null and is sent as a null map value.
        map.put("userCardCode",userCardCode);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
