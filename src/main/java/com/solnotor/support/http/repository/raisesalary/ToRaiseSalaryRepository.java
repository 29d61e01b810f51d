/*
 * Loads the salary day set for the raise-salary plan and the changes left, posting only the login
 * session id and parsing the answer as SalaryDayInfoBean.
 */
package com.solnotor.support.http.repository.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.raisesalary.SalaryDayInfoBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The salary day set for the raise-salary plan and its remaining changes.
 */
public class ToRaiseSalaryRepository extends BaseVolleyHttpRepository {

    public ToRaiseSalaryRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/user/getSalaryDayInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The session is read at send time, so the request carries whichever login is current
        // then. A null id from a missing login is put as is.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));
        return params;
    }

    @Override
    public Class getResponseClass() {
        return SalaryDayInfoBean.class;
    }
}
