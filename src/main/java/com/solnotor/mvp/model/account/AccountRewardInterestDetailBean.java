/*
 * Maps a list of reward interest postings, each a time value and an amount string, under a single
 * static DataEntity. Accessors only store and return fields, so ordering and totals are left to
 * callers. The sample lists the larger interestDate first, and the list keeps whatever order it is
 * given.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountRewardInterestDetailBean extends BaseResponseInfo {
    /**
     * data : {"rewardInterestList":[{"interestDate":1482908706860,"interestAmount":"10.72"},{"interestDate":1480337308393,"interestAmount":"541.45"}]}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<RewardInterestListEntity> rewardInterestList;

        /**
         * Returns the live list reference. It may be null when the payload has no such key.
         */
        public List<RewardInterestListEntity> getRewardInterestList() {
            return rewardInterestList;
        }

        public void setRewardInterestList(List<RewardInterestListEntity> rewardInterestList) {
            this.rewardInterestList = rewardInterestList;
        }

        public static class RewardInterestListEntity {
            /**
             * interestDate : 1482908706860
             * interestAmount : 10.72
             */

            private long interestDate;
            /**
             * Amount kept as text, such as 10.72 in the sample. Nothing here parses it.
             */
            private String interestAmount;

            public long getInterestDate() {
                return interestDate;
            }

            public void setInterestDate(long interestDate) {
                this.interestDate = interestDate;
            }

            public String getInterestAmount() {
                return interestAmount;
            }

            public void setInterestAmount(String interestAmount) {
                this.interestAmount = interestAmount;
            }
        }
    }
}
