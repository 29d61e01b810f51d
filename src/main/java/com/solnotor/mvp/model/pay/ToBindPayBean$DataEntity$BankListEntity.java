package com.solnotor.mvp.model.pay;

/**
 * Unlike the ToBindCardBean bank entry, this one is not parcelable, has a setter for every field,
 * and has no no-arg constructor.
 */
public class ToBindPayBean$DataEntity$BankListEntity {
  /**
   * The owning data entity is required here and kept in a final field with no getter.
   */
  public ToBindPayBean$DataEntity$BankListEntity(final ToBindPayBean$DataEntity dataEntity) {
    this.dataEntity = dataEntity;
  }
  final ToBindPayBean$DataEntity dataEntity;
  private int avaliableBind;
  private String bankCode;
  private String bankName;
  private int isAvaliable;
  private String quickBillCu;

  /**
   * 获取avaliableBind
   *
   * @return avaliableBind
   */
  public int getAvaliableBind() {
    return avaliableBind;
  }

  /**
   * 获取bankCode
   *
   * @return bankCode    银行代码
   */
  public String getBankCode() {
    return bankCode;
  }

  /**
   * 设置bankCode
   *
   * @param bankCode    银行代码
   */
  public void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  /**
   * 获取bankName
   *
   * @return bankName    银行名称
   */
  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  /**
   * 获取isAvaliable
   *
   * @return isAvaliable
   */
  public int getIsAvaliable() {
    return isAvaliable;
  }

  /**
   * 获取quickBillCu
   *
   * @return quickBillCu
   */
  public String getQuickBillCu() {
    return quickBillCu;
  }

  public void setAvaliableBind(int avaliableBind) {
    this.avaliableBind = avaliableBind;
  }

  public void setIsAvaliable(int isAvaliable) {
    this.isAvaliable = isAvaliable;
  }

  public void setQuickBillCu(String quickBillCu) {
    this.quickBillCu = quickBillCu;
  }
}
