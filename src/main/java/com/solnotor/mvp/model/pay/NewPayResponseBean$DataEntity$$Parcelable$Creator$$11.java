/*
 * Lets Android rebuild NewPayResponseBean$DataEntity$$Parcelable objects: createFromParcel hands
 * the parcel to the wrapper's Parcel constructor, and newArray gives an empty array of the
 * requested size for bulk unparcelling.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Generated code from Parcel plugin. Do not modify!
 */
final class NewPayResponseBean$DataEntity$$Parcelable$Creator$$11 implements Parcelable.Creator<NewPayResponseBean$DataEntity$$Parcelable> {
    @Override
    public NewPayResponseBean$DataEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new NewPayResponseBean$DataEntity$$Parcelable(parcel);
    }

    @Override
    public NewPayResponseBean$DataEntity$$Parcelable[] newArray(int size) {
        return new NewPayResponseBean$DataEntity$$Parcelable[size];
    }
}
