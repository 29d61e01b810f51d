package com.solnotor.mvp.model.pay;

import java.util.List;

import org.parceler.Parcel;

/**
 * Both lists are package-private for the wrapper's direct access. Either may be null, and getters
 * return the stored list itself, so changes made through them affect this entity.
 */
@Parcel
public class InitOrderInfoBean$DataEntity$LimitExplainEntity {
    List<InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity> firstRecharge;
    List<InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> quickRecharge;

    public List<InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity> getFirstRecharge() {
        return this.firstRecharge;
    }

    public void setFirstRecharge(List<InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity> firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public List<InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> getQuickRecharge() {
        return this.quickRecharge;
    }

    public void setQuickRecharge(List<InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> quickRecharge) {
        this.quickRecharge = quickRecharge;
    }
}
