/*
 * Carries a ToBindCardBean bank-list entry across an Android Parcel. writeToParcel writes an int
 * marker, -1 for a null entry or 1 otherwise, and then the entry's three strings and two ints. The
 * Parcel constructor, reached through CREATOR, reads that marker and, unless it is -1, builds a
 * fresh entity field by field in the same order. getParcel hands back the wrapped entity, which
 * may be null.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ToBindCardBean$DataEntity$BankListEntity$$Parcelable implements Parcelable,
    ParcelWrapper<ToBindCardBean.DataEntity.BankListEntity> {
  /**
   * Android finds the creator through this public static field named CREATOR, so the name must not
   * change.
   */
  public static final ToBindCardBean$DataEntity$BankListEntity$$Parcelable$Creator$$16
      CREATOR = new ToBindCardBean$DataEntity$BankListEntity$$Parcelable$Creator$$16();
  private ToBindCardBean.DataEntity.BankListEntity bankListEntity;

  public ToBindCardBean$DataEntity$BankListEntity$$Parcelable(ToBindCardBean.DataEntity.BankListEntity bankListEntity) {
    this.bankListEntity = bankListEntity;
  }

  public ToBindCardBean$DataEntity$BankListEntity$$Parcelable(android.os.Parcel parcel) {
    bankListEntity = parcel.readInt() == -1 ? null : readBankListEntity(parcel);
  }

  private void writeBankListEntity(ToBindCardBean.DataEntity.BankListEntity bankListEntity,
      android.os.Parcel parcel, int flags) {
    // The field order here must match readBankListEntity exactly, or strings and ints are read
    // into the wrong fields.
    parcel.writeString(bankListEntity.bankCode);
    parcel.writeString(bankListEntity.quickBillCu);
    parcel.writeString(bankListEntity.bankName);
    parcel.writeInt(bankListEntity.isAvaliable);
    parcel.writeInt(bankListEntity.avaliableBind);
  }

  private ToBindCardBean.DataEntity.BankListEntity readBankListEntity(android.os.Parcel parcel) {
    ToBindCardBean.DataEntity.BankListEntity bankListEntity = new ToBindCardBean.DataEntity.BankListEntity();
    bankListEntity.bankCode = parcel.readString();
    bankListEntity.quickBillCu = parcel.readString();
    bankListEntity.bankName = parcel.readString();
    bankListEntity.isAvaliable = parcel.readInt();
    bankListEntity.avaliableBind = parcel.readInt();
    return bankListEntity;
  }

  @Override public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (bankListEntity == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBankListEntity(bankListEntity, parcel, flags);
    }
  }

  @Override public ToBindCardBean.DataEntity.BankListEntity getParcel() {
    return bankListEntity;
  }
}
