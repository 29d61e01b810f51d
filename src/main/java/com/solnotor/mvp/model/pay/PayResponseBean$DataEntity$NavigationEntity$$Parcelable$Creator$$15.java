/*
 * Lets the Parcelable framework recreate PayResponseBean$DataEntity$NavigationEntity$$Parcelable
 * wrappers by passing each Parcel to the wrapper's Parcel constructor, and creates arrays of the
 * wrapper type sized as requested.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResponseBean$DataEntity$NavigationEntity$$Parcelable$Creator$$15 implements Parcelable.Creator<PayResponseBean$DataEntity$NavigationEntity$$Parcelable> {
   public PayResponseBean$DataEntity$NavigationEntity$$Parcelable createFromParcel(Parcel parcel) {
      return new PayResponseBean$DataEntity$NavigationEntity$$Parcelable(parcel);
   }

   public PayResponseBean$DataEntity$NavigationEntity$$Parcelable[] newArray(int size) {
      return new PayResponseBean$DataEntity$NavigationEntity$$Parcelable[size];
   }
}
