/*
 * Wraps a PayResponseBean so Android can pass it through a Parcel, flattening the bean, its
 * DataEntity and each NavigationEntity into a fixed sequence of values and rebuilding them in the
 * same order. writeToParcel and the Parcel constructor mirror each other: every write helper has a
 * read helper that consumes the same fields in the same order, so adding, removing or reordering a
 * field on one side without the other shifts every later read. A nullable object is preceded by an
 * int marker, -1 for null and 1 for present, and a list is preceded by its size or by -1.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

/**
 * getParcel hands back the held bean, and CREATOR is the static field the Parcelable framework
 * looks up to rebuild instances.
 */
public class PayResponseBean$$Parcelable implements Parcelable, ParcelWrapper<PayResponseBean> {
   private PayResponseBean payResponseBean;
   public static final PayResponseBean$$Parcelable$Creator$$13 CREATOR = new PayResponseBean$$Parcelable$Creator$$13();

   public PayResponseBean$$Parcelable(PayResponseBean payResponseBean) {
      this.payResponseBean = payResponseBean;
   }

   /**
    * Reads the leading marker written by writeToParcel: -1 leaves the wrapped bean null, and any
    * other value means a bean follows.
    */
   public PayResponseBean$$Parcelable(Parcel parcel) {
      PayResponseBean _payResponseBean;
      if(parcel.readInt() == -1) {
         _payResponseBean = null;
      } else {
         _payResponseBean = this.readcom_licai_mvp_model_pay_PayResponseBean(parcel);
      }

      this.payResponseBean = _payResponseBean;
   }

   private com.solnotor.mvp.model.pay.PayResponseBean readcom_licai_mvp_model_pay_PayResponseBean(Parcel parcel) {
      PayResponseBean bean = new PayResponseBean();
      // The data object is nullable, so it carries its own marker ahead of its fields.
      int marker = parcel.readInt();
      PayResponseBean.DataEntity data;
      if(marker == -1) {
         data = null;
      } else {
         data = this.readcom_licai_mvp_model_pay_PayResponseBean$DataEntity(parcel);
      }

      bean.data = data;
      // msg and flag are inherited from BaseResponseInfo, and they are read after data because
      // writecom_licai_mvp_model_pay_PayResponseBean writes them in that order.
      bean.msg = parcel.readString();
      bean.flag = parcel.readInt();
      return bean;
   }

   private com.solnotor.mvp.model.pay.PayResponseBean.DataEntity readcom_licai_mvp_model_pay_PayResponseBean$DataEntity(Parcel parcel) {
      PayResponseBean.DataEntity dataEntity = new PayResponseBean.DataEntity();
      dataEntity.transAmount = parcel.readString();
      dataEntity.financeMonth = parcel.readString();
      dataEntity.totalRate = parcel.readString();
      ArrayList<PayResponseBean.DataEntity.NavigationEntity> list = null;
      // Size -1 marks a null list and yields null, while 0 yields an empty ArrayList, so null and
      // empty stay distinct. Example: a list of two entries with the second null was written as 2,
      // 1, six fields, -1. The loop therefore reads one full entity and then a null.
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

   private void writecom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(PayResponseBean.DataEntity.NavigationEntity navigationEntity, Parcel parcel, int flags) {
      parcel.writeString(navigationEntity.navigationName);
      parcel.writeString(navigationEntity.postUrl);
      parcel.writeInt(navigationEntity.sortIndex);
      parcel.writeString(navigationEntity.navigationContent);
      parcel.writeString(navigationEntity.pictureUrl);
      parcel.writeInt(navigationEntity.navigationType);
   }

   private void writecom_licai_mvp_model_pay_PayResponseBean(PayResponseBean bean, Parcel parcel, int flags) {
      if(bean.data == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(1);
         this.writecom_licai_mvp_model_pay_PayResponseBean$DataEntity(bean.data, parcel, flags);
      }

      parcel.writeString(bean.msg);
      parcel.writeInt(bean.flag);
   }

   private void writecom_licai_mvp_model_pay_PayResponseBean$DataEntity(PayResponseBean.DataEntity dataEntity, Parcel parcel, int flags) {
      parcel.writeString(dataEntity.transAmount);
      parcel.writeString(dataEntity.financeMonth);
      parcel.writeString(dataEntity.totalRate);
      // Writes -1 for a null list; otherwise it writes the count, then a marker before each entry,
      // matching the loop in the DataEntity reader.
      if(dataEntity.navigation == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(dataEntity.navigation.size());
         Iterator<PayResponseBean.DataEntity.NavigationEntity> iterator = dataEntity.navigation.iterator();

         while(iterator.hasNext()) {
            PayResponseBean.DataEntity.NavigationEntity navigationEntity = iterator.next();
            if(navigationEntity == null) {
               parcel.writeInt(-1);
            } else {
               parcel.writeInt(1);
               this.writecom_licai_mvp_model_pay_PayResponseBean$DataEntity$NavigationEntity(navigationEntity, parcel, flags);
            }
         }
      }

      parcel.writeString(dataEntity.resMsg);
      parcel.writeLong(dataEntity.interestBeginDate);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Only the outer marker is written here, and the helpers handle nested nulls.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      if(this.payResponseBean == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(1);
         this.writecom_licai_mvp_model_pay_PayResponseBean(this.payResponseBean, parcel, flags);
      }

   }

   public PayResponseBean getParcel() {
      return this.payResponseBean;
   }
}
