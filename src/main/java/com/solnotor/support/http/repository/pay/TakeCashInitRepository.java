/*
 * Loads the withdrawal setup data. setValues takes two positional strings, getParams sends the
 * session id and the second string as transCode, and TakeCashBean is the reply type.
 */
package com.solnotor.support.http.repository.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.TakeCashBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class TakeCashInitRepository extends BaseVolleyHttpRepository {

    private String value;
    private String transCode;

    public TakeCashInitRepository(Context context) {
        super(context);
    }

    /**
     * Expects two arguments, with transCode second. A single argument throws
     * ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setValues(String... values) {
        this.value = values[0];
        this.transCode = values[1];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/autoWithdraw/initWithdrawInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        // If setValues was not called first, transCode is null and the map holds that key with a
        // null value.
        params.put("transCode", transCode);

        return params;
    }

    @Override
    public Class getResponseClass() {
        return TakeCashBean.class;
    }
}
