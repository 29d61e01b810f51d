/*
 * Asks the server whether a bank card is bound for a product. setValues takes a token and a
 * product number, getParams always sends productno and adds the session id only for a non-empty
 * token, and IsBindBankCardBean is the reply type.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class IsBindCardRepository extends BaseVolleyHttpRepository {

    private String token;
    private String productNo;

    public IsBindCardRepository(Context context) {
        super(context);
    }

    /**
     * The order is token, then product number. Fewer than two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setValues(String... values) {
        this.token = values[0];
        this.productNo = values[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/system/isBindCard";
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // the session is only sent when the first value was given
        if (!TextUtils.isEmpty(token)) {
            params.put("sessionId", LoginDataWarpper.getSessionId(context));
        }
        params.put("productno", productNo);

        return params;
    }

    @Override
    public Class getResponseClass() {
        return IsBindBankCardBean.class;
    }
}
