/*
 * Holds a response payload that splits investment holdings into two groups, each with its own list
 * of per-holding records and its own total, plus an overall total at the top. Data enters only
 * through setters and leaves through getters; no method computes, checks or copies anything. The
 * outer bean wraps one DataEntity, which points to one ExpiredEntity and one NotExpiredEntity, and
 * each of those owns a list of its own nested ListEntity type. Unset object fields read back as
 * null and unset numeric fields as zero, so callers walking the tree must check each level.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

/**
 * Adds a single data field to whatever BaseResponseInfo carries; nothing in this class reads the
 * inherited members.
 */
public class GoldAssetBean extends BaseResponseInfo {

    /**
     * Stays null until setData is called, so callers must check getData before reaching into the
     * nested groups.
     */
    private DataEntity data;


    public void setData(DataEntity data) {
        this.data = data;
    }


    public DataEntity getData() {
        return data;
    }

    /**
     * Groups the two holding sets with an overall total that is stored as its own number; nothing
     * here adds the two group totals to produce it, so the three values agree only if the data put
     * in agrees.
     */
    public static class DataEntity {

        /**
         * Either group may be null if its setter was never called, and the getters return the
         * stored object itself, so changes made through it are seen by every holder of this
         * DataEntity.
         */
        private ExpiredEntity expired;
        private NotExpiredEntity notExpired;
        private double totalAmount;

        public void setExpired(ExpiredEntity expired) {
            this.expired = expired;
        }

        public void setNotExpired(NotExpiredEntity notExpired) {
            this.notExpired = notExpired;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public ExpiredEntity getExpired() {
            return expired;
        }

        public NotExpiredEntity getNotExpired() {
            return notExpired;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        /**
         * Its ListEntity is a different type from NotExpiredEntity.ListEntity despite the shared
         * simple name, so a list of one cannot be assigned to the other and code must qualify or
         * import the one it means.
         */
        public static class ExpiredEntity {

            /**
             * setList keeps the caller's list rather than copying it, so later edits to that list
             * show through getList, and an unset list reads back as null, not empty.
             */
            private List<ListEntity> list;
            /**
             * Held apart from the list; summing investAmount or any other field over the list is
             * left to callers, and nothing keeps the result equal to this value.
             */
            private double totalAmount;

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public List<ListEntity> getList() {
                return list;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            /**
             * Per-holding record with twelve fields; unlike the not-expired record it has no
             * totalAmount, so code handling both groups cannot read that value from this type.
             */
            public static class ListEntity {

                /**
                 * No method relates effDays or remainingDays to the stored dates, so each day
                 * count is returned exactly as set.
                 */
                private int effDays;
                private double expectedTotalInterest;
                /**
                 * The three date fields are plain longs with no unit or conversion applied here;
                 * an unset one reads back as 0.
                 */
                private long interestBeginDate;
                private double investAmount;
                private long investBeginDate;
                private long investEndDate;
                /**
                 * rate and the money fields are doubles, so a value such as 0.1 is held in binary
                 * floating point and sums over many records can gather rounding error.
                 */
                private double rate;
                private int remainingDays;
                private double remainingInterest;
                private double remainingPrincipal;
                private double totalInterest;
                private int userProductId;


                public void setEffDays(int effDays) {
                    this.effDays = effDays;
                }

                public void setExpectedTotalInterest(double expectedTotalInterest) {
                    this.expectedTotalInterest = expectedTotalInterest;
                }

                public void setInterestBeginDate(long interestBeginDate) {
                    this.interestBeginDate = interestBeginDate;
                }

                public void setInvestAmount(double investAmount) {
                    this.investAmount = investAmount;
                }

                public void setInvestBeginDate(long investBeginDate) {
                    this.investBeginDate = investBeginDate;
                }

                public void setInvestEndDate(long investEndDate) {
                    this.investEndDate = investEndDate;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public void setRemainingDays(int remainingDays) {
                    this.remainingDays = remainingDays;
                }

                public void setRemainingInterest(double remainingInterest) {
                    this.remainingInterest = remainingInterest;
                }

                public void setRemainingPrincipal(double remainingPrincipal) {
                    this.remainingPrincipal = remainingPrincipal;
                }

                public void setTotalInterest(double totalInterest) {
                    this.totalInterest = totalInterest;
                }

                public void setUserProductId(int userProductId) {
                    this.userProductId = userProductId;
                }

                public int getEffDays() {
                    return effDays;
                }

                public double getExpectedTotalInterest() {
                    return expectedTotalInterest;
                }

                public long getInterestBeginDate() {
                    return interestBeginDate;
                }

                public double getInvestAmount() {
                    return investAmount;
                }

                public long getInvestBeginDate() {
                    return investBeginDate;
                }

                public long getInvestEndDate() {
                    return investEndDate;
                }

                public double getRate() {
                    return rate;
                }

                public int getRemainingDays() {
                    return remainingDays;
                }

                public double getRemainingInterest() {
                    return remainingInterest;
                }

                public double getRemainingPrincipal() {
                    return remainingPrincipal;
                }

                public double getTotalInterest() {
                    return totalInterest;
                }

                public int getUserProductId() {
                    return userProductId;
                }
            }
        }

        /**
         * Same shape as ExpiredEntity for the other group: a list of its own ListEntity type plus
         * a group total that nothing here derives from the list.
         */
        public static class NotExpiredEntity {

            /**
             * Also stored by reference and read back as null when unset.
             */
            private List<ListEntity> list;
            private double totalAmount;

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public List<ListEntity> getList() {
                return list;
            }

            public double getTotalAmount() {
                return totalAmount;
            }
            /**
             * Per-holding record carrying the same twelve fields as the expired record plus
             * totalAmount, thirteen in all.
             */
            public static class ListEntity {

                private int effDays;
                private double expectedTotalInterest;
                private long interestBeginDate;
                private double investAmount;
                private long investBeginDate;
                private long investEndDate;
                private double rate;
                private int remainingDays;
                private double remainingInterest;
                private double remainingPrincipal;
                /**
                 * Exists only in this record type; no code here relates it to the group or overall
                 * totalAmount fields.
                 */
                private double totalAmount;
                private double totalInterest;
                private int userProductId;


                public void setEffDays(int effDays) {
                    this.effDays = effDays;
                }

                public void setExpectedTotalInterest(double expectedTotalInterest) {
                    this.expectedTotalInterest = expectedTotalInterest;
                }

                public void setInterestBeginDate(long interestBeginDate) {
                    this.interestBeginDate = interestBeginDate;
                }

                public void setInvestAmount(double investAmount) {
                    this.investAmount = investAmount;
                }

                public void setInvestBeginDate(long investBeginDate) {
                    this.investBeginDate = investBeginDate;
                }

                public void setInvestEndDate(long investEndDate) {
                    this.investEndDate = investEndDate;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public void setRemainingDays(int remainingDays) {
                    this.remainingDays = remainingDays;
                }

                public void setRemainingInterest(double remainingInterest) {
                    this.remainingInterest = remainingInterest;
                }

                public void setRemainingPrincipal(double remainingPrincipal) {
                    this.remainingPrincipal = remainingPrincipal;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setTotalInterest(double totalInterest) {
                    this.totalInterest = totalInterest;
                }

                public void setUserProductId(int userProductId) {
                    this.userProductId = userProductId;
                }

                public int getEffDays() {
                    return effDays;
                }

                public double getExpectedTotalInterest() {
                    return expectedTotalInterest;
                }

                public long getInterestBeginDate() {
                    return interestBeginDate;
                }

                public double getInvestAmount() {
                    return investAmount;
                }

                public long getInvestBeginDate() {
                    return investBeginDate;
                }

                public long getInvestEndDate() {
                    return investEndDate;
                }

                public double getRate() {
                    return rate;
                }

                public int getRemainingDays() {
                    return remainingDays;
                }

                public double getRemainingInterest() {
                    return remainingInterest;
                }

                public double getRemainingPrincipal() {
                    return remainingPrincipal;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                public double getTotalInterest() {
                    return totalInterest;
                }

                public int getUserProductId() {
                    return userProductId;
                }

            }
        }

    }
}
