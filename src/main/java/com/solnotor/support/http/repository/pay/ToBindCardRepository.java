/*
 * Fetches the banks and identity data needed for card binding, sending only the login session id
 * and parsing the reply as ToBindCardBean.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.ToBindCardBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The banks a card can be bound for and the user's identity, for the one-screen binding.
 */
public class ToBindCardRepository extends BaseVolleyHttpRepository {

    public ToBindCardRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/paySystem/toBindCard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id is read at send time, not when the repository is built. A null id, as with no
        // login, is still put under its key, unlike GoldActivityRepository, which leaves it out.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return ToBindCardBean.class;
    }
}
