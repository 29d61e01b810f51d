package com.solnotor.mvp.model.pay;

import java.util.List;

/**
 * 类描述：data
 */
public class ToBindCardBean$DataEntity {
  /**
   * getBankList returns this same list object, so changes made by a caller show up here; it is
   * null when never filled.
   */
  private List<ToBindCardBean$DataEntity$BankListEntity> bankList;
  /**
   * limitExplain uses the limit explanation type from InitOrderInfoBean's data rather than a type
   * of its own.
   */
  private InitOrderInfoBean$DataEntity$LimitExplainEntity limitExplain;
  private String orderid;
  private ToBindCardBean$DataEntity$UserDetailEntity userDetail;

  /**
   * 获取bankList
   *
   * @return bankList    银行列表
   */
  public List<ToBindCardBean$DataEntity$BankListEntity> getBankList() {
    return bankList;
  }

  /**
   * 获取limitExplain
   *
   * @return limitExplain    限额说明
   */
  public InitOrderInfoBean$DataEntity$LimitExplainEntity getLimitExplain() {
    return limitExplain;
  }

  /**
   * 获取orderid
   *
   * @return orderid    订单号
   */
  public String getOrderid() {
    return orderid;
  }

  /**
   * 获取userDetail
   *
   * @return userDetail    用户的详细信息
   */
  public ToBindCardBean$DataEntity$UserDetailEntity getUserDetail() {
    return userDetail;
  }

  public ToBindCardBean$DataEntity() {
  }
}
