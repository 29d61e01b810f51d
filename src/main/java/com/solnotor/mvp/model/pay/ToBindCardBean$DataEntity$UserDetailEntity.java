package com.solnotor.mvp.model.pay;

/**
 * 类描述：userdetail
 */
public class ToBindCardBean$DataEntity$UserDetailEntity {
  /**
   * Apart from realName, no method here assigns these fields, so any field left unfilled reads
   * null for strings and 0 for ints.
   */
  private String certificateAuthenTime;
  private String certificateNumber;
  private String certificateType;
  /**
   * The flags below are ints rather than booleans, so any integer value can be stored, not just
   * two states.
   */
  private int hasPayPassword;
  private int isBindBankcard;
  private int isCertificateAuthen;
  private int isMobileAuthen;
  private String mobileAuthenTime;
  private String payPassword;
  private String realName;
  private String registerTime;
  private int userCode;

  /**
   * 获取certificateAuthenTime
   *
   * @return certificateAuthenTime    实名认证通过时间
   */
  public String getCertificateAuthenTime() {
    return certificateAuthenTime;
  }

  /**
   * 获取certificateNumber
   *
   * @return certificateNumber    证件号
   */
  public String getCertificateNumber() {
    return certificateNumber;
  }

  /**
   * 获取certificateType
   *
   * @return certificateType    证件类型
   */
  public String getCertificateType() {
    return certificateType;
  }

  /**
   * 获取hasPayPassword
   *
   * @return hasPayPassword    是否设置了支付密码
   */
  public int getHasPayPassword() {
    return hasPayPassword;
  }

  /**
   * 获取isBindBankcard
   *
   * @return isBindBankcard    是否绑定银行卡
   */
  public int getIsBindBankcard() {
    return isBindBankcard;
  }

  /**
   * 获取isCertificateAuthen
   *
   * @return isCertificateAuthen    是否已经实名认证
   */
  public int getIsCertificateAuthen() {
    return isCertificateAuthen;
  }

  /**
   * 获取isMobileAuthen
   *
   * @return isMobileAuthen    是否手机认证
   */
  public int getIsMobileAuthen() {
    return isMobileAuthen;
  }

  /**
   * 获取mobileAuthenTime
   *
   * @return mobileAuthenTime    手机认证通过时间
   */
  public String getMobileAuthenTime() {
    return mobileAuthenTime;
  }

  /**
   * 获取payPassword
   *
   * @return payPassword    支付密码
   */
  public String getPayPassword() {
    return payPassword;
  }

  /**
   * 获取realName
   *
   * @return realName    真实姓名
   */
  public String getRealName() {
    return realName;
  }

  /**
   * 设置realName
   *
   * @param realName    真实姓名
   */
  public void setRealName(String realName) {
    this.realName = realName;
  }

  /**
   * 获取registerTime
   *
   * @return registerTime    注册时间
   */
  public String getRegisterTime() {
    return registerTime;
  }

  /**
   * 获取userCode
   *
   * @return userCode    用户编码
   */
  public int getUserCode() {
    return userCode;
  }

  /**
   * The no-arg constructor sets nothing, so every field starts at its default.
   */
  public ToBindCardBean$DataEntity$UserDetailEntity() {
  }
}
