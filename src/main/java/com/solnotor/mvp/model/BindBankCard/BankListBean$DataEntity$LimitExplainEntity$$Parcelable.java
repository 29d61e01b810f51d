/*
 * Carries a LimitExplainEntity, whose only content is the quickRecharge list, through an Android
 * Parcel. writeToParcel writes a presence marker, then the list size, then for each entry a marker
 * followed by its fields, and the Parcel constructor reverses this through the two readers. A null
 * list, an empty list and null entries stay distinct, and reading depends on the exact value order
 * the writers produce.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BankListBean$DataEntity$LimitExplainEntity$$Parcelable implements Parcelable, ParcelWrapper<BankListBean.DataEntity.LimitExplainEntity> {

    /**
     * Android finds this field by name when unparcelling; its creator forwards to the Parcel
     * constructor.
     */
    public static final BankListBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$3 CREATOR = new BankListBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$3();
    private BankListBean.DataEntity.LimitExplainEntity limitExplainEntity;

    /**
     * A first int of -1 means the whole entity was null; otherwise the list data follows.
     */
    public BankListBean$DataEntity$LimitExplainEntity$$Parcelable(Parcel parcel) {
        limitExplainEntity = (parcel.readInt() == -1) ? null : readLimitExplainEntity(parcel);
    }

    /**
     * Stores the caller's reference; its list is read only when writeToParcel runs.
     */
    public BankListBean$DataEntity$LimitExplainEntity$$Parcelable(BankListBean.DataEntity.LimitExplainEntity limitExplainEntity) {
        this.limitExplainEntity = limitExplainEntity;
    }


    /**
     * Reads one string, two ints, three strings and one int, the same order
     * writeQuickRechargeEntity writes.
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
     * Example: [A, null] is written as 2, 1, A's seven values, -1; here the 2 makes an ArrayList,
     * the 1 makes A be read, and the -1 adds null. A size of -1 leaves quickRecharge null.
     */
    private BankListBean.DataEntity.LimitExplainEntity readLimitExplainEntity(Parcel parcel) {
        BankListBean.DataEntity.LimitExplainEntity limitExplainEntity = new BankListBean.DataEntity.LimitExplainEntity();

        java.util.List<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> tempQuickRecharge = null;
        int size_quickRecharge = parcel.readInt();
        if (size_quickRecharge >= 0) {
            tempQuickRecharge = new ArrayList<>();
            for (int i = 0; i < size_quickRecharge; i++) {
                tempQuickRecharge.add((parcel.readInt() == -1) ? null : readQuickRechargeEntity(parcel));
            }
        }
        limitExplainEntity.quickRecharge = tempQuickRecharge;

        return limitExplainEntity;
    }


    /**
     * size() is read for the size slot and again on every pass, so the list must stay unchanged
     * while writing or the reader's count will not match the elements.
     */
    private void writeLimitExplainEntity(BankListBean.DataEntity.LimitExplainEntity limitExplainEntity, Parcel parcel, int flags) {
        if (limitExplainEntity.quickRecharge == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(limitExplainEntity.quickRecharge.size());
            for (int i = 0; i < limitExplainEntity.quickRecharge.size(); i++) {
                BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity targetquickRecharge = limitExplainEntity.quickRecharge.get(i);
                if (targetquickRecharge == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeQuickRechargeEntity(targetquickRecharge, parcel, flags);
                }
            }
        }
    }


    /**
     * Writes field values only; the entry's marker is written just before this call.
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
     * Only ints and strings are written, so there are no special contents to report.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held entity, null when the parcel began with -1.
     */
    public BankListBean.DataEntity.LimitExplainEntity getParcel() {
        return this.limitExplainEntity;
    }

    // -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int flags) {
        if (limitExplainEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLimitExplainEntity(limitExplainEntity, parcel, flags);
        }
    }
}
