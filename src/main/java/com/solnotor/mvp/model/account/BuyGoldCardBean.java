/*
 * Maps a response carrying a period, made up of a day count and two time values, inside a static
 * DataEntity reached through getData(). All methods only store and return fields.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

public class BuyGoldCardBean extends BaseResponseInfo {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * effDays : 7
         * endDate : 1484208000000
         * startDate : 1484812800000
         */

        private int effDays;
        /**
         * effDays, endDate and startDate arrive separately. Nothing derives one from the others or
         * checks their order, so callers that compare them must do so on their own.
         */
        private long endDate;
        private long startDate;

        public int getEffDays() {
            return effDays;
        }

        public void setEffDays(int effDays) {
            this.effDays = effDays;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }
    }
}
