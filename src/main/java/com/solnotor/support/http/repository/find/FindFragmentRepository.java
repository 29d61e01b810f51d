/*
 * Describes the find page request through overrides of BaseVolleyHttpRepository: a fixed endpoint,
 * an empty parameter map and FindFragmentBean as the reply type.
 */
package com.solnotor.support.http.repository.find;

import android.content.Context;

import com.solnotor.mvp.model.find.FindFragmentBean;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

public class FindFragmentRepository extends BaseVolleyHttpRepository {

    public FindFragmentRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/adSecurity/getFindPage";
    }

    @Override
    public Map<String, String> getParams() {
        // Each call returns a new empty map, so the request carries no form fields.
        Map<String, String> params = new HashMap<>();

        return params;
    }

    @Override
    public Class getResponseClass() {
        return FindFragmentBean.class;
    }

}
