/*
 * Serves as the Parcelable.Creator behind BindCardListEntity$$Parcelable.CREATOR: createFromParcel
 * delegates to the wrapper's Parcel constructor, and newArray returns an array of the requested
 * size whose slots are all null.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class BindCardListEntity$$Parcelable$Creator$$5 implements Parcelable.Creator<BindCardListEntity$$Parcelable> {
   BindCardListEntity$$Parcelable$Creator$$5() {
   }

   @Override // android.os.Parcelable.Creator
   public BindCardListEntity$$Parcelable createFromParcel( Parcel parcel ) {
      return new BindCardListEntity$$Parcelable( parcel );
   }

   @Override // android.os.Parcelable.Creator
   public BindCardListEntity$$Parcelable[] newArray( int size ) {
      return new BindCardListEntity$$Parcelable[size];
   }
}
