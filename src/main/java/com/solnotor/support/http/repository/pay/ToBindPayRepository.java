/*
 * Fetches the banks and identity data for the bind-and-pay screen, posting only the login session
 * id and parsing the answer as ToBindPayBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.ToBindPayBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The banks and the user's identity, for binding a card and paying at once.
 */
public class ToBindPayRepository extends BaseVolleyHttpRepository {

    public ToBindPayRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/paySystem/toBindPay";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Looked up on every call, so a request sent after a new login carries the newer id. When
        // there is no login, the key is still put with a null value.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return ToBindPayBean.class;
    }
}
