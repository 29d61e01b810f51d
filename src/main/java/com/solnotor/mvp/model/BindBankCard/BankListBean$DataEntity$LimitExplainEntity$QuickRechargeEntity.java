package com.solnotor.mvp.model.BindBankCard;

import org.parceler.Parcel;

/**
 * Fields are package-private so the Parceler wrappers in this package can set them without the
 * setters.
 */
@Parcel
public class BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity {
    String avaliableBind;
    String bankCode;
    String bankName;
    /**
     * The three limits are plain ints, defaulting to 0. A limit that was never set cannot be told
     * apart from 0 after a round trip.
     */
    int dailyLimit;
    int monthlyLimit;
    String rechargeExplain;
    int singleLimit;

    public String getAvaliableBind() {
        return this.avaliableBind;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public int getDailyLimit() {
        return this.dailyLimit;
    }

    public int getMonthlyLimit() {
        return this.monthlyLimit;
    }

    public String getRechargeExplain() {
        return this.rechargeExplain;
    }

    public int getSingleLimit() {
        return this.singleLimit;
    }

    public void setAvaliableBinde(String avaliableBind) {
        this.avaliableBind = avaliableBind;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setMonthlyLimit(int monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public void setRechargeExplain(String rechargeExplain) {
        this.rechargeExplain = rechargeExplain;
    }

    public void setSingleLimit(int singleLimit) {
        this.singleLimit = singleLimit;
    }
}
