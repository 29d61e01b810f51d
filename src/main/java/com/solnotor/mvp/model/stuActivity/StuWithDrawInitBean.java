/*
 * Models a withdrawal-init response: the nested DataEntity holds a balance, an arrival time, a
 * count, a Y/N pay-password flag and an order id.
 */
package com.solnotor.mvp.model.stuActivity;

import com.solnotor.mvp.model.BaseResponseInfo;

public class StuWithDrawInitBean extends BaseResponseInfo{

    /**
     * data : {"arriveDate":1539071449000,"balance":0,"hasPayPassword":"N","lastestArriveTime":24,"orderid":"","times":0}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * arriveDate : 1539071449000
         * balance : 0
         * hasPayPassword : N
         * lastestArriveTime : 24
         * orderid :
         * times : 0
         */

        private long arriveDate;
        /**
         * An int, so it holds no fractional part, unlike the two-decimal money strings used by the
         * other beans here.
         */
        private int balance;
        /**
         * Y/N text, "N" in the sample; test it with "Y".equals(...) so that null counts as no.
         */
        private String hasPayPassword;
        /**
         * An int, 24 in the sample, kept separate from arriveDate; nothing here links the two.
         */
        private int lastestArriveTime;
        private String orderid;
        private int times;

        /**
         * A long because values like the sample 1539071449000 exceed the int maximum of
         * 2147483647; it reads 0 when never set.
         */
        public long getArriveDate() {
            return arriveDate;
        }

        public int getBalance() {
            return balance;
        }

        public String getHasPayPassword() {
            return hasPayPassword;
        }

        public int getLastestArriveTime() {
            return lastestArriveTime;
        }

        public String getOrderid() {
            return orderid;
        }

        public int getTimes() {
            return times;
        }

        public void setArriveDate(long arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setHasPayPassword(String hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }

        public void setLastestArriveTime(int lastestArriveTime) {
            this.lastestArriveTime = lastestArriveTime;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
