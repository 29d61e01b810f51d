/*
 * Builds the security-check request that submits a session id, mobile number, certificate number
 * and check code for a given interface type. setParams fills five fields by position, and
 * getParams copies them into the form map. The reply is read as SessionResponseBean.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.SessionResponseBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码验证
 * params:
 * sessionId
 * mobileNumber:获取验证码的手机号
 * certificateNumber:用户身份证号
 * inputCheckCode:验证码
 * interfaceType:交易接口类型
 */

public class SecurityCheckRepository extends BaseVolleyHttpRepository {
    private String sessionId;
    private String mobileNumber;
    private String certificateNumber;
    private String interfaceType;
    private String inputCheckCode;

    public SecurityCheckRepository(Context context) {
        super(context);
    }

    /**
     * The argument order is session id, mobile number, certificate number, check code, then
     * interface type. Here the check code comes fourth, which differs from the order in which the
     * fields are declared. All five arguments are required, or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public HttpRepository setParams(String... params) {
        sessionId = params[0];
        mobileNumber = params[1];
        certificateNumber = params[2];
        inputCheckCode = params[3];
        interfaceType = params[4];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/user/securityCheck";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("mobileNumber", mobileNumber);
        map.put("certificateNumber", certificateNumber);
        map.put("inputCheckCode", inputCheckCode);
        // Concatenating with "" turns a null interfaceType into the text "null" rather than a null
        // map value. Every other entry can still be null.
        map.put("interfaceType", interfaceType + "");

        return map;
    }

    @Override
    public Class getResponseClass() {
        return SessionResponseBean.class;
    }
}
