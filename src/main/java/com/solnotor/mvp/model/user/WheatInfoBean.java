/*
 * Same shape as MaiziLoginBean except the data URL field is named maiziUrl instead of loginUrl. It
 * has its own responseCode string, and its data holds isOpen and maiziUrl strings.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class WheatInfoBean extends BaseResponseInfo{

    /**
     * Declared here, so getResponseCode returns this field rather than any state kept in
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
     * Static nested, so it can be built without a WheatInfoBean instance, and both fields start as
     * null.
     */
    public static class DataEntity {
        private String isOpen;
        private String maiziUrl;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getMaiziUrl() {
            return maiziUrl;
        }

        public void setMaiziUrl(String maiziUrl) {
            this.maiziUrl = maiziUrl;
        }
    }
}
