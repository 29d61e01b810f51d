/*
 * Requests a picture code for the given type. setParams keeps only params[0], getParams sends it
 * under "type" with no session id, and the reply is parsed into GetRandomCodeBean.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.GetRandomCodeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片验证码: the picture (Base64) and the sign_key that message/sendCheckCode sends back with the
 * code read from it.
 * params: type
 */
public class GetRandomCodeRepository extends BaseVolleyHttpRepository {
    private String type;

    public GetRandomCodeRepository(Context context) {
        super(context);
    }

    /**
     * The type is at index 0 because no session id comes first here. A call with no params throws
     * ArrayIndexOutOfBoundsException and leaves the previous type in place.
     */
    public HttpRepository setParams(String... params) {
        type = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/message/getImageCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return GetRandomCodeBean.class;
    }
}
