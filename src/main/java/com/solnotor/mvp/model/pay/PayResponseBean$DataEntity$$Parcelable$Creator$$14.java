/*
 * Supplies the Parcelable framework with new PayResponseBean$DataEntity$$Parcelable wrappers read
 * from a Parcel, and with empty typed arrays of a requested size.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResponseBean$DataEntity$$Parcelable$Creator$$14 implements Parcelable.Creator<PayResponseBean$DataEntity$$Parcelable> {
   public PayResponseBean$DataEntity$$Parcelable createFromParcel(Parcel parcel) {
      return new PayResponseBean$DataEntity$$Parcelable(parcel);
   }

   public PayResponseBean$DataEntity$$Parcelable[] newArray(int size) {
      return new PayResponseBean$DataEntity$$Parcelable[size];
   }
}
