package com.solnotor.mvp.model.BindBankCard;

import org.parceler.Parcel;

/**
 * A flat bean of fifteen fields. The wrappers in this package read and write the fields directly,
 * in an order that differs from the declaration order below.
 */
@Parcel
public class BankListBean$DataEntity$UserDetailEntity {
    /**
     * The declaration order here does not set the parcel layout. The read and write methods in the
     * wrappers do.
     */
    String certificateAuthenTime;
    String certificateNumber;
    String certificateType;
    /**
     * The is and has values are held as strings, not booleans, so null, empty and any text all
     * pass through parceling unchanged.
     */
    String hasPayPassword;
    String isBindBankcard;
    String isCertificateAuthen;
    String isMobileAuthen;
    String mobileAuthenTime;
    String openid;
    String operation;
    String payPassword;
    String realName;
    String registerApproach;
    String registerTime;
    /**
     * The only int field. It defaults to 0, so an unset userCode cannot be told apart from 0 after
     * parceling.
     */
    int userCode;

    public String getCertificateAuthenTime() {
        return this.certificateAuthenTime;
    }

    public String getCertificateNumber() {
        return this.certificateNumber;
    }

    public String getCertificateType() {
        return this.certificateType;
    }

    public String getHasPayPassword() {
        return this.hasPayPassword;
    }

    public String getIsBindBankcard() {
        return this.isBindBankcard;
    }

    public String getIsCertificateAuthen() {
        return this.isCertificateAuthen;
    }

    public String getIsMobileAuthen() {
        return this.isMobileAuthen;
    }

    public String getMobileAuthenTime() {
        return this.mobileAuthenTime;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getPayPassword() {
        return this.payPassword;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRegisterApproach() {
        return this.registerApproach;
    }

    public String getRegisterTime() {
        return this.registerTime;
    }

    public int getUserCode() {
        return this.userCode;
    }

    public void setCertificateAuthenTime(String certificateAuthenTime) {
        this.certificateAuthenTime = certificateAuthenTime;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setHasPayPassword(String hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setIsBindBankcard(String isBindBankcard) {
        this.isBindBankcard = isBindBankcard;
    }

    public void setIsCertificateAuthen(String isCertificateAuthen) {
        this.isCertificateAuthen = isCertificateAuthen;
    }

    public void setIsMobileAuthen(String isMobileAuthen) {
        this.isMobileAuthen = isMobileAuthen;
    }

    public void setMobileAuthenTime(String mobileAuthenTime) {
        this.mobileAuthenTime = mobileAuthenTime;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterApproach(String registerApproach) {
        this.registerApproach = registerApproach;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }
}
