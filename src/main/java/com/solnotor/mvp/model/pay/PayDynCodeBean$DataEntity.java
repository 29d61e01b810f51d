package com.solnotor.mvp.model.pay;

/**
 * Plain holder for mobileNo and token; accessors do no validation or copying.
 */
public class PayDynCodeBean$DataEntity {
    private String mobileNo;
    private String token;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getToken() {
        return token;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
