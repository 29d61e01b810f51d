package com.solnotor.mvp.model.BindBankCard;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BankListBean$DataEntity$LimitExplainEntity {
    /**
     * Null and an empty list stay distinct through parceling. Individual entries may also be null.
     */
    List<BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> quickRecharge;

    public List<BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> getQuickRecharge() {
        return this.quickRecharge;
    }

    public void setQuickRecharge(List<BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity> quickRecharge) {
        this.quickRecharge = quickRecharge;
    }
}
