/*
 * Creator that Android calls to rebuild
 * BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable: createFromParcel
 * passes the Parcel to the wrapper's reading constructor, and newArray returns an empty typed
 * array of the given size, used when a parcel holds an array of these wrappers.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

final class BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$4 implements Parcelable.Creator<BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable> {

    BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$4() {
    }

    public BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable createFromParcel(Parcel in) {
        return new BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(in);
    }

    public BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable[] newArray(int size) {
        return new BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable[size];
    }
}
