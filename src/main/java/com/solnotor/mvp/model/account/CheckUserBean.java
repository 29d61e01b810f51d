package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Whether the login still holds: response code "8888" means the user was logged out elsewhere.
 */
public class CheckUserBean extends BaseResponseInfo {

    private String responseCode;

    public String getResponseCode() {
        return responseCode;
    }
}
