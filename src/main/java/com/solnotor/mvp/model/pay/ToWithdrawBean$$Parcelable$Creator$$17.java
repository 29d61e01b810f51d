/*
 * Lets the Android runtime rebuild ToWithdrawBean$$Parcelable objects. createFromParcel hands the
 * Parcel to the wrapper's Parcel constructor, and newArray allocates an array of empty slots.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class ToWithdrawBean$$Parcelable$Creator$$17 implements Parcelable.Creator<ToWithdrawBean$$Parcelable> {
	@Override
	public ToWithdrawBean$$Parcelable createFromParcel(Parcel parcel) {
		return new ToWithdrawBean$$Parcelable(parcel);
	}

	@Override
	public ToWithdrawBean$$Parcelable[] newArray(int size) {
		return new ToWithdrawBean$$Parcelable[size];
	}
}
