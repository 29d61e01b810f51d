/*
 * Describes a login request by check code. It sends the user name, the entered code, a session ID,
 * a device type and device info, with LoginBean as the response class. The session ID is taken
 * from setParams rather than from LoginDataWarpper, so it can carry a session obtained before
 * login completes.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginStep2ByCodeRepository extends BaseVolleyHttpRepository {


    private String userName;
    private String inputCheckCode;
    private String sessionId;
    public LoginStep2ByCodeRepository(Context context) {
        super(context);
    }

    /**
     * Order is userName, then inputCheckCode, then sessionId. All three indices are read, so a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        userName=params[0];
        inputCheckCode=params[1];
        sessionId=params[2];
        return this;
    }


    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/login/doLoginByCheckCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("inputCheckCode", inputCheckCode);
        // Sent even when null, as a null-valued HashMap entry.
        params.put("sessionId", sessionId);
        // 2+"" concatenates the int with an empty string to give the text "2", because the map
        // holds only strings.
        params.put("deviceType",2+"");
        // Built from the context supplied to the constructor, each time the map is assembled.
        params.put("deviceInfo", PhoneUtils.getDeviceInfo(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return LoginBean.class;
    }
}
