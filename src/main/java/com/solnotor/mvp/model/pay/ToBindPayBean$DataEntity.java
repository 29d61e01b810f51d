package com.solnotor.mvp.model.pay;

import java.util.List;

/**
 * 类描述：data字段
 */
public class ToBindPayBean$DataEntity {
  /**
   * Bound to the owning response bean. bankList and userDetail have no setters, so they stay null
   * unless filled without going through methods.
   */
  public ToBindPayBean$DataEntity(final ToBindPayBean bean) {
    this.bean = bean;
  }
  final ToBindPayBean bean;
  private List<ToBindPayBean$DataEntity$BankListEntity> bankList;
  private ToBindPayBean$DataEntity$UserDetailEntity userDetail;

  /**
   * 获取bankList
   *
   * @return bankList    银行列表
   */
  public List<ToBindPayBean$DataEntity$BankListEntity> getBankList() {
    return bankList;
  }

  /**
   * 获取userDetail
   *
   * @return userDetail    用户的详细信息
   */
  public ToBindPayBean$DataEntity$UserDetailEntity getUserDetail() {
    return userDetail;
  }
}
