/*
 * Holds one product's investment details: DataEntity carries descriptive and rate values as
 * Strings, start and end times as longs, and a list of UserBoughtInfoEntity purchase records. The
 * beans only store and return values, with no validation, conversion or copying, so formatting and
 * parsing each String is left to callers.
 */
package com.solnotor.mvp.model.deposit;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class DepositInvestBean extends BaseResponseInfo {

    /**
     * Null until setData runs; getData returns it exactly as stored.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String avaliableDebt;
        private String investRequirement;
        private String expectInterestOf1W;
        private String productName;
        private String rate;
        private String extralRate;
        /**
         * endDate and startDate are primitive longs, so both read 0 when unset; nothing here
         * checks that startDate comes before endDate or fixes their unit.
         */
        private long endDate;
        private long startDate;
        private String repayment;
        /**
         * interestDate and lockDate are Strings, while startDate and endDate are longs, so the two
         * kinds of date need different handling by callers.
         */
        private String interestDate;
        private String effDays;
        private String lockDate;
        private String productDetailUrl;
        private String periodsDesc;
        /**
         * Kept by reference and may be null if never set; entry order is whatever the setter
         * received.
         */
        private List<UserBoughtInfoEntity> userBoughtInfo;

        public String getAvaliableDebt() {
            return avaliableDebt;
        }

        public String getEffDays() {
            return effDays;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getExpectInterestOf1W() {
            return expectInterestOf1W;
        }

        public String getExtralRate() {
            return extralRate;
        }

        public String getInterestDate() {
            return interestDate;
        }

        public String getInvestRequirement() {
            return investRequirement;
        }

        public String getLockDate() {
            return lockDate;
        }

        public String getPeriodsDesc() {
            return periodsDesc;
        }

        public String getProductDetailUrl() {
            return productDetailUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getRate() {
            return rate;
        }

        public String getRepayment() {
            return repayment;
        }

        public long getStartDate() {
            return startDate;
        }

        /**
         * Returns the stored list, not a copy, so edits through it change this bean.
         */
        public List<UserBoughtInfoEntity> getUserBoughtInfo() {
            return userBoughtInfo;
        }

        public void setAvaliableDebt(String avaliableDebt) {
            this.avaliableDebt = avaliableDebt;
        }

        public void setEffDays(String effDays) {
            this.effDays = effDays;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setExpectInterestOf1W(String expectInterestOf1W) {
            this.expectInterestOf1W = expectInterestOf1W;
        }

        public void setExtralRate(String extralRate) {
            this.extralRate = extralRate;
        }

        public void setInterestDate(String interestDate) {
            this.interestDate = interestDate;
        }

        public void setInvestRequirement(String investRequirement) {
            this.investRequirement = investRequirement;
        }

        public void setLockDate(String lockDate) {
            this.lockDate = lockDate;
        }

        public void setPeriodsDesc(String periodsDesc) {
            this.periodsDesc = periodsDesc;
        }

        public void setProductDetailUrl(String productDetailUrl) {
            this.productDetailUrl = productDetailUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRepayment(String repayment) {
            this.repayment = repayment;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setUserBoughtInfo(List<UserBoughtInfoEntity> userBoughtInfo) {
            this.userBoughtInfo = userBoughtInfo;
        }

        /**
         * Not Serializable, unlike the product classes in DepositFragmentBean, so these records
         * cannot be written through Java serialization; a list of them only serializes if this
         * class changes.
         */
        public static class UserBoughtInfoEntity {
            private String realName;
            /**
             * An int, so it cannot hold a fractional amount or exceed Integer.MAX_VALUE, and it
             * reads 0 when never set.
             */
            private int financeAmount;
            private long financeDate;

            public int getFinanceAmount() {
                return financeAmount;
            }

            /**
             * Returns the raw long; 0 means either unset or a real zero, since nothing marks the
             * difference.
             */
            public long getFinanceDate() {
                return financeDate;
            }

            public String getRealName() {
                return realName;
            }

            public void setFinanceAmount(int financeAmount) {
                this.financeAmount = financeAmount;
            }

            public void setFinanceDate(long financeDate) {
                this.financeDate = financeDate;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
