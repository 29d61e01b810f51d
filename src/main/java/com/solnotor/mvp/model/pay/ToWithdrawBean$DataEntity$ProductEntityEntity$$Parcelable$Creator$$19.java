/*
 * Recreates ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable objects from a Parcel for
 * the Android runtime by delegating to the wrapper's Parcel constructor.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable$Creator$$19 implements Parcelable.Creator<ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable> {
	@Override
	public ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable createFromParcel(Parcel parcel) {
		return new ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable(parcel);
	}

	/**
	 * Returns an array of the requested size whose slots are all null, for the caller to fill.
	 */
	@Override
	public ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable[] newArray(int size) {
		return new ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable[size];
	}
}
