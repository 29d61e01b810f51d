/*
 * Carries a response's data entity, a mobile number and a token string, on top of whatever
 * BaseResponseInfo holds. It has only plain getters and setters, and unlike NewPayResponseBean it
 * has no @Parcel annotation and keeps its fields private.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

public class PayDynCodeBean extends BaseResponseInfo
{
    /**
     * Stays null until setData is called. Callers of getData must handle a missing entity.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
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
}
