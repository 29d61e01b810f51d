/*
 * Carries a SignAndPayBean.DataEntity on its own across Android Parcel boundaries. The layout
 * matches the nested entity written by the SignAndPayBean wrapper: an int presence marker (-1
 * null, 1 present), then the eight fields in a fixed order. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must keep the same field sequence. Otherwise later values
 * are read into the wrong fields.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SignAndPayBean$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<SignAndPayBean.DataEntity> {

  private SignAndPayBean.DataEntity dataEntity;

  public SignAndPayBean$DataEntity$$Parcelable(android.os.Parcel parcel) {
    // A -1 marker means null was written, so no field data is consumed.
    dataEntity = parcel.readInt() == -1 ? null : readSignAndPayBeanDataEntity(parcel);
  }

  private SignAndPayBean.DataEntity readSignAndPayBeanDataEntity(android.os.Parcel parcel) {
    SignAndPayBean.DataEntity dataEntity0 = new SignAndPayBean.DataEntity();
    // Same sequence as writeSignAndPayBeanDataEntity: interestSeeDate, storablePan, amount,
    // orderid, count, interestBeginDate, productName, responseCode.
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
   * Wraps an entity for writing; null is accepted and encoded as -1.
   */
  public SignAndPayBean$DataEntity$$Parcelable(SignAndPayBean.DataEntity dataEntity) {
    this.dataEntity = dataEntity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if(dataEntity == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSignAndPayBeanDataEntity(dataEntity, parcel, flags);
    }
  }

  /**
   * Null string fields are fine, since Parcel.writeString and readString carry null through.
   */
  private void writeSignAndPayBeanDataEntity(SignAndPayBean.DataEntity dataEntity, android.os.Parcel parcel, int flags) {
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
  public SignAndPayBean.DataEntity getParcel() {
    return dataEntity;
  }

  /**
   * Android looks up this static field to recreate instances from a Parcel.
   */
  public static final android.os.Parcelable.Creator<SignAndPayBean$DataEntity$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SignAndPayBean$DataEntity$$Parcelable>() {
    @Override
    public SignAndPayBean$DataEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new SignAndPayBean$DataEntity$$Parcelable(parcel);
    }

    @Override
    public SignAndPayBean$DataEntity$$Parcelable[] newArray(int size) {
      return new SignAndPayBean$DataEntity$$Parcelable[size];
    }
  };
}
