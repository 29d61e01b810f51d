/*
 * Wraps one NavigationEntity so it can travel through a Parcel by itself. writeToParcel emits a
 * presence marker, -1 for null and 1 otherwise, and then the six fields as four strings and two
 * ints. The Parcel constructor checks the marker and reads the same six fields in the same order.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PayResponseBean$DataEntity$NavigationEntity$$Parcelable implements Parcelable, ParcelWrapper<PayResponseBean.DataEntity.NavigationEntity> {
   private PayResponseBean.DataEntity.NavigationEntity navigationEntity;
   public static final PayResponseBean$DataEntity$NavigationEntity$$Parcelable$Creator$$15 CREATOR = new PayResponseBean$DataEntity$NavigationEntity$$Parcelable$Creator$$15();

   public PayResponseBean$DataEntity$NavigationEntity$$Parcelable(PayResponseBean.DataEntity.NavigationEntity navigationEntity) {
      this.navigationEntity = navigationEntity;
   }

   /**
    * Any marker other than -1 is treated as a present entity, after which six field reads follow.
    */
   public PayResponseBean$DataEntity$NavigationEntity$$Parcelable(Parcel parcel) {
      PayResponseBean.DataEntity.NavigationEntity _navigationEntity;
      if(parcel.readInt() == -1) {
         _navigationEntity = null;
      } else {
         _navigationEntity = this.readcom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(parcel);
      }

      this.navigationEntity = _navigationEntity;
   }

   private com.solnotor.mvp.model.pay.PayResponseBean.DataEntity.NavigationEntity readcom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(Parcel parcel) {
      PayResponseBean.DataEntity.NavigationEntity navigationEntity = new PayResponseBean.DataEntity.NavigationEntity();
      navigationEntity.navigationName = parcel.readString();
      navigationEntity.postUrl = parcel.readString();
      // sortIndex sits between postUrl and navigationContent in the stream, and this int read must
      // keep that position to match the writer.
      navigationEntity.sortIndex = parcel.readInt();
      navigationEntity.navigationContent = parcel.readString();
      navigationEntity.pictureUrl = parcel.readString();
      navigationEntity.navigationType = parcel.readInt();
      return navigationEntity;
   }

   /**
    * Field order here is the contract with the reader above: navigationName, postUrl, sortIndex,
    * navigationContent, pictureUrl, navigationType.
    */
   private void writecom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(PayResponseBean.DataEntity.NavigationEntity navigationEntity, Parcel parcel, int flags) {
      parcel.writeString(navigationEntity.navigationName);
      parcel.writeString(navigationEntity.postUrl);
      parcel.writeInt(navigationEntity.sortIndex);
      parcel.writeString(navigationEntity.navigationContent);
      parcel.writeString(navigationEntity.pictureUrl);
      parcel.writeInt(navigationEntity.navigationType);
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      if(this.navigationEntity == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(1);
         this.writecom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(this.navigationEntity, parcel, flags);
      }

   }

   /**
    * Returns the wrapped entity, which is null if null was written or passed to the constructor.
    */
   public PayResponseBean.DataEntity.NavigationEntity getParcel() {
      return this.navigationEntity;
   }
}
