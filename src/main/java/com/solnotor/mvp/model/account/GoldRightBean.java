/*
 * Carries a response payload holding one list of debt records, each with an amount, a date, a
 * type, a debterName, a school and a templateUrl. All classes only store and return values;
 * nothing parses, sorts or checks the entries.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

/**
 * Adds one data field to BaseResponseInfo; getData returns null until setData is called.
 */
public class GoldRightBean extends BaseResponseInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Kept by reference, not copied, so getDebtList returns the very list passed to
         * setDebtList, or null if none was set.
         */
        private List<DebtListEntity> debtList;

        public void setDebtList(List<DebtListEntity> debtList) {
            this.debtList = debtList;
        }

        public static class DebtListEntity {
            /**
             * debtAmount is a String, not a number, so arithmetic or comparison by value needs
             * parsing by the caller; debtDate alone is a long and reads back as 0 when unset.
             */
            private String debtAmount;
            private long debtDate;
            private String debtType;
            private String debterName;
            private String school;
            private String templateUrl;

            public void setDebtAmount(String debtAmount) {
                this.debtAmount = debtAmount;
            }

            public void setDebtDate(long debtDate) {
                this.debtDate = debtDate;
            }

            public void setDebtType(String debtType) {
                this.debtType = debtType;
            }

            public void setDebterName(String debterName) {
                this.debterName = debterName;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setTemplateUrl(String templateUrl) {
                this.templateUrl = templateUrl;
            }

            public String getDebtAmount() {
                return debtAmount;
            }

            public long getDebtDate() {
                return debtDate;
            }

            public String getDebtType() {
                return debtType;
            }

            public String getDebterName() {
                return debterName;
            }

            public String getSchool() {
                return school;
            }

            public String getTemplateUrl() {
                return templateUrl;
            }
        }

        public List<DebtListEntity> getDebtList() {
            return debtList;
        }
    }
}
