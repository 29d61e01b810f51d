/*
 * Wraps a response whose data holds a list of interest entries. Each entry pairs an actual
 * interest amount with an interest date, both as strings, and no arithmetic or date handling
 * happens here.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class LatestMonthInterestsBean extends BaseResponseInfo{


    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Null until set, and a null list and an empty list are different states that callers must
         * tell apart.
         */
        private List<InterestListEntity> interestList;

        /**
         * Returns the stored list reference itself, so changes made through it change this object.
         */
        public List<InterestListEntity> getInterestList() {
            return interestList;
        }

        public void setInterestList(List<InterestListEntity> interestList) {
            this.interestList = interestList;
        }

        /**
         * Its one constructor takes both values, so there is no no-argument constructor. Instances
         * are built with both fields at once and changed later only through the setters.
         */
        public static class InterestListEntity {
            /**
             * Both arguments are stored as given, and null is accepted for either.
             */
            public InterestListEntity(String actualInterest, String interestDate) {
                this.actualInterest = actualInterest;
                this.interestDate = interestDate;
            }

            private String actualInterest;
            private String interestDate;

            public String getActualInterest() {
                return actualInterest;
            }

            public String getInterestDate() {
                return interestDate;
            }

            public void setActualInterest(String actualInterest) {
                this.actualInterest = actualInterest;
            }

            public void setInterestDate(String interestDate) {
                this.interestDate = interestDate;
            }
        }
    }
}
