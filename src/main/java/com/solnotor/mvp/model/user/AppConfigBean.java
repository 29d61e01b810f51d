/*
 * Wraps a response whose data holds two strings, tiroCopywriter and tiroRateDay, both stored and
 * returned as given.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class AppConfigBean  extends  BaseResponseInfo{

    private AppConfigDateEntity data;

    public AppConfigDateEntity getData() {
        return data;
    }

    public void setData(AppConfigDateEntity data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner-class entities, so it can be created with new
     * AppConfigDateEntity() without an AppConfigBean instance.
     */
    public static class AppConfigDateEntity {
        private String tiroCopywriter;
        private String tiroRateDay;

        public String getTiroCopywriter() {
            return tiroCopywriter;
        }

        public String getTiroRateDay() {
            return tiroRateDay;
        }

        public void setTiroCopywriter(String tiroCopywriter) {
            this.tiroCopywriter = tiroCopywriter;
        }

        public void setTiroRateDay(String tiroRateDay) {
            this.tiroRateDay = tiroRateDay;
        }
    }
}
