/*
 * Claims the red pack offered on the account tab for the logged-in user, sending only the session
 * id and parsing the reply as AccountGetUserRedPackInfo.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AccountGetUserRedPackInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Claims the red pack that the account tab offers.
 */
public class AccountGetUserRedPackRepository extends BaseVolleyHttpRepository {

    public AccountGetUserRedPackRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/newAccount/getUserRedPack";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The session comes from the login store at send time, not at construction. When it is
        // null, the key is put anyway, with a null value.
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return AccountGetUserRedPackInfo.class;
    }
}
