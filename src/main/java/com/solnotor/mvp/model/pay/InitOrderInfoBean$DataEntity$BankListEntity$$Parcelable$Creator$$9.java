/*
 * Rebuilds BankListEntity wrappers for Android's CREATOR contract. createFromParcel hands the
 * parcel to the wrapper's Parcel constructor, which does all the reading, and newArray allocates a
 * typed array of the requested length whose slots start as null.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable$Creator$$9 implements Parcelable.Creator<InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable> {
    InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable$Creator$$9() {
    }

    public InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable(parcel);
    }

    public InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable[] newArray(int size) {
        return new InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable[size];
    }
}
