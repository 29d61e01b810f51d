/*
 * Lets Android rebuild NewPayResponseBean$$Parcelable objects from a Parcel: createFromParcel
 * passes the parcel to the wrapper's Parcel constructor, and newArray returns an empty array of
 * the requested size.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Generated code from Parcel plugin. Do not modify!
 */
final class NewPayResponseBean$$Parcelable$Creator$$10 implements Parcelable.Creator<NewPayResponseBean$$Parcelable> {
    @Override
    public NewPayResponseBean$$Parcelable createFromParcel(Parcel parcel) {
        return new NewPayResponseBean$$Parcelable(parcel);
    }

    @Override
    public NewPayResponseBean$$Parcelable[] newArray(int size) {
        return new NewPayResponseBean$$Parcelable[size];
    }
}
