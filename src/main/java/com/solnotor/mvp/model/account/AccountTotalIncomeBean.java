/*
 * Maps a total income response as a list of display rows. Each row has ready-made amount text,
 * time label text and the detailed interest entries behind it. The entry type InterestListEntity
 * is imported from YesterdayInComeBean in the user package, so changes to that class change this
 * payload's shape too. DataEntity and ReturnListEntity are inner classes that declare
 * Serializable.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.user.YesterdayInComeBean.DataEntity.InterestListEntity;

import java.io.Serializable;
import java.util.List;

public class AccountTotalIncomeBean extends BaseResponseInfo {


    /**
     * data : {"returnList":[{"showAmount":"2429.68元","showTime":"2017.01.08","interestList":[{"amount":"2429.68","productDesc":"定期6个月","interestDate":1483756800000}]}]}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity implements Serializable{
        /**
         * returnList : [{"showAmount":"2429.68元","showTime":"2017.01.08","interestList":[{"amount":"2429.68","productDesc":"定期6个月","interestDate":1483756800000}]}]
         */

        private List<ReturnListEntity> returnList;

        /**
         * Returns the live list reference. It may be null or empty.
         */
        public List<ReturnListEntity> getReturnList() {
            return returnList;
        }

        public void setReturnList(List<ReturnListEntity> returnList) {
            this.returnList = returnList;
        }

        public class ReturnListEntity implements Serializable{
            /**
             * showAmount : 2429.68元
             * showTime : 2017.01.08
             * interestList : [{"amount":"2429.68","productDesc":"定期6个月","interestDate":1483756800000}]
             */

            private String showAmount;
            /**
             * showAmount and showTime are preformatted strings taken as the payload sent them.
             * Nothing here recomputes them from interestList.
             */
            private String showTime;
            /**
             * Entries use the imported InterestListEntity. In the sample the single entry's amount
             * 2429.68 is the figure shown in showAmount without its suffix, but no code keeps the
             * two in step.
             */
            private List<InterestListEntity> interestList;

            public String getShowAmount() {
                return showAmount;
            }

            public void setShowAmount(String showAmount) {
                this.showAmount = showAmount;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public List<InterestListEntity> getInterestList() {
                return interestList;
            }

            public void setInterestList(List<InterestListEntity> interestList) {
                this.interestList = interestList;
            }
        }
    }
}
