/*
 * Supplies the Parcelable.Creator that Android calls to rebuild bank-list wrappers from a Parcel
 * and to allocate typed arrays of them.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcelable;

final class ToBindCardBean$DataEntity$BankListEntity$$Parcelable$Creator$$16
        implements Parcelable.Creator<ToBindCardBean$DataEntity$BankListEntity$$Parcelable> {

    @Override
    public ToBindCardBean$DataEntity$BankListEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
        // All reading, including the leading null marker, is done by the wrapper's Parcel
        // constructor.
        return new ToBindCardBean$DataEntity$BankListEntity$$Parcelable(parcel);
    }

    @Override
    public ToBindCardBean$DataEntity$BankListEntity$$Parcelable[] newArray(int size) {
        return new ToBindCardBean$DataEntity$BankListEntity$$Parcelable[size];
    }

}
