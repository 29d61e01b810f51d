/*
 * Lets a BankListBean.DataEntity travel through an Android Parcel on its own, without the outer
 * BankListBean. writeToParcel writes a presence marker and then descends through writeDataEntity
 * into the limit-list and user-detail writers, and the Parcel constructor runs the matching
 * readers in the same order. Nested objects get an int marker, and the quickRecharge list gets a
 * size slot before its elements. Both sequences must match value for value, since one misplaced
 * read misaligns everything after it.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BankListBean$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<BankListBean.DataEntity> {

    /**
     * Android looks this field up by name when unparcelling; its creator forwards to the Parcel
     * constructor.
     */
    public static final BankListBean$DataEntity$$Parcelable$Creator$$1 CREATOR = new BankListBean$DataEntity$$Parcelable$Creator$$1();
    /**
     * The DataEntity being carried; when it is null, only the -1 marker is written.
     */
    private BankListBean.DataEntity dataEntity;

    /**
     * A leading -1 leaves dataEntity null; any other value makes readDataEntity read the remaining
     * values.
     */
    public BankListBean$DataEntity$$Parcelable(Parcel parcel) {
        dataEntity = (parcel.readInt() == -1) ? null : readDataEntity(parcel);
    }

    /**
     * Keeps a reference to the caller's entity; the values are captured only when writeToParcel
     * runs.
     */
    public BankListBean$DataEntity$$Parcelable(BankListBean.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    /**
     * Reads fourteen strings and one int, userCode in sixth place, in the order
     * writeUserDetailEntity writes them.
     */
    private BankListBean.DataEntity.UserDetailEntity readUserDetailEntity(Parcel parcel) {
        BankListBean.DataEntity.UserDetailEntity userDetailEntity = new BankListBean.DataEntity.UserDetailEntity();

        userDetailEntity.registerTime = parcel.readString();
        userDetailEntity.isCertificateAuthen = parcel.readString();
        userDetailEntity.certificateAuthenTime = parcel.readString();
        userDetailEntity.openid = parcel.readString();
        userDetailEntity.registerApproach = parcel.readString();
        userDetailEntity.userCode = parcel.readInt();
        userDetailEntity.realName = parcel.readString();
        userDetailEntity.certificateNumber = parcel.readString();
        userDetailEntity.mobileAuthenTime = parcel.readString();
        userDetailEntity.isBindBankcard = parcel.readString();
        userDetailEntity.isMobileAuthen = parcel.readString();
        userDetailEntity.payPassword = parcel.readString();
        userDetailEntity.hasPayPassword = parcel.readString();
        userDetailEntity.operation = parcel.readString();
        userDetailEntity.certificateType = parcel.readString();

        return userDetailEntity;
    }

    /**
     * Reads the seven entry fields with ints at positions two, three and seven, matching
     * writeQuickRechargeEntity.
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
     * orderid sits between the two marked objects as a plain string, so a null limitExplain costs
     * just its -1 and orderid is read from the very next slot.
     */
    private BankListBean.DataEntity readDataEntity(Parcel parcel) {
        BankListBean.DataEntity dataEntity = new BankListBean.DataEntity();

        dataEntity.limitExplain = (parcel.readInt() == -1) ? null : readLimitExplainEntity(parcel);
        dataEntity.orderid = parcel.readString();
        dataEntity.userDetail = (parcel.readInt() == -1) ? null : readUserDetailEntity(parcel);

        return dataEntity;
    }

    private BankListBean.DataEntity.LimitExplainEntity readLimitExplainEntity(Parcel parcel) {
        BankListBean.DataEntity.LimitExplainEntity limitExplainEntity = new BankListBean.DataEntity.LimitExplainEntity();

        java.util.List<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> tempQuickRecharge = null;
        // -1 leaves quickRecharge null, 0 yields an empty list, and 3 makes the loop read three
        // marker-and-element pairs.
        int size_quickRecharge = parcel.readInt();
        if (size_quickRecharge >= 0) {
            tempQuickRecharge = new ArrayList<>();
            for (int i = 0; i < size_quickRecharge; i++) {
                // A -1 marker adds a null element, so list positions match those on the writing
                // side.
                tempQuickRecharge.add((parcel.readInt() == -1) ? null : readQuickRechargeEntity(parcel));
            }
        }
        limitExplainEntity.quickRecharge = tempQuickRecharge;

        return limitExplainEntity;
    }

    /**
     * Matches readDataEntity step for step; the caller has already checked dataEntity for null and
     * written its marker.
     */
    private void writeDataEntity(BankListBean.DataEntity dataEntity, Parcel parcel, int flags) {
        if (dataEntity.limitExplain == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLimitExplainEntity(dataEntity.limitExplain, parcel, flags);
        }
        parcel.writeString(dataEntity.orderid);
        if (dataEntity.userDetail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserDetailEntity(dataEntity.userDetail, parcel, flags);
        }
    }

    /**
     * Each element writes at least its marker, null or not, so the count in the size slot matches
     * what the reader's loop consumes.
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
     * No markers are needed here because Parcel.writeString records a null and readString returns
     * it.
     */
    private void writeUserDetailEntity(BankListBean.DataEntity.UserDetailEntity userDetailEntity, Parcel parcel, int flags) {

        parcel.writeString(userDetailEntity.registerTime);
        parcel.writeString(userDetailEntity.isCertificateAuthen);
        parcel.writeString(userDetailEntity.certificateAuthenTime);
        parcel.writeString(userDetailEntity.openid);
        parcel.writeString(userDetailEntity.registerApproach);
        parcel.writeInt(userDetailEntity.userCode);
        parcel.writeString(userDetailEntity.realName);
        parcel.writeString(userDetailEntity.certificateNumber);
        parcel.writeString(userDetailEntity.mobileAuthenTime);
        parcel.writeString(userDetailEntity.isBindBankcard);
        parcel.writeString(userDetailEntity.isMobileAuthen);
        parcel.writeString(userDetailEntity.payPassword);
        parcel.writeString(userDetailEntity.hasPayPassword);
        parcel.writeString(userDetailEntity.operation);
        parcel.writeString(userDetailEntity.certificateType);
    }

    /**
     * Writes field values only; the entry's presence marker is written by the caller.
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
     * Only ints and strings are written, so there are no file descriptors to report.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the carried entity, or null when the parcel began with -1 or null was passed in.
     */
    public BankListBean.DataEntity getParcel() {
        return this.dataEntity;
    }

    // -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataEntity(dataEntity, parcel, flags);
        }
    }
}
