/*
 * Wraps a single FirstRechargeEntity for an Android Parcel. writeToParcel writes -1 for a null
 * bean, or 1 followed by rechargeExplain and bankName. The Parcel constructor, invoked through
 * CREATOR, reads the marker and, unless it is -1, builds a new bean from the two strings in that
 * order. getParcel hands back the wrapped or rebuilt bean.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable implements Parcelable, ParcelWrapper<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> {
    /**
     * Android finds this field by the name CREATOR when unparceling, so its name and its public
     * static modifiers are required.
     */
    public static final InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable$Creator$$7 CREATOR = new InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable$Creator$$7();
    private InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity firstRechargeEntity;

    @Override // org.parceler.ParcelWrapper
    public InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity getParcel() {
        return this.firstRechargeEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable(InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity firstRechargeEntity) {
        this.firstRechargeEntity = firstRechargeEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable(Parcel parcel) {
        this.firstRechargeEntity = parcel.readInt() == -1 ? null : readFirstRechargeEntity(parcel);
    }

    private InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity readFirstRechargeEntity(Parcel parcel) {
        InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity firstRechargeEntity = new InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity();
        // This must mirror writeFirstRechargeEntity. Reading bankName first would swap the two
        // texts with no error, because both values are strings.
        firstRechargeEntity.rechargeExplain = parcel.readString();
        firstRechargeEntity.bankName = parcel.readString();
        return firstRechargeEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.firstRechargeEntity == null) {
            parcel.writeInt(-1);
            return;
        }
        // The 1 marker tells the reader that two strings follow.
        parcel.writeInt(1);
        writeFirstRechargeEntity(this.firstRechargeEntity, parcel, flags);
    }

    private void writeFirstRechargeEntity(InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity firstRechargeEntity, Parcel parcel, int flags) {
        parcel.writeString(firstRechargeEntity.rechargeExplain);
        parcel.writeString(firstRechargeEntity.bankName);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
