package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * Fields are package-private so the wrapper in this package assigns them directly. The limits and
 * avaliableBind have no setters, and shown code sets them only through those field writes.
 */
@Parcel
public class InitOrderInfoBean$DataEntity$BankListEntity {
    int avaliableBind;
    String bankCode;
    String bankName;
    double firstRechargeDailyLimit;
    double firstRechargeMonthlyLimit;
    double firstRechargeSingleLimit;

    public String getBankCode() {
        return this.bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public double getFirstRechargeDailyLimit() {
        return this.firstRechargeDailyLimit;
    }

    public double getFirstRechargeSingleLimit() {
        return this.firstRechargeSingleLimit;
    }

    public double getFirstRechargeMonthlyLimit() {
        return this.firstRechargeMonthlyLimit;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getAvaliableBind() {
        return this.avaliableBind;
    }
}
