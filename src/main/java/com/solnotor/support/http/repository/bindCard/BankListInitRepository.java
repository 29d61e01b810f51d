/*
 * Builds the request that loads the list of banks offered when adding a bound card. The only form
 * value is the session id, which is fetched from LoginDataWarpper when getParams runs. The reply
 * type is BankListBean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.BankListBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .BankListInitRepository
 * @Description 绑定银行卡 银行卡列表
 * 参数 sessionId
 */

public class BankListInitRepository extends BaseVolleyHttpRepository {
    private String value;
    public BankListInitRepository(Context context) {
        super(context);
    }

    public HttpRepository setParams(String... params) {
        value = params[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/paySystem/toAddBindCard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        // The session id is looked up each time the map is built, so the request carries whatever
        // LoginDataWarpper returns at send time.
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        return map;
    }

    @Override
    public Class getResponseClass() {
        return BankListBean.class;
    }
}
