/*
 * Requests the user's own assets. getParams sends only the session id, read from the login data on
 * each call. The reply is parsed into InvestListBean, the same type InvestRepository uses, so both
 * replies are read with one model.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.InvestListBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's assets by month, quarter and year.
 */
public class OwnAssetRepository extends BaseVolleyHttpRepository {

    public OwnAssetRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/account/getOwnAsset";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return InvestListBean.class;
    }
}
