/*
 * Requests one notice's detail by its id. setParams stores params[0] as the message id, and
 * getParams adds it only when it is not null, so an unset id yields an empty parameter map. No
 * session id is sent, and the reply is parsed into NoticeDetailBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.NoticeDetailBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * One notice's HTML content; param: the notice id.
 * A param left null (no session when logged out) is not sent.
 */
public class NoticeDetailRepository extends BaseVolleyHttpRepository {

    private String messageId;

    public NoticeDetailRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        messageId = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/notice/getNoticeDetail";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The null check keeps a missing id out of the map, rather than putting the key in with a
        // null value.
        if (messageId != null) {
            params.put("messageId", messageId);
        }
        return params;
    }

    @Override
    public Class getResponseClass() {
        return NoticeDetailBean.class;
    }
}
