/*
 * Lets Android recreate QuickRechargeEntity wrappers from a Parcel. createFromParcel forwards the
 * parcel to the wrapper's Parcel constructor, which reads a presence marker and then two strings,
 * and newArray returns a typed array of the requested size filled with nulls.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$8 implements Parcelable.Creator<InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable> {
    InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$8() {
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(parcel);
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable[] newArray(int size) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable[size];
    }
}
