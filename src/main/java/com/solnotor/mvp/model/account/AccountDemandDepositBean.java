/*
 * Holds a debt listing nested three levels deep: the response bean, a data object, then a list of
 * debt entries. Callers reach the entries through getData().getDebtList(). Every method only
 * stores or returns a field, apart from the entry's toString. Both nested classes are inner
 * (non-static), so each DebtListEntity belongs to an enclosing DataEntity, and that DataEntity
 * belongs to an enclosing bean.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountDemandDepositBean extends BaseResponseInfo {


    /**
     * data : {"debtList":[{"school":"清华大学","debtDate":1489154236091,"debtAmount":"1069.45","debtType":"学费","templateUrl":""}]}
     */

    private DataEntity data;



    /**
     * Returns the stored object as is. It stays null until setData is called or the payload fills
     * it, so callers that chain into getDebtList() must check for null first.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * As an inner class it can only be created from an outer bean instance, as in bean.new
     * DataEntity(), when built by hand.
     */
    public class DataEntity {
        /**
         * debtList : [{"school":"清华大学","debtDate":1489154236091,"debtAmount":"1069.45","debtType":"学费","templateUrl":""}]
         */

        private List<DebtListEntity> debtList;


        /**
         * Returns the list reference itself, not a copy, so edits made through it change this
         * object. It may be null, or empty when no debts came back.
         */
        public List<DebtListEntity> getDebtList() {
            return debtList;
        }

        public void setDebtList(List<DebtListEntity> debtList) {
            this.debtList = debtList;
        }

        public class DebtListEntity {
            /**
             * Prints all six fields in declaration order, for logging. Unset strings appear as
             * null and an unset debtDate as 0. debterName is printed although the sample payload
             * above has no such key, so for a payload like that one it shows null.
             */
            @Override
            public String toString() {
                return "DebtListEntity{" +
                        "debterName='" + debterName + '\'' +
                        ", school='" + school + '\'' +
                        ", debtDate=" + debtDate +
                        ", debtAmount='" + debtAmount + '\'' +
                        ", debtType='" + debtType + '\'' +
                        ", templateUrl='" + templateUrl + '\'' +
                        '}';
            }
            /**
             * school : 清华大学
             * debtDate : 1489154236091
             * debtAmount : 1069.45
             * debtType : 学费
             * templateUrl :
             */

            private String debterName;
            private String school;
            /**
             * Held as a raw long. Nothing in this class turns it into a date, so formatting is up
             * to the reader.
             */
            private long debtDate;
            /**
             * Kept as a String, matching the quoted 1069.45 in the sample. Nothing here parses it,
             * so sums or comparisons need an explicit parse by the caller.
             */
            private String debtAmount;
            private String debtType;
            private String templateUrl;

            public String getDebterName() {
                return debterName;
            }

            public void setDebterName(String debterName) {
                this.debterName = debterName;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public long getDebtDate() {
                return debtDate;
            }

            public void setDebtDate(long debtDate) {
                this.debtDate = debtDate;
            }

            public String getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(String debtAmount) {
                this.debtAmount = debtAmount;
            }

            public String getDebtType() {
                return debtType;
            }

            public void setDebtType(String debtType) {
                this.debtType = debtType;
            }

            public String getTemplateUrl() {
                return templateUrl;
            }

            public void setTemplateUrl(String templateUrl) {
                this.templateUrl = templateUrl;
            }
        }
    }
}
