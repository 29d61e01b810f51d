package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * Fields are package-private so both wrappers in this package can assign them directly. The parcel
 * order is rechargeExplain, then bankName, whatever the declaration order.
 */
@Parcel
public class InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity implements InitOrderInfoBean$DataEntity$LimitExplainEntity$RechargeEntity {
    String bankName;
    String rechargeExplain;

    @Override // com.solnotor.mvp.model.pay.InitOrderInfoBean$DataEntity$LimitExplainEntity$RechargeEntity
    public String getRechargeExplain() {
        return this.rechargeExplain;
    }

    public void setRechargeExplain(String rechargeExplain) {
        this.rechargeExplain = rechargeExplain;
    }

    @Override // com.solnotor.mvp.model.pay.InitOrderInfoBean$DataEntity$LimitExplainEntity$RechargeEntity
    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
