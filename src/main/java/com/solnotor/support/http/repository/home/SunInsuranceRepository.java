/*
 * Describes the property insurance call, which posts the session id to a fixed endpoint and names
 * InsuranceBean as the reply type.
 */
package com.solnotor.support.http.repository.home;

import android.content.Context;

import com.solnotor.mvp.model.user.InsuranceBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;

import java.util.HashMap;
import java.util.Map;

public class SunInsuranceRepository extends BaseVolleyHttpRepository {

    private String value;

    public SunInsuranceRepository(Context context) {
        super(context);
    }

    /**
     * Stores the first argument and returns this for chaining. At least one argument is required,
     * or the indexing throws.
     */
    public HttpRepository setValues(String... values) {
        this.value = values[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/newAccount/propertyInsurance";
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // Unlike HomeInitRepository, this puts the session id exactly as returned, with no
        // empty-string fallback when it is null.
        params.put("sessionId", LoginDataWarpper.getSessionId(context));

        return params;
    }

    @Override
    public Class getResponseClass() {
        return InsuranceBean.class;
    }
}
