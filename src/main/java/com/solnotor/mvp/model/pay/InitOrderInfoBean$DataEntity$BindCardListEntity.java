package com.solnotor.mvp.model.pay;

/**
 * This is a plain holder with no validation. Strings stay null and rechargeLimit stays 0.0 until
 * they are set.
 */
public class InitOrderInfoBean$DataEntity$BindCardListEntity {
    private String bankCardNumber;
    private String bankCode;
    private String bankName;
    private double rechargeLimit;
    private String shortNumber;
    private String userCardCode;

    public String getUserCardCode() {
        return this.userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return this.bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getShortNumber() {
        return this.shortNumber;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public double getRechargeLimit() {
        return this.rechargeLimit;
    }

    /**
     * The setter accepts an int that is widened into the double field, so 5000 is stored as
     * 5000.0. Fractional values cannot be passed through this setter.
     */
    public void setRechargeLimit(int rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }
}
