/*
 * Asks the server for the fee on a withdrawal of a given amount and type, sending the login
 * session with them and parsing the reply as TakeCashFeeBean.
 */
package com.solnotor.support.http.repository.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The fee of a withdrawal. Params: session id, amount, type (the withdrawal's transCode).
 */
public class TakeCashFeeRepository extends BaseVolleyHttpRepository {

    private String money;
    private String type;

    public TakeCashFeeRepository(Context context) {
        super(context);
    }

    @Override
    public HttpRepository setParams(String... params) {
        // params[0] is skipped because getParams reads the session id again. At least three
        // elements are needed: for example, (sid, "100", code) stores money "100" and type code.
        money = params[1];
        type = params[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/autoWithdraw/getWithdrawFee";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // All three keys are always put, with null values included.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        params.put("money", money);
        params.put("type", type);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return TakeCashFeeBean.class;
    }
}
