/*
 * Adds a nested DataEntity payload to whatever BaseResponseInfo carries, and marks both classes
 * with @Parcel so the two parcel wrappers can copy them. The wrappers read and write the
 * package-private fields directly instead of using the accessors, and rebuild objects with the
 * no-argument constructors. The fields must therefore stay non-private, and those constructors
 * must stay available. Getters and setters are plain field access with no checks.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class NewPayResponseBean extends BaseResponseInfo {
    /**
     * Null when absent. The wrapper then writes a -1 marker instead of the entity's fields.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Parcel
    public static class DataEntity {
        /**
         * Each field's type sets which Parcel call the wrappers use, for example writeInt and
         * readInt for this int. Changing a type means changing that call in both wrappers.
         */
        int transAmount;
        long investDate;
        String usedRewardAmount;
        String isFirstInvest;
        double dayInvest;
        long arriveDate;
        String showScore;
        String showAddRateType;

        public long getArriveDate() {
            return arriveDate;
        }

        public double getDayInvest() {
            return dayInvest;
        }

        public long getInvestDate() {
            return investDate;
        }

        public String getIsFirstInvest() {
            return isFirstInvest;
        }

        public String getShowAddRateType() {
            return showAddRateType;
        }

        public String getShowScore() {
            return showScore;
        }

        public int getTransAmount() {
            return transAmount;
        }

        public String getUsedRewardAmount() {
            return usedRewardAmount;
        }

        public void setArriveDate(long arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setDayInvest(double dayInvest) {
            this.dayInvest = dayInvest;
        }

        public void setInvestDate(long investDate) {
            this.investDate = investDate;
        }

        public void setIsFirstInvest(String isFirstInvest) {
            this.isFirstInvest = isFirstInvest;
        }

        public void setShowAddRateType(String showAddRateType) {
            this.showAddRateType = showAddRateType;
        }

        public void setShowScore(String showScore) {
            this.showScore = showScore;
        }

        public void setTransAmount(int transAmount) {
            this.transAmount = transAmount;
        }

        public void setUsedRewardAmount(String usedRewardAmount) {
            this.usedRewardAmount = usedRewardAmount;
        }
    }
}
