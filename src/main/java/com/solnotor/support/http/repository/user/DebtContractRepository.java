package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.DebtContractBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The parties and figures of the contract behind one debt of a flexible holding.
 */
public class DebtContractRepository extends BaseVolleyHttpRepository {

    private String bid;
    private String borrowId;
    private String type;
    private String startTime;
    private String springVersion;

    public DebtContractRepository(Context context) {
        super(context);
    }

    /**
     * params[0] is the session id, read again when the request is sent; then: bid, borrowId, type, startTime, springVersion.
     */
    @Override
    public HttpRepository setParams(String... params) {
        bid = params[1];
        borrowId = params[2];
        type = params[3];
        startTime = params[4];
        springVersion = params[5];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/contract/getDebtContract";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        map.put("bid", bid);
        map.put("borrowId", borrowId);
        map.put("type", type);
        map.put("startTime", startTime);
        map.put("springVersion", springVersion);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return DebtContractBean.class;
    }
}
