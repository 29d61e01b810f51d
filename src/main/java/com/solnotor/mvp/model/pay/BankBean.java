/*
 * Holds one bank branch (id, name and bank code) and orders branches by name, so a list of them
 * can be sorted with Collections.sort or kept in a sorted collection.
 */
package com.solnotor.mvp.model.pay;

public class BankBean implements Comparable<BankBean> {
        private String bankBranchId;
        private String bankBranchName;
        private String bankCode;

        /**
         * Uses String.compareTo on branch names, which compares UTF-16 code units: "Zeta" sorts
         * before "alpha" because 'Z' is 90 and 'a' is 97. Both names must be non-null, or the call
         * throws NullPointerException. Two branches with the same name compare as 0 even when
         * their ids differ.
         */
        @Override
        public int compareTo(BankBean bankBean) {
            return this.getBankBranchName().compareTo(bankBean.getBankBranchName());
        }

        public String getBankBranchId() {
            return bankBranchId;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankBranchId(String bankBranchId) {
            this.bankBranchId = bankBranchId;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

}
