/*
 * Models a security-page response whose data holds a text label and an H5 URL, plus a response
 * code kept as a String.
 */
package com.solnotor.mvp.model.security;

import com.solnotor.mvp.model.BaseResponseInfo;

public class SecurityFragmentBean extends BaseResponseInfo {

    /**
     * data : {"h5Content":"点击进入账户安全","h5Url":"..."}
     * code : 200
     * msg : success
     */

    private String code;
    private DataEntity data;

    /**
     * Returns text, so the sample 200 must be checked as "200".equals(getCode()) rather than
     * compared as a number.
     */
    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * h5Content : 点击进入账户安全
         */

        private String h5Content;
        /**
         * Not in the sample comment; it stays null when the response leaves it out.
         */
        private String h5Url;

        public String getH5Content() {
            return h5Content;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Content(String h5Content) {
            this.h5Content = h5Content;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
