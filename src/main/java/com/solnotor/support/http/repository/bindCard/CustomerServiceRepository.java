/*
 * Builds the request for the customer-service contact list. It sends an empty form with no
 * session, so it needs no setup call. The reply type is CustomerServiceBean.
 */
package com.solnotor.support.http.repository.bindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.CustomerServiceBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName .CustomerServiceRepository
 * @Description 绑定银行卡 客服电话
 */

public class CustomerServiceRepository extends BaseVolleyHttpRepository {
    public CustomerServiceRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://api.moneyapp.example/nnapp/system/getCustomerServicesList";
    }

    @Override
    public Map<String, String> getParams() {
        // A new empty map is returned on each call, so callers can add entries without affecting
        // later requests.
        return new HashMap<>();
    }

    @Override
    public Class getResponseClass() {
        return CustomerServiceBean.class;
    }
}
