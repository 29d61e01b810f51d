/*
 * Carries a BankListBean through an Android Parcel by flattening the whole object tree into one
 * fixed sequence of ints and strings, then rebuilding it on the other side. writeToParcel descends
 * from the bean through the data, limit-list and user-detail writers down to the per-entry writer,
 * and the Parcel constructor climbs back through the matching readers in the same order. Each
 * nested object is preceded by an int marker and the quickRecharge list by its size. The parcel
 * stores no field names, so reads and writes must stay in lockstep: adding, removing or reordering
 * one value on one side shifts every value after it.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BankListBean$$Parcelable implements Parcelable, ParcelWrapper<BankListBean> {

    /**
     * Android finds this public static field by name when unparcelling; the creator forwards to
     * the Parcel constructor below.
     */
    public static final BankListBean$$Parcelable$Creator$$0 CREATOR = new BankListBean$$Parcelable$Creator$$0();
    /**
     * The wrapped bean; it may be null, in which case only a -1 marker is written.
     */
    private BankListBean bankListBean;

    /**
     * The first int decides everything: -1 leaves the bean null, and any other value makes
     * readBankListBean consume the rest of the bean's values.
     */
    public BankListBean$$Parcelable(Parcel parcel) {
        bankListBean = (parcel.readInt() == -1) ? null : readBankListBean(parcel);
    }

    /**
     * Stores the caller's reference, so any change made to the bean before writeToParcel runs is
     * what gets written.
     */
    public BankListBean$$Parcelable(BankListBean bankListBean) {
        this.bankListBean = bankListBean;
    }

    /**
     * Reads in the order writeDataEntity writes: marker and limitExplain, then orderid as a plain
     * string, then marker and userDetail.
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
        // A size of -1 restores a null list, while 0 gives an empty ArrayList, so null and empty
        // stay different after the round trip.
        int size_quickRecharge = parcel.readInt();
        if (size_quickRecharge >= 0) {
            tempQuickRecharge = new ArrayList<>();
            for (int i = 0; i < size_quickRecharge; i++) {
                // Every element has its own marker, so null entries keep their place; for example
                // [A, null] arrives as 2, then 1 and A's seven values, then -1.
                tempQuickRecharge.add((parcel.readInt() == -1) ? null : readQuickRechargeEntity(parcel));
            }
        }
        limitExplainEntity.quickRecharge = tempQuickRecharge;

        return limitExplainEntity;
    }

    /**
     * Reads fifteen values in exactly the order writeUserDetailEntity writes them; userCode is the
     * only int, in sixth place, and moving it would misread every later string.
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
     * Reads the seven fields in the writer's mixed order of one string, two ints, three strings
     * and one int; this is not the declaration order in BankListBean, so edits must follow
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
     * msg and flag are not declared in BankListBean, so they are inherited fields; they are read
     * after data because writeBankListBean writes them last.
     */
    private BankListBean readBankListBean(Parcel parcel) {
        BankListBean bankListBean = new BankListBean();

        bankListBean.data = (parcel.readInt() == -1) ? null : readDataEntity(parcel);
        bankListBean.msg = parcel.readString();
        bankListBean.flag = parcel.readInt();


        return bankListBean;
    }

    /**
     * The caller has already checked for null and written the marker for the bean itself, so this
     * writes only its contents.
     */
    private void writeBankListBean(BankListBean bankListBean, Parcel parcel, int flags) {
        if (bankListBean.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataEntity(bankListBean.data, parcel, flags);
        }
        parcel.writeString(bankListBean.msg);
        parcel.writeInt(bankListBean.flag);
    }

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
     * A null list takes the size slot as -1; otherwise the size comes first, then for each element
     * a marker and, if present, its fields.
     */
    private void writeLimitExplainEntity(BankListBean.DataEntity.LimitExplainEntity limitExplainEntity, Parcel parcel, int flags) {
        if (limitExplainEntity.quickRecharge == null) {
            parcel.writeInt(-1);
        } else {
            // The reader loops exactly this many times, so the list must not change while it is
            // being written.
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
     * The strings need no markers of their own because Parcel.writeString records a null and
     * readString returns it as null.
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
     * Writes field values only; the presence marker for each entry is written by
     * writeLimitExplainEntity just before this call.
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
     * Only ints and strings go into the parcel, so no file descriptors are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held bean unchanged, which is null when null was passed in or the parcel began
     * with -1.
     */
    public BankListBean getParcel() {
        return bankListBean;
    }

    // -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int flags) {
        if (bankListBean == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBankListBean(bankListBean, parcel, flags);
        }
    }
}
