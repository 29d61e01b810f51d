/*
 * Wraps one QuickRechargeEntity for an Android Parcel. writeToParcel writes -1 when the bean is
 * null, or 1 followed by rechargeExplain and then bankName. The Parcel constructor, called through
 * CREATOR, reads that marker and, unless it is -1, fills a fresh bean from the two strings in the
 * same order. getParcel returns whichever bean was wrapped or rebuilt.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable implements Parcelable, ParcelWrapper<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> {
    /**
     * Android looks up this field by the name CREATOR to unparcel the wrapper, so it has to remain
     * public, static and named this way.
     */
    public static final InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$8 CREATOR = new InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$8();
    private InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity;

    @Override // org.parceler.ParcelWrapper
    public InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity getParcel() {
        return this.quickRechargeEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity) {
        this.quickRechargeEntity = quickRechargeEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(Parcel parcel) {
        this.quickRechargeEntity = parcel.readInt() == -1 ? null : readQuickRechargeEntity(parcel);
    }

    private InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity readQuickRechargeEntity(Parcel parcel) {
        InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity = new InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity();
        // The order must match writeQuickRechargeEntity exactly. Since both values are strings, a
        // mismatch would swap the texts silently instead of failing.
        quickRechargeEntity.rechargeExplain = parcel.readString();
        quickRechargeEntity.bankName = parcel.readString();
        return quickRechargeEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.quickRechargeEntity == null) {
            parcel.writeInt(-1);
            return;
        }
        // The 1 marker signals that two strings follow; the reader checks only for -1.
        parcel.writeInt(1);
        writeQuickRechargeEntity(this.quickRechargeEntity, parcel, flags);
    }

    private void writeQuickRechargeEntity(InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity, Parcel parcel, int flags) {
        parcel.writeString(quickRechargeEntity.rechargeExplain);
        parcel.writeString(quickRechargeEntity.bankName);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
