/*
 * Wraps a response that has its own responseCode string, with data holding isOpen and loginUrl
 * strings. Both values are plain text, and nothing here checks them.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class MaiziLoginBean extends BaseResponseInfo {

    /**
     * Declared in this class, so getResponseCode reads this field and not any state kept in
     * BaseResponseInfo.
     */
    private String responseCode;
    private DataEntity data;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a MaiziLoginBean, and both fields start as null.
     */
    public static class DataEntity {
        private String isOpen;
        private String loginUrl;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getLoginUrl() {
            return loginUrl;
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }
    }
}
