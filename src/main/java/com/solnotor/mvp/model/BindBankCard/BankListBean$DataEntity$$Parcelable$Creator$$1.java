/*
 * Lets Android rebuild BankListBean$DataEntity$$Parcelable from a Parcel by calling the wrapper's
 * reading constructor, and creates typed arrays of that wrapper when an array is read.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

final class BankListBean$DataEntity$$Parcelable$Creator$$1 implements Parcelable.Creator<BankListBean$DataEntity$$Parcelable> {

    BankListBean$DataEntity$$Parcelable$Creator$$1() {
    }

    public BankListBean$DataEntity$$Parcelable createFromParcel(Parcel in) {
        return new BankListBean$DataEntity$$Parcelable(in);
    }

    public BankListBean$DataEntity$$Parcelable[] newArray(int size) {
        return new BankListBean$DataEntity$$Parcelable[size];
    }
}
