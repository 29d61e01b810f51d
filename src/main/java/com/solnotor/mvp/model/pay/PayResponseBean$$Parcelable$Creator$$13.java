/*
 * Rebuilds PayResponseBean$$Parcelable wrappers from a Parcel for the Android Parcelable
 * framework, and allocates typed arrays of them on request.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResponseBean$$Parcelable$Creator$$13 implements Parcelable.Creator<PayResponseBean$$Parcelable> {
   public PayResponseBean$$Parcelable createFromParcel(Parcel parcel) {
      return new PayResponseBean$$Parcelable(parcel);
   }

   public PayResponseBean$$Parcelable[] newArray(int size) {
      return new PayResponseBean$$Parcelable[size];
   }
}
