package com.solnotor.support.http.repository;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.HashMap;
import java.util.Map;

public class ValidVersionRepository extends BaseVolleyHttpRepository {

    public ValidVersionRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.finance-app.example/nnapp/system/validVersion";
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public HttpRepository setParams(String... params) {
        return this;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
