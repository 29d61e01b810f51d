/*
 * Fetches the session user's account balance and its records with a single session-id field,
 * parsed as AccountBalanceBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountBalanceBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The account balance and its records, for the session's user.
 */
public class AccountBalanceRepository extends BaseVolleyHttpRepository {

    public AccountBalanceRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/newAccount/getAccountBalance";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id is fetched each time the parameters are built, never cached in this class. A
        // logged-out state yields a null value under the key rather than no key.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return AccountBalanceBean.class;
    }
}
