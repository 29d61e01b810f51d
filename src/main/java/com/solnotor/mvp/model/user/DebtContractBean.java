/*
 * Holds a response whose data field carries one contract record. The record has an amount, a date,
 * a number and a debt type, all kept as strings, plus three party entries named body, header and
 * last. The three party classes hold the same idNO, name and phoneNO fields but are separate
 * types, so a value of one cannot be passed where another is expected without copying fields.
 * Every method only stores or returns a field, and any field left unset reads as null.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class DebtContractBean extends BaseResponseInfo {
    /**
     * Null until setData is called, so callers must check it before reaching into the nested
     * fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing DebtContractBean instance.
     */
    public static class DataEntity {
        private BodyEntity body;
        /**
         * Amount and date stay strings, and nothing here parses or checks their format, so any
         * conversion falls to the caller.
         */
        private String contractAmount;
        private String contractDate;
        private String contractNO;
        private String debtType;
        /**
         * Header, body and last are independent references, so any one of them can be null while
         * the others are set.
         */
        private HeaderEntity header;
        private LastEntity last;

        public BodyEntity getBody() {
            return body;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public String getContractDate() {
            return contractDate;
        }

        public String getContractNO() {
            return contractNO;
        }

        public String getDebtType() {
            return debtType;
        }

        public HeaderEntity getHeader() {
            return header;
        }

        public LastEntity getLast() {
            return last;
        }

        public void setBody(BodyEntity body) {
            this.body = body;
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

        public void setDebtType(String debtType) {
            this.debtType = debtType;
        }

        public void setHeader(HeaderEntity header) {
            this.header = header;
        }

        public void setLast(LastEntity last) {
            this.last = last;
        }

        /**
         * Getters return exactly what the setter stored, with no trimming or validation, and null
         * when never set.
         */
        public static class BodyEntity {
            private String idNO;
            private String name;
            private String phoneNO;

            public String getIdNO() {
                return idNO;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNO() {
                return phoneNO;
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

        /**
         * Same three fields as BodyEntity but an unrelated type.
         */
        public static class HeaderEntity {
            private String idNO;
            private String name;
            private String phoneNO;

            public String getIdNO() {
                return idNO;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNO() {
                return phoneNO;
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

        /**
         * A third copy of the same field set, kept as its own type.
         */
        public static class LastEntity {
            private String idNO;
            private String name;
            private String phoneNO;

            public String getIdNO() {
                return idNO;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNO() {
                return phoneNO;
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
}
