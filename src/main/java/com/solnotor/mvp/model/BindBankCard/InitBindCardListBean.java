/*
 * Holds the payload of a card-binding list response: a list of bound cards, three amount-range
 * records and a few scalar values, all under one data object beside the inherited flag and
 * message. Callers go through getData and then the nested getters; every nested class is static,
 * so each can be built without an outer instance. Every setter stores its value unchecked and
 * every getter returns it as stored, so lists come back by reference and unset numbers read as
 * zero. PrincipalEntity and CsyouxuanEntity have the same five fields, while BalanceEntity has
 * those minus productCode.
 */
package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class InitBindCardListBean extends BaseResponseInfo {

    /**
     * Null until setData runs, so chained calls such as getData().getBalance() throw
     * NullPointerException on an unset bean.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Null until setBindCardList runs; an empty list and a missing list are different states
         * that callers have to handle separately.
         */
        private List<BindCardListEntity> bindCardList;
        private PrincipalEntity          principal;
        private CsyouxuanEntity          csyouxuan;
        private BalanceEntity            balance;
        /**
         * Kept as a raw int with no named values here; when unset it reads 0.
         */
        private int                                                    isBindCard;
        /**
         * Unlike the double ranges in the nested records, this amount is kept as a String, so any
         * numeric comparison needs parsing first.
         */
        private String personMaxAmount;

        public String getPersonMaxAmount() {
            return personMaxAmount;
        }

        /**
         * Stores the string as given, including null or non-numeric text.
         */
        public void setPersonMaxAmount(String personMaxAmount) {
            this.personMaxAmount = personMaxAmount;
        }

        public int getIsBindCard() {
            return isBindCard;
        }

        public void setIsBindCard(int isBindCard) {
            this.isBindCard = isBindCard;
        }

        /**
         * Returns the stored BalanceEntity or null; no default record is created.
         */
        public BalanceEntity getBalance() {
            return balance;
        }

        public void setBalance(BalanceEntity balance) {
            this.balance = balance;
        }

        public void setBindCardList(List<BindCardListEntity> bindCardList) {
            this.bindCardList = bindCardList;
        }

        public void setPrincipal(PrincipalEntity principal) {
            this.principal = principal;
        }

        public void setCsyouxuan(CsyouxuanEntity csyouxuan) {
            this.csyouxuan = csyouxuan;
        }

        public List<BindCardListEntity> getBindCardList() {
            return bindCardList;
        }

        public PrincipalEntity getPrincipal() {
            return principal;
        }

        public CsyouxuanEntity getCsyouxuan() {
            return csyouxuan;
        }

        /**
         * Pairs a key and value with a productCode and an investMin to investMax range; nothing
         * here checks that investMin is at most investMax.
         */
        public static class PrincipalEntity {

            private String value;
            /**
             * investMax and investMin are doubles, so unset ones read 0.0 and some decimal amounts
             * cannot be represented exactly.
             */
            private double investMax;
            private String key;
            private String productCode;
            private double investMin;

            public void setValue(String value) {
                this.value = value;
            }

            public void setInvestMax(double investMax) {
                this.investMax = investMax;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setInvestMin(double investMin) {
                this.investMin = investMin;
            }

            public String getValue() {
                return value;
            }

            public double getInvestMax() {
                return investMax;
            }

            public String getKey() {
                return key;
            }

            public String getProductCode() {
                return productCode;
            }

            public double getInvestMin() {
                return investMin;
            }

        }

        /**
         * Same shape as PrincipalEntity but a distinct type, so code written for one cannot take
         * the other without conversion.
         */
        public static class CsyouxuanEntity {

            private String value;
            private double investMax;
            private String key;
            private String productCode;
            private double investMin;

            public void setValue(String value) {
                this.value = value;
            }

            public void setInvestMax(double investMax) {
                this.investMax = investMax;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setInvestMin(double investMin) {
                this.investMin = investMin;
            }

            public String getValue() {
                return value;
            }

            public double getInvestMax() {
                return investMax;
            }

            public String getKey() {
                return key;
            }

            public String getProductCode() {
                return productCode;
            }

            public double getInvestMin() {
                return investMin;
            }

        }

        /**
         * Describes one card: text fields for number, name, code and a limit string, int
         * per-transaction, daily and monthly limits, double recharge bounds, and location ids.
         */
        public static class BindCardListEntity {

            /**
             * bankCardLimit is free text, separate from the three int limit fields below; nothing
             * keeps them consistent.
             */
            private String  bankCardLimit;
            private String  bankCardNumber;
            private String  bankName;
            private String  bankCode;
            //银行卡短号
            private String  shortNumber;
            //单笔限额
            private int     singleLimit;
            //日限额
            private int     dailyLimit;
            //月限额
            private int     monthlyLimit;
            //单笔最低充值金额
            private double  rechargeMin;
            //单笔最高充值金额
            private double  rechargeLimit;
            //省份ID
            private int provinceId;
            //城市ID
            private int     cityId;
            /**
             * defaultFlag is a bare int; this class gives no meaning to its values, and an unset
             * card reads 0.
             */
            private int     defaultFlag;
            private String  limitExplain;
            /**
             * userCardCode and the location ids default to 0 when absent, which here cannot be
             * told apart from an explicit 0.
             */
            private int     userCardCode;

            public int getUserCardCode() {
                return userCardCode;
            }

            /**
             * Setters on this class take any int, including negatives; there is no range check.
             */
            public void setUserCardCode(int userCardCode) {
                this.userCardCode = userCardCode;
            }

            public int getDefaultFlag() {
                return defaultFlag;
            }

            public void setDefaultFlag(int defaultFlag) {
                this.defaultFlag = defaultFlag;
            }

            public String getLimitExplain() {
                return limitExplain;
            }

            public void setLimitExplain(String limitExplain) {
                this.limitExplain = limitExplain;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getShortNumber() {
                return shortNumber;
            }

            public void setShortNumber(String shortNumber) {
                this.shortNumber = shortNumber;
            }

            public int getSingleLimit() {
                return singleLimit;
            }

            public void setSingleLimit(int singleLimit) {
                this.singleLimit = singleLimit;
            }

            public int getDailyLimit() {
                return dailyLimit;
            }

            public void setDailyLimit(int dailyLimit) {
                this.dailyLimit = dailyLimit;
            }

            public int getMonthlyLimit() {
                return monthlyLimit;
            }

            public void setMonthlyLimit(int monthlyLimit) {
                this.monthlyLimit = monthlyLimit;
            }

            /**
             * The recharge bounds are doubles while the three limits are ints, so mixing them in
             * arithmetic widens the int side to double.
             */
            public double getRechargeMin() {
                return rechargeMin;
            }

            public void setRechargeMin(double rechargeMin) {
                this.rechargeMin = rechargeMin;
            }

            public double getRechargeLimit() {
                return rechargeLimit;
            }

            public void setRechargeLimit(double rechargeLimit) {
                this.rechargeLimit = rechargeLimit;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setBankCardLimit(String bankCardLimit) {
                this.bankCardLimit = bankCardLimit;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCardLimit() {
                return bankCardLimit;
            }

            /**
             * Returns the number string as stored; this class applies no masking or formatting.
             */
            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public String getBankName() {
                return bankName;
            }

        }

        /**
         * Has the key, value and min/max pair of the other range records but no productCode field.
         */
        public static class BalanceEntity {

            private String value;
            private double investMax;
            private String key;
            private double investMin;

            public void setValue(String value) {
                this.value = value;
            }

            public void setInvestMax(double investMax) {
                this.investMax = investMax;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setInvestMin(double investMin) {
                this.investMin = investMin;
            }

            public String getValue() {
                return value;
            }

            public double getInvestMax() {
                return investMax;
            }

            public String getKey() {
                return key;
            }

            public double getInvestMin() {
                return investMin;
            }

        }
    }
}
