package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the user one more turn of the wheel for a share; the one param is the session id, the
 * login session's read when the request is sent.
 */
public class StuActivityAddRouletteCountRepository extends BaseVolleyHttpRepository {


    public StuActivityAddRouletteCountRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/stuActivity/addRouletteCount";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
