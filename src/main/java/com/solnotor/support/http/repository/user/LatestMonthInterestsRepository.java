/*
 * Requests the latest month's interest for the logged-in user. Each getParams call builds a new
 * map that holds only the session id from the login data, so a repeated send picks up the current
 * session. The reply is parsed into LatestMonthInterestsBean, and the class keeps no fields of its
 * own.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.LatestMonthInterestsBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The interest of the latest month, day by day.
 */
public class LatestMonthInterestsRepository extends BaseVolleyHttpRepository {

    public LatestMonthInterestsRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/newAccount/getLatestMonthInterests";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return LatestMonthInterestsBean.class;
    }
}
