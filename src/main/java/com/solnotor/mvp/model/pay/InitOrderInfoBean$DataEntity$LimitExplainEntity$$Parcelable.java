/*
 * Moves a LimitExplainEntity, with its two lists of recharge entries, through an Android Parcel.
 * writeToParcel writes a -1/1 presence marker, and then writeLimitExplainEntity writes the
 * firstRecharge list followed by the quickRecharge list. The Parcel constructor, reached through
 * CREATOR, reads the marker, and readLimitExplainEntity then reads both lists back in that same
 * order. Each list element is written as its own presence marker plus two strings, the same layout
 * the standalone FirstRechargeEntity and QuickRechargeEntity wrappers use.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable implements Parcelable, ParcelWrapper<InitOrderInfoBean.DataEntity.LimitExplainEntity> {
    public static final InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$6 CREATOR = new InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable$Creator$$6();
    private InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity;

    @Override // org.parceler.ParcelWrapper
    public InitOrderInfoBean.DataEntity.LimitExplainEntity getParcel() {
        return this.limitExplainEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable(InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity) {
        this.limitExplainEntity = limitExplainEntity;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity$$Parcelable(Parcel parcel) {
        // A -1 restores a null bean and reads nothing further; any other marker means the two
        // lists follow.
        this.limitExplainEntity = parcel.readInt() == -1 ? null : readLimitExplainEntity(parcel);
    }

    private InitOrderInfoBean.DataEntity.LimitExplainEntity readLimitExplainEntity(Parcel parcel) {
        InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity = new InitOrderInfoBean.DataEntity.LimitExplainEntity();
        // Each list is encoded as a size int (-1 for a null list) followed by one entry per
        // element. For [A, null] the reader sees 2, then marker 1 and A's two strings, then marker
        // -1, and it rebuilds a two-element ArrayList holding a copy of A and null.
        ArrayList<InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity> listRechargeEntity = new ArrayList<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            listRechargeEntity.add(parcel.readInt() == -1 ? null : readFirstRechargeEntity(parcel));
        }
        // A size of -1 skips the loop and yields null, while 0 yields an empty ArrayList, so null
        // and empty lists stay distinct after a round trip. The result is always an ArrayList,
        // whatever List type was written.
        limitExplainEntity.firstRecharge = size < 0 ? null : listRechargeEntity;
        ArrayList<InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> listQuickRechargeEntity = new ArrayList<>();
        int size2 = parcel.readInt();
        for (int i2 = 0; i2 < size2; i2++) {
            listQuickRechargeEntity.add(parcel.readInt() == -1 ? null : readQuickRechargeEntity(parcel));
        }
        limitExplainEntity.quickRecharge = size2 < 0 ? null : listQuickRechargeEntity;
        return limitExplainEntity;
    }

    private InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity readFirstRechargeEntity(Parcel parcel) {
        // Reads rechargeExplain before bankName to match writeFirstRechargeEntity; both sides must
        // keep this order in step.
        InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity rechargeEntity = new InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity();
        rechargeEntity.rechargeExplain = parcel.readString();
        rechargeEntity.bankName = parcel.readString();
        return rechargeEntity;
    }

    private InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity readQuickRechargeEntity(Parcel parcel) {
        InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity rechargeEntity = new InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity();
        rechargeEntity.rechargeExplain = parcel.readString();
        rechargeEntity.bankName = parcel.readString();
        return rechargeEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.limitExplainEntity == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeLimitExplainEntity(this.limitExplainEntity, parcel, flags);
    }

    private void writeLimitExplainEntity(InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplainEntity, Parcel parcel, int flags) {
        // firstRecharge must be written before quickRecharge because readLimitExplainEntity reads
        // them in that order.
        if (limitExplainEntity.firstRecharge == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(limitExplainEntity.firstRecharge.size());
            for (InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity rechargeEntity : limitExplainEntity.firstRecharge) {
                // A null element gets a lone -1 marker and no strings.
                if (rechargeEntity == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFirstRechargeEntity(rechargeEntity, parcel, flags);
                }
            }
        }
        // The early return ends the write here, since quickRecharge is the last value in the
        // layout.
        if (limitExplainEntity.quickRecharge == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(limitExplainEntity.quickRecharge.size());
        for (InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity planEntity : limitExplainEntity.quickRecharge) {
            if (planEntity == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writeQuickRechargeEntity(planEntity, parcel, flags);
            }
        }
    }

    private void writeFirstRechargeEntity(InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity rechargeEntity, Parcel parcel, int flags) {
        // Writes rechargeExplain first and then bankName, the order readFirstRechargeEntity
        // expects.
        parcel.writeString(rechargeEntity.rechargeExplain);
        parcel.writeString(rechargeEntity.bankName);
    }

    private void writeQuickRechargeEntity(InitOrderInfoBean.DataEntity.LimitExplainEntity.QuickRechargeEntity planEntity, Parcel parcel, int flags) {
        parcel.writeString(planEntity.rechargeExplain);
        parcel.writeString(planEntity.bankName);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
