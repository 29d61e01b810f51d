/*
 * Describes one bound bank card: number, bank code and name, availability text, reserved mobile,
 * short number, deposit and recharge totals, card code and user code, with a getter and setter for
 * each. The @Parcel annotation marks it for Parceler. BindCardListEntity$$Parcelable carries it
 * through an Android Parcel by reading and writing these fields directly in a fixed order.
 */
package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * The fields stay package-private because BindCardListEntity$$Parcelable accesses them directly.
 * Making one private, renaming it or adding a field means updating both writeBindCardListEntity
 * and readBindCardListEntity in matching order. readBindCardListEntity also relies on the implicit
 * no-argument constructor.
 */
@Parcel
public class BindCardListEntity {
    String bankCardNumber;
    String bankCode;
    String bankName;
    String isAvaliable;
    String reserveMobile;
    String shortNumber;
    /**
     * A String, while totalRechargeAmount is an int, so the wrapper writes one with writeString
     * and the other with writeInt. Changing either type means changing both calls.
     */
    String totalDepositAmount;
    int  totalRechargeAmount;
    /**
     * A String here but an int in InvestInitBean's card type.
     */
    String userCardCode;
    int userCode;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIsAvaliable() {
        return isAvaliable;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public String getShortNumber() {
        return shortNumber;
    }

    public String getTotalDepositAmount() {
        return totalDepositAmount;
    }

    public int getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getUserCardCode() {
        return userCardCode;
    }

    public int getUserCode() {
        return userCode;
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

    public void setIsAvaliable(String isAvaliable) {
        this.isAvaliable = isAvaliable;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public void setTotalDepositAmount(String totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

    public void setTotalRechargeAmount(int totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

}
