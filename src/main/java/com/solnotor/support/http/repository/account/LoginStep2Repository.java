/*
 * Builds the username-and-password login request. setParams stores the two credentials, and
 * getParams sends them together with a fixed device type and the current device info. The reply
 * type is LoginBean.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录第二步获取信息
 * params：
 * "userName",
 * "password",
 * "deviceType":"2",
 * "deviceInfo"
 */

public class LoginStep2Repository extends BaseVolleyHttpRepository {
    private String userName;
    private String password;

    public LoginStep2Repository(Context context) {
        super(context);
    }

    /**
     * The user name comes first and the password second. Passing fewer than two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        userName = params[0];
        password = params[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/login/doLogin";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("userName", userName);
        map.put("password", password);
        // The device fields are built the same way as in the check-code request, with "2" and
        // PhoneUtils output, so both login calls describe the device alike.
        map.put("deviceType", "2");
        map.put("deviceInfo", PhoneUtils.getDeviceInfo(context));

        return map;
    }

    @Override
    public Class getResponseClass() {
        return LoginBean.class;
    }
}
