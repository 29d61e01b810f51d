/*
 * Carries a UserDetailEntity through an Android Parcel as an int presence marker followed by
 * fifteen values, all strings except the int userCode in sixth place. writeToParcel writes the
 * marker and then writeUserDetailEntity writes the values, and the Parcel constructor reads the
 * marker and then readUserDetailEntity reads them back in the same order. The static CREATOR lets
 * the platform rebuild the wrapper, and getParcel returns the entity.
 */
package com.solnotor.mvp.model.BindBankCard;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BankListBean$DataEntity$UserDetailEntity$$Parcelable implements Parcelable, ParcelWrapper<BankListBean.DataEntity.UserDetailEntity> {

    /**
     * Android finds this field by name when unparcelling; its creator calls the Parcel
     * constructor.
     */
    public static final BankListBean$DataEntity$UserDetailEntity$$Parcelable$Creator$$2 CREATOR = new BankListBean$DataEntity$UserDetailEntity$$Parcelable$Creator$$2();
    private BankListBean.DataEntity.UserDetailEntity userDetailEntity;

    /**
     * A leading -1 leaves the entity null; any other value makes the fifteen field values get
     * read.
     */
    public BankListBean$DataEntity$UserDetailEntity$$Parcelable(Parcel parcel) {
        userDetailEntity = (parcel.readInt() == -1) ? null : readUserDetailEntity(parcel);
    }

    /**
     * Stores the caller's reference; its values are captured only when writeToParcel runs.
     */
    public BankListBean$DataEntity$UserDetailEntity$$Parcelable(BankListBean.DataEntity.UserDetailEntity userDetailEntity) {
        this.userDetailEntity = userDetailEntity;
    }

    /**
     * Must read strings and the one int in exactly the writer's order; swapping two string reads
     * would silently put each value into the other field.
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
     * Strings need no markers because Parcel.writeString handles null and readString returns null
     * for it.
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
     * Only ints and strings are written, so there are no file descriptors to report.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held entity, or null after a -1 marker or a null constructor argument.
     */
    public BankListBean.DataEntity.UserDetailEntity getParcel() {
        return userDetailEntity;
    }

    // -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int flags) {
        if (userDetailEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserDetailEntity(userDetailEntity, parcel, flags);
        }
    }
}
