/*
 * Fetches the start-up advertisements with an empty form, so the request is the same for every
 * user and any login state.
 */
package com.solnotor.support.http.repository.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AdvertiseMentInfo;
import com.solnotor.support.http.repository.BaseVolleyHttpRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the start-up advertisements; it sends no params of its own.
 */
public class AdvertiseMentRepository extends BaseVolleyHttpRepository {

    public AdvertiseMentRepository(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "https://m.wealth.example/nnapp/system/getAdvertisement";
    }

    @Override
    public Map<String, String> getParams() {
        // A new empty map is built on each call, so no entries carry over from one request to the
        // next.
        return new HashMap<>();
    }

    @Override
    public Class getResponseClass() {
        return AdvertiseMentInfo.class;
    }
}
