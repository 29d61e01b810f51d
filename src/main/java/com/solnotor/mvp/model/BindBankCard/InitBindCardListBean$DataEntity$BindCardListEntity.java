package com.solnotor.mvp.model.BindBankCard;

/**
 * Bean for one bound card. No setter checks its value, and unset numbers stay 0.
 */
public class InitBindCardListBean$DataEntity$BindCardListEntity {

    /**
     * Text, kept apart from the numeric limit fields; nothing keeps the two in step.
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
     * An int, not a boolean, so compare it with the expected code.
     */
    private int     defaultFlag;
    private String  limitExplain;
    private int     userCardCode;

    public int getUserCardCode() {
        return userCardCode;
    }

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

    /**
     * Whole-number ints, while the recharge bounds are doubles. Convert before comparing them.
     */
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

    public double getRechargeMin() {
        return rechargeMin;
    }

    /**
     * Nothing checks this against rechargeLimit or the card limits.
     */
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

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

}
