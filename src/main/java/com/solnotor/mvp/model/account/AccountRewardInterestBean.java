/*
 * Maps a reward interest response: a total held as text, plus a list of reward entries. Each entry
 * has a description, an amount, and a start and end time value. Both nested classes are static, so
 * each level can be built on its own, and all methods only store or return fields.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountRewardInterestBean extends BaseResponseInfo {
    /**
     * data : {"totalRewardInterest":"163.65","rewardList":[{"rewardDesc":"定期表现奖励","startDate":1482984000000,"amount":"163.65元","endDate":1483018535631}]}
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
         * totalRewardInterest : 163.65
         * rewardList : [{"rewardDesc":"定期表现奖励","startDate":1482984000000,"amount":"163.65元","endDate":1483018535631}]
         */

        private String totalRewardInterest;
        /**
         * Nothing here sums the entries into totalRewardInterest; the total arrives with the
         * payload. In the sample the single entry carries the same 163.65 figure as the total.
         */
        private List<RewardListEntity> rewardList;

        public String getTotalRewardInterest() {
            return totalRewardInterest;
        }

        public void setTotalRewardInterest(String totalRewardInterest) {
            this.totalRewardInterest = totalRewardInterest;
        }

        public List<RewardListEntity> getRewardList() {
            return rewardList;
        }

        public void setRewardList(List<RewardListEntity> rewardList) {
            this.rewardList = rewardList;
        }

        public static class RewardListEntity {
            /**
             * rewardDesc : 定期表现奖励
             * startDate : 1482984000000
             * amount : 163.65元
             * endDate : 1483018535631
             */

            private String rewardDesc;
            /**
             * startDate and endDate are separate longs, and nothing checks that the start comes
             * before the end.
             */
            private long startDate;
            /**
             * Held as a double while totalRewardInterest above is a String, so callers read and
             * format the two differently.
             */
            private double amount;
            private long endDate;

            public String getRewardDesc() {
                return rewardDesc;
            }

            public void setRewardDesc(String rewardDesc) {
                this.rewardDesc = rewardDesc;
            }

            public long getStartDate() {
                return startDate;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }
        }
    }
}
