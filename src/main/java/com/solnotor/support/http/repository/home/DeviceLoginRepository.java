/*
 * Describes the device login call: a fixed endpoint, one machine_type parameter read from stored
 * preferences, and BaseResponseInfo as the reply type.
 */
package com.solnotor.support.http.repository.home;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceLoginRepository extends BaseVolleyHttpRepository {

    private String value;

    public DeviceLoginRepository(Context context) {
        super(context);
    }

    /**
     * Keeps only the first argument and returns this so calls can be chained. An empty argument
     * list throws ArrayIndexOutOfBoundsException.
     */
    public HttpRepository setValues(String... values) {
        this.value = values[0];
        return this;
    }

    @Override
    public String getUrl() {
        return "https://m.app-server.example/nnapp/system/deviceLogin";
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // If no machine_type has been stored, the empty-string default is sent, so the key is
        // always present.
        params.put("machine_type", PreferencesUtils.getString(context, "machine_type", ""));

        return params;
    }

    @Override
    public Class getResponseClass() {
        return BaseResponseInfo.class;
    }
}
