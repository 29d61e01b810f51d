/*
 * Fetches what may be withdrawn and the cards bound for it, sending only the login session id and
 * parsing the reply as ToWithdrawBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.ToWithdrawBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The products whose matured money may be withdrawn, and the bound cards.
 */
public class ToWithDrawalsRepository extends BaseVolleyHttpRepository {

    public ToWithDrawalsRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/trade/toWithdraw";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Taken from the login store at send time rather than when the repository is built. A
        // missing session still goes in under its key, as null.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return ToWithdrawBean.class;
    }
}
