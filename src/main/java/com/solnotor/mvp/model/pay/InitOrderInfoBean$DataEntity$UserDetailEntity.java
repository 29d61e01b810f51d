package com.solnotor.mvp.model.pay;

/**
 * A mutable holder for the user fields of the response. Nothing here validates, formats or masks
 * values. Strings stay null and int flags stay 0 until set, so an unset flag cannot be told apart
 * from a received 0.
 */
public class InitOrderInfoBean$DataEntity$UserDetailEntity {
    private String certificateAuthenTime;
    private String certificateNumber;
    private String certificateType;
    private int hasPayPassword;
    private int isBindBankcard;
    private int isCertificateAuthen;
    private int isMobileAuthen;
    private String mobileAuthenTime;
    private String openid;
    private String operation;
    /**
     * The string is stored and returned exactly as given; hasPayPassword is a separate int and is
     * not derived from this field.
     */
    private String payPassword;
    private String realName;
    private String registerApproach;
    /**
     * Times are kept as strings and are never parsed here.
     */
    private String registerTime;
    private String userCode;

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertificateNumber() {
        return this.certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public int getHasPayPassword() {
        return this.hasPayPassword;
    }

    public void setHasPayPassword(int hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getPayPassword() {
        return this.payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public int getIsBindBankcard() {
        return this.isBindBankcard;
    }

    public void setIsBindBankcard(int isBindBankcard) {
        this.isBindBankcard = isBindBankcard;
    }

    public int getIsCertificateAuthen() {
        return this.isCertificateAuthen;
    }

    public void setIsCertificateAuthen(int isCertificateAuthen) {
        this.isCertificateAuthen = isCertificateAuthen;
    }

    public String getCertificateType() {
        return this.certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateAuthenTime() {
        return this.certificateAuthenTime;
    }

    public void setCertificateAuthenTime(String certificateAuthenTime) {
        this.certificateAuthenTime = certificateAuthenTime;
    }

    public int getIsMobileAuthen() {
        return this.isMobileAuthen;
    }

    public void setIsMobileAuthen(int isMobileAuthen) {
        this.isMobileAuthen = isMobileAuthen;
    }

    public String getMobileAuthenTime() {
        return this.mobileAuthenTime;
    }

    public void setMobileAuthenTime(String mobileAuthenTime) {
        this.mobileAuthenTime = mobileAuthenTime;
    }

    public String getRegisterTime() {
        return this.registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterApproach() {
        return this.registerApproach;
    }

    public void setRegisterApproach(String registerApproach) {
        this.registerApproach = registerApproach;
    }

    public String getOperation() {
        return this.operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
