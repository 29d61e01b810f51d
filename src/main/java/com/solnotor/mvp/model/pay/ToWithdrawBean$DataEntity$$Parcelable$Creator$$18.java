/*
 * Unmarshals ToWithdrawBean$DataEntity$$Parcelable objects for the Android runtime.
 * createFromParcel delegates to the wrapper's Parcel constructor, and newArray returns a sized
 * array of nulls.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class ToWithdrawBean$DataEntity$$Parcelable$Creator$$18 implements Parcelable.Creator<ToWithdrawBean$DataEntity$$Parcelable> {
	@Override
	public ToWithdrawBean$DataEntity$$Parcelable createFromParcel(Parcel parcel) {
		return new ToWithdrawBean$DataEntity$$Parcelable(parcel);
	}

	@Override
	public ToWithdrawBean$DataEntity$$Parcelable[] newArray(int size) {
		return new ToWithdrawBean$DataEntity$$Parcelable[size];
	}
}
