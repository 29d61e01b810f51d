package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * 类描述：banklist
 */
@Parcel public class ToBindCardBean$DataEntity$BankListEntity {
  /**
   * Fields are package-private so the parcel wrapper can read and write them directly.
   */
  int avaliableBind;
  String bankCode;
  String bankName;
  int isAvaliable;
  String quickBillCu;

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
   * @return bankCode        银行编号
   */
  public String getBankCode() {
    return bankCode;
  }

  /**
   * 获取bankName
   *
   * @return bankName        银行名称
   */
  public String getBankName() {
    return bankName;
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

  public ToBindCardBean$DataEntity$BankListEntity() {
  }

  /**
   * Copies only availability, name and code. isAvaliable becomes its decimal string, e.g. 1 gives
   * "1"; quickBillCu and avaliableBind are not carried over.
   */
  public BindCardListEntity convertToBindCardListEntity() {
    BindCardListEntity entity = new BindCardListEntity();
    entity.setIsAvaliable(isAvaliable + "");
    entity.setBankName(bankName);
    entity.setBankCode(bankCode);
    return entity;
  }
}
