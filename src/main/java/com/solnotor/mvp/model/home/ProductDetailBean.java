/*
 * Holds a product detail response: the inherited base response fields plus one data object with
 * the finance count, the maximum invest amount, a rate, the user's total income and a list of
 * purchase records. Each purchase record pairs an amount with a date stored as a long and a real
 * name. All types are plain mutable holders with getters and setters and no validation. Numbers
 * that are never set read as 0 and references read as null.
 */
package com.solnotor.mvp.model.home;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class ProductDetailBean extends BaseResponseInfo {
    /**
     * Stays null until setData is called, and getData then returns null, so callers must check it
     * before reading nested values.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ProductDetailBean instance.
     */
    public static class DataEntity {
        private int financeCount;
        private int investAmountMax;
        private double rate;
        private double userTotalIncome;
        /**
         * May be null or empty, because nothing here creates a default list.
         */
        private List<UserBoughtInfoEntity> userBoughtInfo;

        public int getFinanceCount() {
            return financeCount;
        }

        public int getInvestAmountMax() {
            return investAmountMax;
        }

        public double getRate() {
            return rate;
        }

        public List<UserBoughtInfoEntity> getUserBoughtInfo() {
            return userBoughtInfo;
        }

        public double getUserTotalIncome() {
            return userTotalIncome;
        }

        public void setFinanceCount(int financeCount) {
            this.financeCount = financeCount;
        }

        public void setInvestAmountMax(int investAmountMax) {
            this.investAmountMax = investAmountMax;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setUserBoughtInfo(List<UserBoughtInfoEntity> userBoughtInfo) {
            this.userBoughtInfo = userBoughtInfo;
        }

        public void setUserTotalIncome(double userTotalIncome) {
            this.userTotalIncome = userTotalIncome;
        }

        /**
         * Static nested, so each record can be built on its own with new
         * DataEntity.UserBoughtInfoEntity().
         */
        public static class UserBoughtInfoEntity {
            private double financeAmount;
            /**
             * Kept as a raw long and never converted to a date here, so any formatting is left to
             * the reader.
             */
            private long financeDate;
            private String realName;

            public double getFinanceAmount() {
                return financeAmount;
            }

            public long getFinanceDate() {
                return financeDate;
            }

            public String getRealName() {
                return realName;
            }

            public void setFinanceAmount(double financeAmount) {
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
