/*
 * Fetches the summary of the older account tab, posting only the current session id and parsing
 * the answer as AccountInfoBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountInfoBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The older account tab's summary.
 */
public class AccountInfoRepository extends BaseVolleyHttpRepository {

    public AccountInfoRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/account/getAccountInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Looked up whenever the parameters are built. A missing login still puts the key, with
        // null as its value.
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return AccountInfoBean.class;
    }
}
