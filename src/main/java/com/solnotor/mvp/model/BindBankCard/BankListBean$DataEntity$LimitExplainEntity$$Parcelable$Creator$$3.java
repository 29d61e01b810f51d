/*
 * Android's creator for BankListBean$DataEntity$LimitExplainEntity$$Parcelable: createFromParcel
 * hands the Parcel to the wrapper's reading constructor, and newArray makes a typed array of the
 * requested size for array reads.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

final class BankListBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$3 implements Parcelable.Creator<BankListBean$DataEntity$LimitExplainEntity$$Parcelable> {

    BankListBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$3() {
    }

    public BankListBean$DataEntity$LimitExplainEntity$$Parcelable createFromParcel(Parcel in) {
        return new BankListBean$DataEntity$LimitExplainEntity$$Parcelable(in);
    }

    public BankListBean$DataEntity$LimitExplainEntity$$Parcelable[] newArray(int size) {
        return new BankListBean$DataEntity$LimitExplainEntity$$Parcelable[size];
    }
}
