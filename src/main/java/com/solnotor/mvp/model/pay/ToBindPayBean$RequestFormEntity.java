package com.solnotor.mvp.model.pay;

public class ToBindPayBean$RequestFormEntity {
  /**
   * Keeps a final reference to the owning bean; sessionId is the only property with a setter.
   */
  public ToBindPayBean$RequestFormEntity(final ToBindPayBean bean) {
    this.bean = bean;
  }
  final ToBindPayBean bean;
  private String sessionId;
  private int userCode;

  /**
   * 获取sessionId
   *
   * @return sessionId
   */
  public String getSessionId() {
    return sessionId;
  }

  /**
   * 设置sessionId
   *
   * @param sessionId
   */
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }
}
