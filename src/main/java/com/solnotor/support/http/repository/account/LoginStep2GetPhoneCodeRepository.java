/*
 * Builds the request that asks the server to send a check code to a mobile number during the
 * second login step. setParams must run before getParams, because getParams copies the fields that
 * setParams fills into the form map. getResponseClass names LoginCodeBean as the reply type, and
 * setParams returns this so a call can be chained.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录第二步获取信息
 * params：
 * "mobileNumber",
 * "approach",
 * "deviceType":"2",
 * "deviceInfo",
 * "imgcode",
 * "sign_key"
 */

public class LoginStep2GetPhoneCodeRepository extends BaseVolleyHttpRepository {
    private String mobileNumber;
    private String approach;
    private String imgCode;
    private String signKey;

    public LoginStep2GetPhoneCodeRepository(Context context) {
        super(context);
    }

    /**
     * Values are taken by position: mobile number, approach, image code, then sign key. With only
     * three arguments, the first three fields are set and then ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public HttpRepository setParams(String... params) {
        mobileNumber = params[0];
        approach = params[1];
        imgCode = params[2];
        signKey = params[3];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/message/sendCheckCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("mobileNumber", mobileNumber);
        map.put("approach", approach);
        // deviceType is always the literal "2". deviceInfo is read again on every call through the
        // inherited context.
        map.put("deviceType", "2");
        map.put("deviceInfo", PhoneUtils.getDeviceInfo(context));
        // The keys imgcode and sign_key are written exactly as the server names them, so renaming
        // the fields leaves the request unchanged.
        map.put("imgcode", imgCode);
        map.put("sign_key", signKey);

        return map;
    }

    @Override
    public Class getResponseClass() {
        return LoginCodeBean.class;
    }
}
