/*
 * Asks whether login through the partner platform is open. getParams returns a new empty map, so
 * the request carries no session id or other parameter and does not depend on a login. The reply
 * is parsed into MaiziLoginBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.MaiziLoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether login with a partner-platform account is open (data.isOpen "1").
 */
public class MaiziLoginRepository extends BaseVolleyHttpRepository {

    public MaiziLoginRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/getMaiziLogin";
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public Class getResponseClass() {
        return MaiziLoginBean.class;
    }
}
