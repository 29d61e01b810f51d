/*
 * Wraps a response whose data, typed DateEntity, holds an app name, app version, title, content
 * and a str1 string, each stored and returned unchanged. No version comparison happens here, so
 * callers compare appVersion themselves.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class ValidVersionBean extends BaseResponseInfo {

    private DateEntity data;

    public DateEntity getData() {
        return data;
    }

    public void setData(DateEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, so an instance requires an enclosing ValidVersionBean.
     */
    public class DateEntity {
        private String appName;
        private String appVersion;
        private String content;
        /**
         * Held like the other fields, with no check.
         */
        private String str1;
        private String title;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStr1() {
            return str1;
        }

        public void setStr1(String str1) {
            this.str1 = str1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
