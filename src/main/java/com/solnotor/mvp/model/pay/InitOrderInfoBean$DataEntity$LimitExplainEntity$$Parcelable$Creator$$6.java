/*
 * Acts as the CREATOR for LimitExplainEntity wrappers. createFromParcel delegates all reading to
 * the wrapper's Parcel constructor, which restores the bean and its two lists, and newArray
 * returns a typed array of the requested length with null slots.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$6 implements Parcelable.Creator<InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable> {
    InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$6() {
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable(parcel);
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable[] newArray(int size) {
        return new InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable[size];
    }
}
