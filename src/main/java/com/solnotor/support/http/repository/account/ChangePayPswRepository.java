/*
 * Describes a request that changes the pay password. The map carries the session ID from stored
 * login data and the old and new pay passwords, each passed through MD5Util.md5, and UserDataBean
 * is the response class. setParams must run first with three arguments.
 */
package com.solnotor.support.http.repository.account;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPswRepository extends BaseVolleyHttpRepository {

    private String firstParam;

    private String oldPassword;

    private String newPassword;

    public ChangePayPswRepository(Context context) {
        super(context);
    }

    /**
     * Old pay password at index 1, new one at index 2. Fewer than three arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setParams(String... params) {
        firstParam = params[0];
        oldPassword = params[1];
        newPassword = params[2];

        return this;

    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/user/changePayPassword";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        // Both values are converted with MD5Util.md5 at build time, so setParams keeps them
        // unconverted in fields until then.
        params.put("oldPassword", MD5Util.md5(oldPassword));
        params.put("newPassword", MD5Util.md5(newPassword));

        return params;
    }

    @Override
    public Class getResponseClass() {
        return UserDataBean.class;
    }

}
