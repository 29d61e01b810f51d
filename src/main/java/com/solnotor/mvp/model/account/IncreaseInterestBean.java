/*
 * Carries a response payload with one record of three rates, a day count, an end date and a
 * principal amount. The classes only hold values through setters and getters; no rate is combined
 * with another or applied to the principal here.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

public class IncreaseInterestBean extends BaseResponseInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * cardRate, extralRate and initRate are independent doubles; code needing a combined rate must
     * compute it itself, and any unset field reads as 0.0.
     */
    public static class DataEntity {

        private double cardRate;
        private int effDays;
        private long endDate;
        private double extralRate;
        private double initRate;
        private double principal;

        public void setCardRate(double cardRate) {
            this.cardRate = cardRate;
        }

        public void setEffDays(int effDays) {
            this.effDays = effDays;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setExtralRate(double extralRate) {
            this.extralRate = extralRate;
        }

        public void setInitRate(double initRate) {
            this.initRate = initRate;
        }

        public void setPrincipal(double principal) {
            this.principal = principal;
        }

        public double getCardRate() {
            return cardRate;
        }

        public int getEffDays() {
            return effDays;
        }

        public long getEndDate() {
            return endDate;
        }

        public double getExtralRate() {
            return extralRate;
        }

        public double getInitRate() {
            return initRate;
        }

        public double getPrincipal() {
            return principal;
        }
    }
}
