/*
 * Carries a SignAndPayBean across Android Parcel boundaries. writeToParcel flattens the bean and
 * its nested DataEntity field by field, and the Parcel constructor, reached through CREATOR,
 * rebuilds them in the same order. Each nullable object is preceded by an int marker: -1 for null,
 * 1 for present. Reads and writes must stay in lockstep, because adding, removing or reordering a
 * field on one side shifts every later read. getParcel hands the wrapped bean to ParcelWrapper
 * callers.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SignAndPayBean$$Parcelable implements Parcelable, ParcelWrapper<com.solnotor.mvp.model.pay.SignAndPayBean> {

  private com.solnotor.mvp.model.pay.SignAndPayBean signAndPayBean;

  public SignAndPayBean$$Parcelable(android.os.Parcel parcel) {
    // The int marker written by writeToParcel decides whether a bean follows; -1 yields null
    // without reading any further bytes.
    signAndPayBean = parcel.readInt() == -1 ? null : readSignAndPayBean(parcel);
  }

  private com.solnotor.mvp.model.pay.SignAndPayBean readSignAndPayBean(android.os.Parcel parcel) {
    com.solnotor.mvp.model.pay.SignAndPayBean signAndPayBean0 = new com.solnotor.mvp.model.pay.SignAndPayBean();
    // The nested data object uses the same marker rule, and it is read before msg and flag because
    // writeSignAndPayBean writes it first.
    signAndPayBean0.data = parcel.readInt() == -1 ? null : readSignAndPayBeanDataEntity(parcel);
    signAndPayBean0.msg = parcel.readString();
    signAndPayBean0.flag = parcel.readInt();
    return signAndPayBean0;
  }

  private com.solnotor.mvp.model.pay.SignAndPayBean.DataEntity readSignAndPayBeanDataEntity(android.os.Parcel parcel) {
    com.solnotor.mvp.model.pay.SignAndPayBean.DataEntity dataEntity0 = new com.solnotor.mvp.model.pay.SignAndPayBean.DataEntity();
    // This order matches writeSignAndPayBeanDataEntity exactly (long, four strings, long, two
    // strings), with amount ahead of orderid; the declaration order in DataEntity plays no part.
    dataEntity0.interestSeeDate = parcel.readLong();
    dataEntity0.storablePan = parcel.readString();
    dataEntity0.amount = parcel.readString();
    dataEntity0.orderid = parcel.readString();
    dataEntity0.count = parcel.readString();
    dataEntity0.interestBeginDate = parcel.readLong();
    dataEntity0.productName = parcel.readString();
    dataEntity0.responseCode = parcel.readString();
    return dataEntity0;
  }

  /**
   * Wraps an existing bean for writing; a null bean is allowed and is written as the -1 marker.
   */
  public SignAndPayBean$$Parcelable(com.solnotor.mvp.model.pay.SignAndPayBean signAndPayBean) {
    this.signAndPayBean = signAndPayBean;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if(signAndPayBean== null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSignAndPayBean(signAndPayBean, parcel, flags);
    }
  }

  /**
   * Writes data behind its own presence marker, then msg, then flag, the order readSignAndPayBean
   * expects.
   */
  private void writeSignAndPayBean(com.solnotor.mvp.model.pay.SignAndPayBean signAndPayBean, android.os.Parcel parcel, int flags) {
    if(signAndPayBean.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSignAndPayBeanDataEntity(signAndPayBean.data, parcel, flags);
    }
    parcel.writeString(signAndPayBean.msg);
    parcel.writeInt(signAndPayBean.flag);
  }

  private void writeSignAndPayBeanDataEntity(com.solnotor.mvp.model.pay.SignAndPayBean.DataEntity dataEntity, android.os.Parcel parcel, int flags) {
    parcel.writeLong(dataEntity.interestSeeDate);
    parcel.writeString(dataEntity.storablePan);
    parcel.writeString(dataEntity.amount);
    parcel.writeString(dataEntity.orderid);
    parcel.writeString(dataEntity.count);
    parcel.writeLong(dataEntity.interestBeginDate);
    parcel.writeString(dataEntity.productName);
    parcel.writeString(dataEntity.responseCode);
  }

  @Override
  public com.solnotor.mvp.model.pay.SignAndPayBean getParcel() {
    return signAndPayBean;
  }

  /**
   * Android finds this static field by name to rebuild the wrapper; createFromParcel delegates to
   * the Parcel constructor.
   */
  public static final android.os.Parcelable.Creator<com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable>() {
    @Override
    public com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable(parcel);
    }

    @Override
    public com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable[] newArray(int size) {
      return new com.solnotor.mvp.model.pay.SignAndPayBean$$Parcelable[size];
    }
  };
}
