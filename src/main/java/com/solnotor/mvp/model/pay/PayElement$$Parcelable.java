/*
 * Carries one PayElement through an Android Parcel so that screens can pass it on. writeToParcel
 * flattens the element field by field. The Parcel constructor, reached through CREATOR, rebuilds a
 * new element from the same sequence, and getParcel returns whichever element the wrapper holds.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper of PayElement, found by Parcels.wrap through its name. Layout: an int (-1 for
 * null, 1 otherwise), then the fields in declaration order; write and read must change together.
 */
public class PayElement$$Parcelable implements Parcelable, ParcelWrapper<PayElement> {

    /**
     * Android finds this field by name to rebuild the wrapper on the receiving side; it only
     * forwards to the Parcel constructor.
     */
    public static final Parcelable.Creator<PayElement$$Parcelable> CREATOR =
            new Parcelable.Creator<PayElement$$Parcelable>() {
                @Override
                public PayElement$$Parcelable createFromParcel(Parcel parcel) {
                    return new PayElement$$Parcelable(parcel);
                }

                @Override
                public PayElement$$Parcelable[] newArray(int size) {
                    return new PayElement$$Parcelable[size];
                }
            };

    /**
     * Null when the wrapper was built around null or read back from the -1 marker.
     */
    private PayElement payElement;

    /**
     * Keeps the given element itself, not a copy, so changes made to it before writing are what
     * gets written.
     */
    public PayElement$$Parcelable(PayElement payElement) {
        this.payElement = payElement;
    }

    public PayElement$$Parcelable(Parcel parcel) {
        // Only -1 means absent; the field reads are then skipped and getParcel returns null.
        if (parcel.readInt() == -1) {
            return;
        }
        payElement = new PayElement();
        // Reads run in exactly the order of the writes. A read out of place shifts every later
        // value into the wrong field.
        payElement.sessionId = parcel.readString();
        payElement.realName = parcel.readString();
        payElement.idno = parcel.readString();
        payElement.bankCardNo = parcel.readString();
        payElement.mobile = parcel.readString();
        payElement.transCode = parcel.readString();
        payElement.bankCode = parcel.readString();
        payElement.token = parcel.readString();
        payElement.validCode = parcel.readString();
        payElement.orderid = parcel.readString();
        payElement.amount = parcel.readString();
        payElement.userCardCode = parcel.readString();
        payElement.storablePan = parcel.readString();
        payElement.count = parcel.readString();
        payElement.productCode = parcel.readString();
        payElement.payPassword = parcel.readString();
        payElement.userCouponId = parcel.readString();
        payElement.withdrawAmount = parcel.readString();
        payElement.provinceId = parcel.readString();
        payElement.cityId = parcel.readString();
        payElement.chargeAmount = parcel.readString();
        payElement.bankBranchId = parcel.readString();
        payElement.systemMonthRateId = parcel.readString();
        // The boolean travels as an int: 1 reads as true, and 0 or any other value reads as false.
        payElement.isStudent = parcel.readInt() == 1;
    }

    @Override
    public PayElement getParcel() {
        return payElement;
    }

    @Override
    public int describeContents() {
        // 0 means the content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (payElement == null) {
            parcel.writeInt(-1);
            return;
        }
        // The reader treats any value other than -1 as present; 1 is the value written.
        parcel.writeInt(1);
        parcel.writeString(payElement.sessionId);
        parcel.writeString(payElement.realName);
        parcel.writeString(payElement.idno);
        parcel.writeString(payElement.bankCardNo);
        parcel.writeString(payElement.mobile);
        parcel.writeString(payElement.transCode);
        parcel.writeString(payElement.bankCode);
        parcel.writeString(payElement.token);
        parcel.writeString(payElement.validCode);
        parcel.writeString(payElement.orderid);
        parcel.writeString(payElement.amount);
        parcel.writeString(payElement.userCardCode);
        parcel.writeString(payElement.storablePan);
        parcel.writeString(payElement.count);
        parcel.writeString(payElement.productCode);
        parcel.writeString(payElement.payPassword);
        parcel.writeString(payElement.userCouponId);
        parcel.writeString(payElement.withdrawAmount);
        parcel.writeString(payElement.provinceId);
        parcel.writeString(payElement.cityId);
        parcel.writeString(payElement.chargeAmount);
        parcel.writeString(payElement.bankBranchId);
        parcel.writeString(payElement.systemMonthRateId);
        // Written last, because the constructor reads it last.
        parcel.writeInt(payElement.isStudent ? 1 : 0);
    }
}
