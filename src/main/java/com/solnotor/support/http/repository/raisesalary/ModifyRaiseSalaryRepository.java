/*
 * Describes one HTTP request for the Volley-based repository base: a fixed endpoint, a form of two
 * string fields and the class the reply is parsed into. setParams stores the values and getParams
 * turns whatever was last stored into the form, so setParams has to run first.
 */
package com.solnotor.support.http.repository.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class ModifyRaiseSalaryRepository extends BaseVolleyHttpRepository {
    private String sessionId, salaryDay;

    public ModifyRaiseSalaryRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/user/salaryDay";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> stringMap = new HashMap<>();
        // A new map is built on each call; a field that setParams never filled goes in as a null
        // value, which HashMap accepts.
        stringMap.put("sessionId", sessionId);
        stringMap.put("salaryDay", salaryDay);
        return stringMap;
    }

    @Override
    public HttpRepository setParams(String... params) {
        // Positional: the first argument is the session id and the second the salary day; fewer
        // than two throws ArrayIndexOutOfBoundsException and extras are ignored.
        sessionId = params[0];
        salaryDay = params[1];
        return this;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
