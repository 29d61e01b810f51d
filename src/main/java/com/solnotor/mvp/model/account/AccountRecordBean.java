/*
 * Models an account records response that carries two independent lists, finance entries and
 * withdrawal entries. The chain runs from the bean to an inner DataEntity, then to one inner
 * entity class per list. All of them are non-static, so each level needs its enclosing instance
 * when built by hand. Every method is a plain accessor and no field is derived or checked, so
 * sums, status handling and date formatting are left to callers.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountRecordBean extends BaseResponseInfo {
    /**
     * data : {"financeList":[{"status":2,"transAmount":1258.66,"productDesc":"个人资金","transDate":1474972354488},{"status":0,"transAmount":0,"productDesc":"高级生活","transDate":1474542654965},{"status":1,"transAmount":12524.42,"productDesc":"个人资金","transDate":1474246050588}],"withdrawList":[{"withdrawDesc":"提现-支付宝","actualAmount":"100000.00","lessAmount":"100000.00","status":1,"transDate":1474256789977,"processDate":1474256790132,"arriveDate":1474298400000,"transCode":"1474256789926"},{"withdrawDesc":"提现-支付宝","actualAmount":"1.00","lessAmount":"1.00","status":1,"transDate":1474250248610,"processDate":1474250248943,"arriveDate":1474298400000,"transCode":"1474250248424"},{"withdrawDesc":"提现-支付宝","actualAmount":"53000.00","lessAmount":"53000.00","status":2,"transDate":1473843779714,"processDate":1473843779777,"arriveDate":1473900000000,"transCode":"1473843779639"},{"withdrawDesc":"提现-支付宝","actualAmount":"39903.39","lessAmount":"40000.00","status":1,"transDate":1473836087969,"processDate":1473836088086,"arriveDate":1473900000000,"transCode":"1473836087859"},{"withdrawDesc":"提现-支付宝","actualAmount":"70000.00","lessAmount":"70000.00","status":1,"transDate":1473834733271,"processDate":1473834733335,"arriveDate":1473900000000,"transCode":"1473834733193"},{"withdrawDesc":"提现-支付宝","actualAmount":"1000.00","lessAmount":"1000.00","status":2,"transDate":1473826983020,"processDate":1473826983113,"arriveDate":1473900000000,"transCode":"1473826982141"},{"withdrawDesc":"提现-支付宝","actualAmount":"000.01","lessAmount":"020.01","status":1,"transDate":1473827412592,"processDate":1473827412664,"arriveDate":1473900000000,"transCode":"1473827412481"}]}
     */

    private DataEntity data;

    /**
     * Null until set or filled from the payload. Check it before calling getFinanceList or
     * getWithdrawList.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Holds the two lists side by side. Nothing links a finance entry to a withdrawal entry, and
     * either list may be null or empty on its own.
     */
    public class DataEntity {
        /**
         * financeList : [{"status":2,"transAmount":1258.66,"productDesc":"个人资金","transDate":1474972354488},{"status":0,"transAmount":0,"productDesc":"高级生活","transDate":1474542654965},{"status":1,"transAmount":12524.42,"productDesc":"个人资金","transDate":1474246050588}]
         * withdrawList : [{"withdrawDesc":"提现-支付宝","actualAmount":"100000.00","lessAmount":"100000.00","status":1,"transDate":1474256789977,"processDate":1474256790132,"arriveDate":1474298400000,"transCode":"1474256789926"},{"withdrawDesc":"提现-支付宝","actualAmount":"1.00","lessAmount":"1.00","status":1,"transDate":1474250248610,"processDate":1474250248943,"arriveDate":1474298400000,"transCode":"1474250248424"},{"withdrawDesc":"提现-支付宝","actualAmount":"53000.00","lessAmount":"53000.00","status":2,"transDate":1473843779714,"processDate":1473843779777,"arriveDate":1473900000000,"transCode":"1473843779639"},{"withdrawDesc":"提现-支付宝","actualAmount":"39903.39","lessAmount":"40000.00","status":1,"transDate":1473836087969,"processDate":1473836088086,"arriveDate":1473900000000,"transCode":"1473836087859"},{"withdrawDesc":"提现-支付宝","actualAmount":"70000.00","lessAmount":"70000.00","status":1,"transDate":1473834733271,"processDate":1473834733335,"arriveDate":1473900000000,"transCode":"1473834733193"},{"withdrawDesc":"提现-支付宝","actualAmount":"1000.00","lessAmount":"1000.00","status":2,"transDate":1473826983020,"processDate":1473826983113,"arriveDate":1473900000000,"transCode":"1473826982141"},{"withdrawDesc":"提现-支付宝","actualAmount":"000.01","lessAmount":"020.01","status":1,"transDate":1473827412592,"processDate":1473827412664,"arriveDate":1473900000000,"transCode":"1473827412481"}]
         */

        private List<FinanceListEntity> financeList;
        /**
         * The list keeps the order it is given. In the sample the sixth entry's transDate
         * 1473826983020 is smaller than the seventh's 1473827412592, so entries are not strictly
         * sorted by that value.
         */
        private List<WithdrawListEntity> withdrawList;

        /**
         * Returns the live list reference, not a copy, so changes made through it show up in this
         * object.
         */
        public List<FinanceListEntity> getFinanceList() {
            return financeList;
        }

        public void setFinanceList(List<FinanceListEntity> financeList) {
            this.financeList = financeList;
        }

        /**
         * Also the live reference. The sample withdrawal list has seven entries, each with all
         * eight keys present.
         */
        public List<WithdrawListEntity> getWithdrawList() {
            return withdrawList;
        }

        public void setWithdrawList(List<WithdrawListEntity> withdrawList) {
            this.withdrawList = withdrawList;
        }

        /**
         * One finance entry: an int status, a numeric amount, a description and a time value.
         * Unlike the withdrawal entries, its amount is a double, which matches the unquoted
         * numbers in the sample such as 1258.66 and 0.
         */
        public class FinanceListEntity {
            /**
             * status : 2
             * transAmount : 1258.66
             * productDesc : 个人资金
             * transDate : 1474972354488
             */

            private int status;
            /**
             * As a double, a value like 12524.42 is stored as the nearest binary fraction.
             * Printing exact cents therefore needs rounding or BigDecimal formatting by the
             * caller.
             */
            private double transAmount;
            private String productDesc;
            /**
             * Defaults to 0 on a new object until set. No conversion to a calendar value happens
             * here.
             */
            private long transDate;

            /**
             * The sample shows status values 0, 1 and 2. This class gives them no meaning and
             * accepts any int.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getTransAmount() {
                return transAmount;
            }

            public void setTransAmount(double transAmount) {
                this.transAmount = transAmount;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public long getTransDate() {
                return transDate;
            }

            public void setTransDate(long transDate) {
                this.transDate = transDate;
            }
        }

        /**
         * One withdrawal entry: description text, two amount strings, an int status, three long
         * time values and a code string.
         */
        public class WithdrawListEntity {
            /**
             * withdrawDesc : 提现-支付宝
             * actualAmount : 100000.00
             * lessAmount : 100000.00
             * status : 1
             * transDate : 1474256789977
             * processDate : 1474256790132
             * arriveDate : 1474298400000
             * transCode : 1474256789926
             */

            private String withdrawDesc;
            /**
             * The two amounts are independent strings. In the sample they are usually equal, but
             * one entry has 39903.39 against 40000.00, and nothing here computes or checks the
             * difference.
             */
            private String actualAmount;
            private String lessAmount;
            /**
             * The sample uses 1 and 2 here. It is a separate field from FinanceListEntity.status,
             * and no constants shared between the two are defined in this code.
             */
            private int status;
            /**
             * The three time values are separate longs. Each sample entry has transDate below
             * processDate below arriveDate, but nothing enforces that order.
             */
            private long transDate;
            private long processDate;
            private long arriveDate;
            /**
             * Kept as a String although the sample codes are 13 digits. The text is therefore
             * never converted to a number and any leading zeros stay.
             */
            private String transCode;

            public String getWithdrawDesc() {
                return withdrawDesc;
            }

            public void setWithdrawDesc(String withdrawDesc) {
                this.withdrawDesc = withdrawDesc;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            /**
             * Stores the text exactly as given, so a form like the sample's 000.01 keeps its
             * leading zeros.
             */
            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public String getLessAmount() {
                return lessAmount;
            }

            public void setLessAmount(String lessAmount) {
                this.lessAmount = lessAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getTransDate() {
                return transDate;
            }

            public void setTransDate(long transDate) {
                this.transDate = transDate;
            }

            public long getProcessDate() {
                return processDate;
            }

            public void setProcessDate(long processDate) {
                this.processDate = processDate;
            }

            public long getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(long arriveDate) {
                this.arriveDate = arriveDate;
            }

            public String getTransCode() {
                return transCode;
            }

            public void setTransCode(String transCode) {
                this.transCode = transCode;
            }
        }


    }
}
