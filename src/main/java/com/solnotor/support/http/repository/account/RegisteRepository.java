/*
 * Sends the sign-up form built from six positional strings and parses the answer as a LoginBean,
 * the same type a login reply uses.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 * params (in setParams order): mobileNumber, inputCheckCode (SMS code), password (sent as md5),
 * deviceType, inviteCode, sessionId (the one message/sendCheckCode answered with)
 */
public class RegisteRepository extends BaseVolleyHttpRepository {
    private String mobileNumber;
    private String inputCheckCode;
    private String password;
    private String deviceType;
    private String inviteCode;
    private String sessionId;

    public RegisteRepository(Context context) {
        super(context);
    }

    /**
     * Needs at least six elements, in the order documented above; fewer throws
     * ArrayIndexOutOfBoundsException, and extra ones are ignored. Values are stored as given, null
     * included.
     */
    public HttpRepository setParams(String... params) {
        mobileNumber = params[0];
        inputCheckCode = params[1];
        password = params[2];
        deviceType = params[3];
        inviteCode = params[4];
        sessionId = params[5];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/user/register";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobileNumber", mobileNumber);
        params.put("inputCheckCode", inputCheckCode);
        // Only the password is transformed: it is hashed at send time from the stored plain text.
        // Every other field goes out exactly as it was set.
        params.put("password", MD5Util.md5(password));
        params.put("deviceType", deviceType);
        params.put("inviteCode", inviteCode);
        // This is the session id passed to setParams, not the login session's, unlike most other
        // repositories here.
        params.put("sessionId", sessionId);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return LoginBean.class;
    }
}
