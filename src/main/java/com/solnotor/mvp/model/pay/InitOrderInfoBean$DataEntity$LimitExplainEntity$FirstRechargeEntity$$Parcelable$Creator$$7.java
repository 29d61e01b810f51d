/*
 * Lets Android recreate FirstRechargeEntity wrappers from a Parcel. createFromParcel passes the
 * parcel straight to the wrapper's Parcel constructor, which reads the presence marker and two
 * strings, and newArray allocates a typed array of the given size whose slots start as null.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable$Creator$$7 implements Parcelable.Creator<InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable> {
    InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable$Creator$$7() {
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable(parcel);
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable[] newArray(int size) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$FirstRechargeEntity$$Parcelable[size];
    }
}
