package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.NoticeBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The notices, newest first; param: the session id, the login session's read when the request
 * is sent. A null session (logged out) is not sent.
 */
public class NoticeListRepository extends BaseVolleyHttpRepository {


    public NoticeListRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/notice/getNoticeList";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String sessionId = LoginDataWarpper.getSessionId(context);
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
