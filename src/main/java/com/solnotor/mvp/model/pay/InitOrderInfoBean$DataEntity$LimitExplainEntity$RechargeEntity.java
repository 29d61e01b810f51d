package com.solnotor.mvp.model.pay;

/**
 * Lets callers read FirstRechargeEntity and QuickRechargeEntity entries alike through these two
 * getters.
 */
public interface InitOrderInfoBean$DataEntity$LimitExplainEntity$RechargeEntity {
    String getBankName();

    String getRechargeExplain();
}
