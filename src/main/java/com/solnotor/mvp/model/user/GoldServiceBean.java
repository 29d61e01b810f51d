/*
 * Wraps a response whose data is a single flat record of contract amount, date and number together
 * with one person's idNO, name and phoneNO. It has the same contract fields as DebtContractBean
 * but holds one party inline instead of in nested entities. Every value is a string kept exactly
 * as given, and nothing is parsed or checked.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class GoldServiceBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own, and all six fields start as null.
     */
    public static class DataEntity {
        private String contractAmount;
        private String contractDate;
        private String contractNO;
        /**
         * The person's details sit directly in this record rather than in a separate entity.
         */
        private String idNO;
        private String name;
        private String phoneNO;

        public String getContractAmount() {
            return contractAmount;
        }

        public String getContractDate() {
            return contractDate;
        }

        public String getContractNO() {
            return contractNO;
        }

        public String getIdNO() {
            return idNO;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNO() {
            return phoneNO;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public void setContractNO(String contractNO) {
            this.contractNO = contractNO;
        }

        public void setIdNO(String idNO) {
            this.idNO = idNO;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNO(String phoneNO) {
            this.phoneNO = phoneNO;
        }
    }
}
