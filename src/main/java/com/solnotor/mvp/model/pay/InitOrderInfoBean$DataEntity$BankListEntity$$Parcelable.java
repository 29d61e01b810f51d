/*
 * Wraps a BankListEntity so it can travel in an Android Parcel. writeToParcel writes a presence
 * marker (-1 for a null bean, 1 otherwise) and then six fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads the marker and then the same fields in the same
 * order. getParcel returns the wrapped bean, whether it came in through the bean constructor or
 * was rebuilt from a parcel.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable implements Parcelable, ParcelWrapper<InitOrderInfoBean.DataEntity.BankListEntity> {
    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly this.
     */
    public static final InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable$Creator$$9 CREATOR = new InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable$Creator$$9();
    private InitOrderInfoBean.DataEntity.BankListEntity bankListEntity;

    @Override // org.parceler.ParcelWrapper
    public InitOrderInfoBean.DataEntity.BankListEntity getParcel() {
        return this.bankListEntity;
    }

    public InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable(InitOrderInfoBean.DataEntity.BankListEntity bankListEntity) {
        this.bankListEntity = bankListEntity;
    }

    public InitOrderInfoBean$DataEntity$BankListEntity$$Parcelable(Parcel parcel) {
        // A leading -1 restores a null bean without reading anything more. Any other marker value
        // leads to reading the six fields.
        this.bankListEntity = parcel.readInt() == -1 ? null : readBankListEntity(parcel);
    }

    private InitOrderInfoBean.DataEntity.BankListEntity readBankListEntity(Parcel parcel) {
        // Fields are read in exactly the order writeBankListEntity writes them. Swapping two of
        // the three doubles would silently put each limit into the wrong field, and swapping a
        // string with a number would misread the rest of the parcel.
        InitOrderInfoBean.DataEntity.BankListEntity bankListEntity = new InitOrderInfoBean.DataEntity.BankListEntity();
        bankListEntity.bankCode = parcel.readString();
        bankListEntity.firstRechargeDailyLimit = parcel.readDouble();
        bankListEntity.firstRechargeSingleLimit = parcel.readDouble();
        bankListEntity.firstRechargeMonthlyLimit = parcel.readDouble();
        bankListEntity.bankName = parcel.readString();
        bankListEntity.avaliableBind = parcel.readInt();
        return bankListEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.bankListEntity == null) {
            parcel.writeInt(-1);
            return;
        }
        // The 1 marker tells the reader that field data follows.
        parcel.writeInt(1);
        writeBankListEntity(this.bankListEntity, parcel, flags);
    }

    private void writeBankListEntity(InitOrderInfoBean.DataEntity.BankListEntity bankListEntity, Parcel parcel, int flags) {
        parcel.writeString(bankListEntity.bankCode);
        parcel.writeDouble(bankListEntity.firstRechargeDailyLimit);
        parcel.writeDouble(bankListEntity.firstRechargeSingleLimit);
        parcel.writeDouble(bankListEntity.firstRechargeMonthlyLimit);
        parcel.writeString(bankListEntity.bankName);
        parcel.writeInt(bankListEntity.avaliableBind);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
