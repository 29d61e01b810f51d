/*
 * Fetches the app configuration behind the home tab's new-user texts. Nothing is posted, and the
 * reply is parsed as AppConfigBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AppConfigBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings for the home tab (the new-user texts); no params.
 */
public class AppConfigRepository extends BaseVolleyHttpRepository {

    public AppConfigRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/system/getAppConfig";
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, and nothing is added, so the request body carries no
        // fields.
        Map<String, String> params = new HashMap<>();
        return params;
    }

    @Override
    public Class getResponseClass() {
        return AppConfigBean.class;
    }
}
