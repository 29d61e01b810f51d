/*
 * Rebuilds BankListBean$$Parcelable objects when Android reads a parcel, by passing the Parcel to
 * the wrapper's reading constructor, and makes typed arrays of them.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

final class BankListBean$$Parcelable$Creator$$0 implements Parcelable.Creator<BankListBean$$Parcelable> {

    BankListBean$$Parcelable$Creator$$0() {
    }

    public BankListBean$$Parcelable createFromParcel(Parcel in) {
        return new BankListBean$$Parcelable(in);
    }

    public BankListBean$$Parcelable[] newArray(int size) {
        return new BankListBean$$Parcelable[size];
    }
}
