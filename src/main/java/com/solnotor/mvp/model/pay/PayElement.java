/*
 * Holds every value that one pay, bind-card or withdrawal flow may need in a single mutable
 * object, with a plain getter and setter for each field that neither checks nor converts. A flow
 * fills only the fields its request uses; the rest stay null, or false for isStudent. Those empty
 * fields are still carried along when the object passes between screens.
 */
package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * What a pay, bind-card or withdrawal request sends: the screens fill it, the repositories put
 * its values into the request. Screens pass it on wrapped (PayElement$$Parcelable), which reads
 * and writes the package-private fields directly.
 */
@Parcel
public class PayElement {
    /**
     * If a field is added or renamed here, the wrapper's read and write must change at the same
     * position. Otherwise the value is lost or shifted when the element passes to another screen.
     */
    String sessionId;
    String realName;
    String idno;
    String bankCardNo;
    String mobile;
    String transCode;
    String bankCode;
    String token;
    String validCode;
    String orderid;
    /**
     * Amounts stay text and nothing here parses them, so a value such as "100.00" goes into the
     * request exactly as it was set.
     */
    String amount;
    String userCardCode;
    String storablePan;
    String count;
    String productCode;
    String payPassword;
    String userCouponId;
    String withdrawAmount;
    String provinceId;
    String cityId;
    String chargeAmount;
    String bankBranchId;
    String systemMonthRateId;
    /**
     * Has a setter but no getter, so outside this package it can only be set. The wrapper sends it
     * as an int, with 1 for true.
     */
    boolean isStudent;

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Setters store the value as given, null included. The wrapper writes a null string and reads
     * it back as null.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserCardCode() {
        return userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public String getStorablePan() {
        return storablePan;
    }

    public void setStorablePan(String storablePan) {
        this.storablePan = storablePan;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getSystemMonthRateId() {
        return systemMonthRateId;
    }

    public void setSystemMonthRateId(String systemMonthRateId) {
        this.systemMonthRateId = systemMonthRateId;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }
}
