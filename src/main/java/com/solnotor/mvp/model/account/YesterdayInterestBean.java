/*
 * Carries a response payload with three summary totals and a list of per-date interest records,
 * each giving demand, term, reward and ratecard figures as amounts, interests and rates. Every
 * amount and rate is a String and the only numeric field is the record's long interestDate, so
 * callers must parse before doing arithmetic. The classes only store and return values; no total
 * is computed from the list and nothing checks that the parts add up to totalInterest.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class YesterdayInterestBean extends BaseResponseInfo {

    /**
     * Null until setData is called; callers reach the totals and list through getData and must
     * check it first.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The three summary totals are separate Strings beside the list and are not derived from it,
     * so they stay as given even if the list is later changed through getInterestList.
     */
    public static class DataEntity {

        /**
         * Stored by reference, not copied, and null rather than empty when never set.
         */
        private List<InterestListEntity> interestList;
        private String totalDemandInterest;
        private String totalRewardInterest;
        private String totalTermInterest;

        public void setInterestList(List<InterestListEntity> interestList) {
            this.interestList = interestList;
        }

        public void setTotalDemandInterest(String totalDemandInterest) {
            this.totalDemandInterest = totalDemandInterest;
        }

        public void setTotalRewardInterest(String totalRewardInterest) {
            this.totalRewardInterest = totalRewardInterest;
        }

        public void setTotalTermInterest(String totalTermInterest) {
            this.totalTermInterest = totalTermInterest;
        }

        public List<InterestListEntity> getInterestList() {
            return interestList;
        }

        public String getTotalDemandInterest() {
            return totalDemandInterest;
        }

        public String getTotalRewardInterest() {
            return totalRewardInterest;
        }

        public String getTotalTermInterest() {
            return totalTermInterest;
        }

        /**
         * One interest record per list entry, with sixteen String fields and one long; no method
         * converts, combines or validates them.
         */
        public static class InterestListEntity {

            private String rewardInterest;
            /**
             * interestDate is the only non-String field; it reads back as 0 when unset, while
             * every String field reads back as null, so parsing code must handle null before
             * converting.
             */
            private long interestDate;
            private String rewardAmount;
            private String totalInterest;
            private String termInterest;
            private String ratecardInterestRate;
            private String demandInterestRate;
            // 活期收益
            private String demandInterest;
            private String rewardInterestRate;
            /**
             * odlRewardAmount and oldRewardInterest are spelled differently and their accessors
             * follow each field's own spelling, so callers pair setOdlRewardAmount with
             * getOldRewardInterest.
             */
            private String odlRewardAmount;
            private String ratecardAmount;
            private String demandAmount;
            /**
             * demandRewardInterest and demandRewardInterestRate are distinct from rewardInterest
             * and rewardInterestRate; nothing here links a rate to its interest or amount, so
             * converting between them is the caller's job.
             */
            private String demandRewardInterest;
            /**
             * The term figures have an amount and an interest but, unlike demand, reward and
             * ratecard, no rate field in this record.
             */
            private String termAmount;
            private String demandRewardInterestRate;
            // 加息券收益
            private String ratecardInterest;
            private String oldRewardInterest;

            public void setRewardInterest(String rewardInterest) {
                this.rewardInterest = rewardInterest;
            }

            public void setInterestDate(long interestDate) {
                this.interestDate = interestDate;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setTotalInterest(String totalInterest) {
                this.totalInterest = totalInterest;
            }

            public void setTermInterest(String termInterest) {
                this.termInterest = termInterest;
            }

            public void setRatecardInterestRate(String ratecardInterestRate) {
                this.ratecardInterestRate = ratecardInterestRate;
            }

            public void setDemandInterestRate(String demandInterestRate) {
                this.demandInterestRate = demandInterestRate;
            }

            public void setDemandInterest(String demandInterest) {
                this.demandInterest = demandInterest;
            }

            public void setRewardInterestRate(String rewardInterestRate) {
                this.rewardInterestRate = rewardInterestRate;
            }

            public void setOdlRewardAmount(String odlRewardAmount) {
                this.odlRewardAmount = odlRewardAmount;
            }

            public void setRatecardAmount(String ratecardAmount) {
                this.ratecardAmount = ratecardAmount;
            }

            public void setDemandAmount(String demandAmount) {
                this.demandAmount = demandAmount;
            }

            public void setDemandRewardInterest(String demandRewardInterest) {
                this.demandRewardInterest = demandRewardInterest;
            }

            public void setTermAmount(String termAmount) {
                this.termAmount = termAmount;
            }

            public void setDemandRewardInterestRate(String demandRewardInterestRate) {
                this.demandRewardInterestRate = demandRewardInterestRate;
            }

            public void setRatecardInterest(String ratecardInterest) {
                this.ratecardInterest = ratecardInterest;
            }

            public void setOldRewardInterest(String oldRewardInterest) {
                this.oldRewardInterest = oldRewardInterest;
            }

            public String getRewardInterest() {
                return rewardInterest;
            }

            public long getInterestDate() {
                return interestDate;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public String getTotalInterest() {
                return totalInterest;
            }

            public String getTermInterest() {
                return termInterest;
            }

            public String getRatecardInterestRate() {
                return ratecardInterestRate;
            }

            public String getDemandInterestRate() {
                return demandInterestRate;
            }

            public String getDemandInterest() {
                return demandInterest;
            }

            public String getRewardInterestRate() {
                return rewardInterestRate;
            }

            public String getOdlRewardAmount() {
                return odlRewardAmount;
            }

            public String getRatecardAmount() {
                return ratecardAmount;
            }

            public String getDemandAmount() {
                return demandAmount;
            }

            public String getDemandRewardInterest() {
                return demandRewardInterest;
            }

            public String getTermAmount() {
                return termAmount;
            }

            public String getDemandRewardInterestRate() {
                return demandRewardInterestRate;
            }

            public String getRatecardInterest() {
                return ratecardInterest;
            }

            public String getOldRewardInterest() {
                return oldRewardInterest;
            }
        }
    }
}
