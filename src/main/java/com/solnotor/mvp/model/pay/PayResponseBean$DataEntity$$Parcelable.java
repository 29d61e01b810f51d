/*
 * Wraps a single PayResponseBean.DataEntity so it can pass through a Parcel without an enclosing
 * PayResponseBean. The wrapper writes a -1 or 1 presence marker and then the DataEntity fields;
 * its navigation list carries a size prefix and a marker before each entry. The Parcel constructor
 * reads them back in exactly that order. Its DataEntity and NavigationEntity helpers use the same
 * layout as those in PayResponseBean$$Parcelable. A change to a field of either type therefore has
 * to be made in both wrappers, in the matching read and write helper of each.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class PayResponseBean$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<PayResponseBean.DataEntity> {
   private PayResponseBean.DataEntity dataEntity;
   public static final PayResponseBean$DataEntity$$Parcelable$Creator$$14 CREATOR = new PayResponseBean$DataEntity$$Parcelable$Creator$$14();

   public PayResponseBean$DataEntity$$Parcelable(PayResponseBean.DataEntity dataEntity) {
      this.dataEntity = dataEntity;
   }

   /**
    * A -1 marker means the wrapped entity was null when written, and any other value is taken to
    * mean the fields follow.
    */
   public PayResponseBean$DataEntity$$Parcelable(Parcel parcel) {
      PayResponseBean.DataEntity _dataEntity;
      if(parcel.readInt() == -1) {
         _dataEntity = null;
      } else {
         _dataEntity = this.readcom_licai_mvp_model_pay_PayResponseBean$DataEntity(parcel);
      }

      this.dataEntity = _dataEntity;
   }

   private com.solnotor.mvp.model.pay.PayResponseBean.DataEntity readcom_licai_mvp_model_pay_PayResponseBean$DataEntity(Parcel parcel) {
      PayResponseBean.DataEntity dataEntity = new PayResponseBean.DataEntity();
      dataEntity.transAmount = parcel.readString();
      dataEntity.financeMonth = parcel.readString();
      dataEntity.totalRate = parcel.readString();
      ArrayList<PayResponseBean.DataEntity.NavigationEntity> list = null;
      // Example: a three-entry list is read as count 3 and then three marker-plus-entity blocks,
      // while -1 gives a null list and 0 an empty one. A non-null result is an ArrayList whatever
      // List type was written.
      int size = parcel.readInt();
      if(size >= 0) {
         list = new ArrayList<>();

         for(int i = 0; i < size; ++i) {
            PayResponseBean.DataEntity.NavigationEntity item;
            if(parcel.readInt() == -1) {
               item = null;
            } else {
               item = this.readcom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(parcel);
            }

            list.add(item);
         }
      }

      dataEntity.navigation = list;
      dataEntity.resMsg = parcel.readString();
      // interestBeginDate is the last field in the stream, read as a long to match writeLong in
      // the writer.
      dataEntity.interestBeginDate = parcel.readLong();
      return dataEntity;
   }

   private com.solnotor.mvp.model.pay.PayResponseBean.DataEntity.NavigationEntity readcom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(Parcel parcel) {
      PayResponseBean.DataEntity.NavigationEntity navigationEntity = new PayResponseBean.DataEntity.NavigationEntity();
      navigationEntity.navigationName = parcel.readString();
      navigationEntity.postUrl = parcel.readString();
      navigationEntity.sortIndex = parcel.readInt();
      navigationEntity.navigationContent = parcel.readString();
      navigationEntity.pictureUrl = parcel.readString();
      navigationEntity.navigationType = parcel.readInt();
      return navigationEntity;
   }

   private void writecom_licai_mvp_model_pay_PayResponseBean$DataEntity(PayResponseBean.DataEntity dataEntity, Parcel parcel, int flags) {
      parcel.writeString(dataEntity.transAmount);
      parcel.writeString(dataEntity.financeMonth);
      parcel.writeString(dataEntity.totalRate);
      if(dataEntity.navigation == null) {
         parcel.writeInt(-1);
      } else {
         // The count is written before the entries so the reader knows how many marker-plus-entity
         // blocks to consume.
         parcel.writeInt(dataEntity.navigation.size());
         Iterator<PayResponseBean.DataEntity.NavigationEntity> iterator = dataEntity.navigation.iterator();

         while(iterator.hasNext()) {
            PayResponseBean.DataEntity.NavigationEntity item = iterator.next();
            if(item == null) {
               parcel.writeInt(-1);
            } else {
               parcel.writeInt(1);
               this.writecom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(item, parcel, flags);
            }
         }
      }

      parcel.writeString(dataEntity.resMsg);
      parcel.writeLong(dataEntity.interestBeginDate);
   }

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

   /**
    * Writes 1 before a present entity and -1 for null, which the Parcel constructor checks before
    * reading any field.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      if(this.dataEntity == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(1);
         this.writecom_licai_mvp_model_pay_PayResponseBean$DataEntity(this.dataEntity, parcel, flags);
      }

   }

   public PayResponseBean.DataEntity getParcel() {
      return this.dataEntity;
   }
}
