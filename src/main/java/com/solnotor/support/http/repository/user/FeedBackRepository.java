package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's feedback: params are the session id (the login session's is read when the
 * request is sent), the title (the text) and the content (a
 * score, or "0").
 */
public class FeedBackRepository extends BaseVolleyHttpRepository {

    private String title;
    private String content;

    public FeedBackRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        title = params[1];
        content = params[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/feedBack";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("title", title);
        params.put("content", content);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
