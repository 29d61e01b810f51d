package com.solnotor.mvp.model.pay;

/**
 * 类描述：userDetail
 */
public class ToBindPayBean$DataEntity$UserDetailEntity {
  /**
   * Holds a final reference to the owning data entity, fixed when the object is built.
   */
  public ToBindPayBean$DataEntity$UserDetailEntity(final ToBindPayBean$DataEntity dataEntity) {
    this.dataEntity = dataEntity;
  }
  final ToBindPayBean$DataEntity dataEntity;

  /**
   * Only realName has a setter; every other field keeps null or 0 unless it is filled without
   * going through a method of this class.
   */
  private String certificateAuthenTime;
  private String certificateNumber;
  private String certificateType;
  /**
   * The flags below are ints rather than booleans, so any integer value can be stored.
   */
  private int hasPayPassword;
  private int isBindBankcard;
  private int isCertificateAuthen;
  private int isMobileAuthen;
  private String mobileAuthenTime;
  /**
   * openid, operation and registerApproach appear here but not in the ToBindCardBean user detail;
   * the remaining fields match that class.
   */
  private String openid;
  private String operation;
  private String payPassword;
  private String realName;
  private String registerApproach;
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
   * 获取openid
   *
   * @return openid
   */
  public String getOpenid() {
    return openid;
  }

  /**
   * 获取operation
   *
   * @return operation
   */
  public String getOperation() {
    return operation;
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
   * 获取registerApproach
   *
   * @return registerApproach    用户注册渠道
   */
  public String getRegisterApproach() {
    return registerApproach;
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
}
