/*
 * Creator Android uses for BankListBean$DataEntity$UserDetailEntity$$Parcelable: each
 * createFromParcel call builds a new wrapper from the Parcel, and newArray returns a typed array
 * of the given size.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

final class BankListBean$DataEntity$UserDetailEntity$$Parcelable$Creator$$2 implements Parcelable.Creator<BankListBean$DataEntity$UserDetailEntity$$Parcelable> {

    BankListBean$DataEntity$UserDetailEntity$$Parcelable$Creator$$2() {
    }

    public BankListBean$DataEntity$UserDetailEntity$$Parcelable createFromParcel(Parcel in) {
        return new BankListBean$DataEntity$UserDetailEntity$$Parcelable(in);
    }

    public BankListBean$DataEntity$UserDetailEntity$$Parcelable[] newArray(int size) {
        return new BankListBean$DataEntity$UserDetailEntity$$Parcelable[size];
    }
}
