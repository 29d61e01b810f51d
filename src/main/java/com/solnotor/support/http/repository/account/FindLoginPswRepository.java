/*
 * Describes a request that resets the login password for a mobile number. It sends the new
 * password through MD5Util.md5 and a session ID only when one was supplied, with BaseResponseInfo
 * as the response class. The session ID comes from setParams, not from LoginDataWarpper.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class FindLoginPswRepository extends BaseVolleyHttpRepository {


    private String sessionId;

    private String mobileNumber;

    private String newPassword;

    public FindLoginPswRepository(Context context) {
        super(context);
    }

    /**
     * Three arguments are always needed. Pass null at index 0 to leave the session ID out; the
     * mobile number goes at index 1 and the new password at index 2.
     */
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        mobileNumber = params[1];
        newPassword = params[2];

        return this;

    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/user/findPassword";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // A null session ID is left out of the map entirely instead of being sent as a null-valued
        // entry.
        if (sessionId!=null){
            params.put("sessionId",sessionId);
        }

        params.put("mobileNumber", mobileNumber);
        params.put("newPassword", MD5Util.md5(newPassword));

        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }

}
