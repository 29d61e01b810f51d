/*
 * Wraps a BindCardListEntity so it can travel through an Android Parcel. writeToParcel writes a
 * marker int, -1 for a null entity or 1 otherwise, then the entity's ten fields in a fixed order.
 * The Parcel constructor reads the marker and, unless it is -1, builds a new entity by reading the
 * same fields in the same order. getParcel returns the wrapped entity for Parceler's ParcelWrapper
 * unwrapping.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BindCardListEntity$$Parcelable implements Parcelable, ParcelWrapper<BindCardListEntity> {
   /**
    * Android looks up this public static CREATOR field when reading the wrapper back, so it must
    * keep this name and modifiers.
    */
   public static final BindCardListEntity$$Parcelable$Creator$$5 CREATOR = new BindCardListEntity$$Parcelable$Creator$$5();
   private BindCardListEntity bindCardListEntity;

   public BindCardListEntity$$Parcelable( BindCardListEntity bindCardListEntity ) {
      this.bindCardListEntity = bindCardListEntity;
   }

   public BindCardListEntity$$Parcelable( Parcel parcel ) {
      // Any marker other than -1 counts as present. The marker is read first, so it always comes
      // before the field data.
      BindCardListEntity bindCardListEntity = parcel.readInt() == -1 ? null : readBindCardListEntity( parcel );
      this.bindCardListEntity = bindCardListEntity;
   }

   @Override // org.parceler.ParcelWrapper
   public BindCardListEntity getParcel() {
      return this.bindCardListEntity;
   }

   @Override // android.os.Parcelable
   public int describeContents() {
      // Returning 0 declares that no file descriptors are among the contents.
      return 0;
   }

   @Override // android.os.Parcelable
   public void writeToParcel( Parcel parcel, int flags ) {
      // A null entity writes only the -1 marker and no fields, which the constructor turns back
      // into null.
      if( this.bindCardListEntity == null ) {
         parcel.writeInt( -1 );
         return;
      }
      parcel.writeInt( 1 );
      writeBindCardListEntity( this.bindCardListEntity, parcel, flags );
   }

   /**
    * The order here must match readBindCardListEntity exactly, because Parcel values carry no
    * names. Swapping two string writes, such as bankCode and shortNumber, would put each value
    * into the other's field. Pairing a writeInt with a readString would misalign every later read.
    * The fields are read directly, so this class must stay in the entity's package.
    */
   private void writeBindCardListEntity( BindCardListEntity bindCardListEntity, Parcel parcel, int flags ) {
      parcel.writeString( bindCardListEntity.reserveMobile );
      parcel.writeString( bindCardListEntity.shortNumber );
      parcel.writeString( bindCardListEntity.bankCode );
      parcel.writeString( bindCardListEntity.bankCardNumber );
      parcel.writeInt( bindCardListEntity.totalRechargeAmount );
      parcel.writeString( bindCardListEntity.totalDepositAmount );
      parcel.writeString( bindCardListEntity.bankName );
      parcel.writeString( bindCardListEntity.isAvaliable );
      parcel.writeString( bindCardListEntity.userCardCode );
      parcel.writeInt( bindCardListEntity.userCode );
   }

   /**
    * Creates a fresh entity with its no-argument constructor and assigns the fields directly,
    * bypassing the setters.
    */
   private BindCardListEntity readBindCardListEntity( Parcel parcel ) {
      BindCardListEntity bindCardListEntity = new BindCardListEntity();
      bindCardListEntity.reserveMobile = parcel.readString();
      bindCardListEntity.shortNumber = parcel.readString();
      bindCardListEntity.bankCode = parcel.readString();
      bindCardListEntity.bankCardNumber = parcel.readString();
      bindCardListEntity.totalRechargeAmount = parcel.readInt();
      bindCardListEntity.totalDepositAmount = parcel.readString();
      bindCardListEntity.bankName = parcel.readString();
      bindCardListEntity.isAvaliable = parcel.readString();
      bindCardListEntity.userCardCode = parcel.readString();
      bindCardListEntity.userCode = parcel.readInt();
      return bindCardListEntity;
   }
}
