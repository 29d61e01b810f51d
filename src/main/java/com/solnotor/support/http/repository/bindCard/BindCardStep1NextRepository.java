/*
 * Builds the identity check that sends a real name and an ID number together with the stored
 * session id. setParams must supply three positional values before getParams reads them. The reply
 * type is BindCardStep1Bean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.user.BindCardStep1Bean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class BindCardStep1NextRepository extends BaseVolleyHttpRepository {
    private String extra;
    private String realName;
    private String idNo;
    public BindCardStep1NextRepository(Context context) {
        super(context);
    }

    /**
     * Index 0 goes to extra, index 1 to realName and index 2 to idNo. At least three arguments are
     * needed.
     */
    public HttpRepository setParams(String... params) {
        extra = params[0];
        realName = params[1];
        idNo = params[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/system/authenIdentity";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The session id comes from LoginDataWarpper, not from any setParams argument.
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("realName",realName);
        map.put("idNo",idNo);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return BindCardStep1Bean.class;
    }
}
