/*
 * Builds the request for the list of bound cards, filtered by a product code and a transaction
 * code. setParams supplies both codes by position, and the session id comes from LoginDataWarpper
 * when getParams runs. The reply type is InitBindCardListBean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .InitBindCardListRepository
 * @Description 绑卡列表信息
 * 参数 sessionId
 */

public class InitBindCardListRepository extends BaseVolleyHttpRepository {
    private String extra;
    private String productCode;
    private String transCode;
    public InitBindCardListRepository(Context context) {
        super(context);
    }

    /**
     * Position 0 is stored in extra, position 1 is the product code and position 2 is the
     * transaction code. Three arguments are needed.
     */
    public HttpRepository setParams(String... params) {
        extra = params[0];
        productCode = params[1];
        transCode = params[2];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/orderSystem/initBindCardList";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        map.put("sessionId", LoginDataWarpper.getSessionId(context));
        // Both codes are sent as given. If either one is null, its key is still present but with a
        // null value.
        map.put("productCode",productCode);
        map.put("transCode",transCode);
        return map;
    }

    @Override
    public Class getResponseClass() {
        return InitBindCardListBean.class;
    }
}
