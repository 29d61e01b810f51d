package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.NoticeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The notices, newest first; param: the session id.
 * A param left null (no session when logged out) is not sent.
 */
public class NoticeListRepository extends BaseVolleyHttpRepository {

    private String sessionId;

    public NoticeListRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/notice/getNoticeList";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return NoticeBean.class;
    }
}
