/*
 * Carries a single QuickRechargeEntity through an Android Parcel as an int presence marker
 * followed by seven values, strings and ints interleaved in one fixed order. writeToParcel writes
 * the marker and calls writeQuickRechargeEntity, and the Parcel constructor reads the marker and
 * calls readQuickRechargeEntity, which must take the values in the same order. The static CREATOR
 * lets the platform rebuild the wrapper.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable implements Parcelable, ParcelWrapper<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> {

    /**
     * Android finds this field by name when unparcelling; its creator calls the Parcel
     * constructor.
     */
    public static final BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$4 CREATOR = new BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$Creator$$4();
    private BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity;

    /**
     * -1 leaves the entity null; any other first int makes the seven field values get read.
     */
    public BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(Parcel parcel) {
        quickRechargeEntity = (parcel.readInt() == -1) ? null : readQuickRechargeEntity(parcel);
    }

    /**
     * Keeps the caller's reference; its values are captured only when writeToParcel runs.
     */
    public BankListBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable(BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity) {
        this.quickRechargeEntity = quickRechargeEntity;
    }



    /**
     * Slot order is string, int, int, string, string, string, int; reading an int where a string
     * was written would misplace the rest.
     */
    private BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity readQuickRechargeEntity(Parcel parcel) {
        BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity = new BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity();

        quickRechargeEntity.bankCode = parcel.readString();
        quickRechargeEntity.singleLimit = parcel.readInt();
        quickRechargeEntity.dailyLimit = parcel.readInt();
        quickRechargeEntity.rechargeExplain = parcel.readString();
        quickRechargeEntity.bankName = parcel.readString();
        quickRechargeEntity.avaliableBind = parcel.readString();
        quickRechargeEntity.monthlyLimit = parcel.readInt();

        return quickRechargeEntity;
    }



    /**
     * Writes only the seven values; the marker comes from writeToParcel.
     */
    private void writeQuickRechargeEntity(BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity quickRechargeEntity, Parcel parcel, int flags) {
        parcel.writeString(quickRechargeEntity.bankCode);
        parcel.writeInt(quickRechargeEntity.singleLimit);
        parcel.writeInt(quickRechargeEntity.dailyLimit);
        parcel.writeString(quickRechargeEntity.rechargeExplain);
        parcel.writeString(quickRechargeEntity.bankName);
        parcel.writeString(quickRechargeEntity.avaliableBind);
        parcel.writeInt(quickRechargeEntity.monthlyLimit);
    }

    /**
     * Only ints and strings are written, so no file descriptors are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held entity, which is null after a -1 marker or a null constructor argument.
     */
    public BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity getParcel() {
        return this.quickRechargeEntity;
    }

    // -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int flags) {
        if (quickRechargeEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeQuickRechargeEntity(quickRechargeEntity, parcel, flags);
        }
    }
}
