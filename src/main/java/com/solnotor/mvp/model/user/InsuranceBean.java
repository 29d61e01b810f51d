/*
 * Wraps a response whose data holds one insurance record, with amounts, count and no as strings
 * and start and end times as long values. toString prints only the data reference, and it does not
 * expand the record's fields.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class InsuranceBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints "data=null" when no data has been set. Otherwise the text comes from
        // Object.toString, because DataEntity declares no toString, so it shows the class name and
        // hash rather than the field values.
        return "InsuranceBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing InsuranceBean.
     */
    public static class DataEntity {
        private String amount; //保额
        private String count; //报销次数
        /**
         * The two long times read 0 when never set, while the String fields read null.
         */
        private long endTime; //	保险结束日
        /**
         * Held as a string with no format check.
         */
        private String no;
        private String payAmount; //保费金额
        private long startTime; //	保险生效日

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getNo() {
            return no;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
