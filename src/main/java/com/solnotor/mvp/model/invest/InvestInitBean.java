/*
 * Models the response that sets up an investment: base response fields plus a data object with the
 * user's bound cards, a pay-password flag held as text, a limit explanation and an order id. Each
 * bound card gives the card number, bank code and name, a recharge limit as a double, a short
 * number and an int card code. Both nested types are inner classes rather than static ones, so
 * each instance belongs to an enclosing instance.
 */
package com.solnotor.mvp.model.invest;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class InvestInitBean extends BaseResponseInfo {
    /**
     * Null until setData runs.
     */
    private DataEntity data;
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * An inner class, so outside code can only create one as bean.new DataEntity(); it cannot be
     * created without a bean.
     */
    public class DataEntity {
        /**
         * May be null or empty, and no default list is made here.
         */
        private List<BindCardListEntity> bindCardList;
        /**
         * Kept as the string received, with no mapping to a boolean, so callers must compare the
         * text themselves.
         */
        private String hasPayPassword;
        private String limitExplain;
        private String orderid;

        public List<BindCardListEntity> getBindCardList() {
            return bindCardList;
        }

        public String getHasPayPassword() {
            return hasPayPassword;
        }

        public String getLimitExplain() {
            return limitExplain;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setBindCardList(List<BindCardListEntity> bindCardList) {
            this.bindCardList = bindCardList;
        }

        public void setHasPayPassword(String hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }

        public void setLimitExplain(String limitExplain) {
            this.limitExplain = limitExplain;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        /**
         * Also an inner class, so it is created as data.new BindCardListEntity() from an existing
         * DataEntity.
         */
        public class BindCardListEntity {
            private String bankCardNumber;
            private String bankCode;
            private String bankName;
            private double rechargeLimit;
            private String shortNumber;
            /**
             * An int here, while the pay package's BindCardListEntity holds userCardCode as a
             * String, so values cannot be copied between the two card types without conversion.
             */
            private int userCardCode;

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public double getRechargeLimit() {
                return rechargeLimit;
            }

            public String getShortNumber() {
                return shortNumber;
            }

            public int getUserCardCode() {
                return userCardCode;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setRechargeLimit(double rechargeLimit) {
                this.rechargeLimit = rechargeLimit;
            }

            public void setShortNumber(String shortNumber) {
                this.shortNumber = shortNumber;
            }

            public void setUserCardCode(int userCardCode) {
                this.userCardCode = userCardCode;
            }
        }
    }
}
