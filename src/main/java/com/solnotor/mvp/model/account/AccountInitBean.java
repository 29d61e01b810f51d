/*
 * Carries one user's account summary: status flags, balances, earnings, a link text and rates, all
 * held as strings. The outer bean holds a single static DataEntity that callers reach through
 * getData(). Every accessor only stores or returns a field. The outer toString is the only added
 * behaviour.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

public class AccountInitBean extends BaseResponseInfo {



    private DataEntity data;



    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Concatenates data into the text. DataEntity declares no toString, so this shows Object's
     * default class-name-and-hash form rather than the field values, and shows null when data is
     * unset.
     */
    @Override
    public String toString() {
        return "AccountInitBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, unlike the nested types in several sibling beans, so it can be built on its own with
     * new AccountInitBean.DataEntity().
     */
    public static class DataEntity {
        /**
         * isAuthenStudent : Y
         * tag : 学生
         * pointAmount : 8510.85
         * amountBalance : 2704.26
         */

        private String isAuthenStudent;
        private String realName;
        private String tag;
        /**
         * This and the amounts and rates below are strings. The exact decimal text from the
         * payload, such as 8510.85 in the sample, is kept unchanged, and any arithmetic needs a
         * parse by the caller.
         */
        private String pointAmount;
        private String amountBalance;
        private String totalInvestAmount;
        private String totalInterest;
        private String yesterdayInterest;
        /**
         * A flag kept as text, like isAuthenStudent, whose sample value is Y. Nothing here maps it
         * to a boolean, so callers compare the string themselves.
         */
        private String isBindCard;
        private String h5Url;
        private String currentRate;
        private String additionalRate;


        /**
         * Only this getter and its setter touch additionalRate. This class never combines it with
         * currentRate, so any total rate is worked out by callers.
         */
        public String getAdditionalRate() {
            return additionalRate;
        }

        public void setAdditionalRate(String additionalRate) {
            this.additionalRate = additionalRate;
        }



        public String getCurrentRate() {
            return currentRate;
        }

        public void setCurrentRate(String currentRate) {
            this.currentRate = currentRate;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getIsAuthenStudent() {
            return isAuthenStudent;
        }

        public void setIsAuthenStudent(String isAuthenStudent) {
            this.isAuthenStudent = isAuthenStudent;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public String getAmountBalance() {
            return amountBalance;
        }

        public void setAmountBalance(String amountBalance) {
            this.amountBalance = amountBalance;
        }

        public String getTotalInvestAmount() {
            return totalInvestAmount;
        }

        public void setTotalInvestAmount(String totalInvestAmount) {
            this.totalInvestAmount = totalInvestAmount;
        }

        public String getTotalInterest() {
            return totalInterest;
        }

        public void setTotalInterest(String totalInterest) {
            this.totalInterest = totalInterest;
        }

        public String getYesterdayInterest() {
            return yesterdayInterest;
        }

        public void setYesterdayInterest(String yesterdayInterest) {
            this.yesterdayInterest = yesterdayInterest;
        }

        public String getIsBindCard() {
            return isBindCard;
        }

        public void setIsBindCard(String isBindCard) {
            this.isBindCard = isBindCard;
        }
    }
}
