/*
 * Wraps a standalone NewPayResponseBean.DataEntity for parcelling, using the same layout as the
 * nested entity inside NewPayResponseBean$$Parcelable: a -1/1 presence marker followed by the
 * eight fields. CREATOR builds wrappers through the Parcel constructor, and getParcel returns the
 * held entity. The write and read sequences must stay identical, and any change to DataEntity's
 * fields needs matching changes here and in the nested writer and reader of the other wrapper.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Generated code from Parcel plugin. Do not modify!
 */
public class NewPayResponseBean$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<NewPayResponseBean.DataEntity> {

    /**
     * The held entity. A null entity is written as a single -1 and read back as null.
     */
    private NewPayResponseBean.DataEntity dataEntity$$11;

    public NewPayResponseBean$DataEntity$$Parcelable(NewPayResponseBean.DataEntity dataEntity$$13) {
        dataEntity$$11 = dataEntity$$13;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Writes -1 for null and 1 for present; the Parcel constructor tests only for -1.
        if (dataEntity$$11 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writecom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(dataEntity$$11, parcel$$1, flags);
        }
    }

    /**
     * Fields are written as int, long, string, string, double, long, string, string, and
     * readcom_licai_mvp_model_pay_NewPayResponseBean$DataEntity must read them in that order.
     */
    private void writecom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(NewPayResponseBean.DataEntity dataEntity$$12, Parcel parcel$$2, int flags) {
        parcel$$2.writeInt(dataEntity$$12.transAmount);
        parcel$$2.writeLong(dataEntity$$12.investDate);
        parcel$$2.writeString(dataEntity$$12.usedRewardAmount);
        parcel$$2.writeString(dataEntity$$12.isFirstInvest);
        parcel$$2.writeDouble(dataEntity$$12.dayInvest);
        parcel$$2.writeLong(dataEntity$$12.arriveDate);
        parcel$$2.writeString(dataEntity$$12.showScore);
        parcel$$2.writeString(dataEntity$$12.showAddRateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NewPayResponseBean.DataEntity getParcel() {
        return dataEntity$$11;
    }

    /**
     * Android finds this field by name to unparcel the wrapper; its createFromParcel calls the
     * Parcel constructor below.
     */
    public static final NewPayResponseBean$DataEntity$$Parcelable$Creator$$11 CREATOR = new NewPayResponseBean$DataEntity$$Parcelable$Creator$$11();

    /**
     * Reads the marker before any fields, so a null entity takes up one int in the parcel.
     */
    public NewPayResponseBean$DataEntity$$Parcelable(Parcel parcel$$4) {
        if (parcel$$4.readInt() == -1) {
            dataEntity$$11 = null;
        } else {
            dataEntity$$11 = readcom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(parcel$$4);
        }
    }

    /**
     * Creates an empty entity through its no-argument constructor and reads back the eight fields
     * in write order.
     */
    private NewPayResponseBean.DataEntity readcom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(Parcel parcel$$5) {
        NewPayResponseBean.DataEntity dataEntity$$10 = new NewPayResponseBean.DataEntity();
        dataEntity$$10.transAmount = parcel$$5.readInt();
        dataEntity$$10.investDate = parcel$$5.readLong();
        dataEntity$$10.usedRewardAmount = parcel$$5.readString();
        dataEntity$$10.isFirstInvest = parcel$$5.readString();
        dataEntity$$10.dayInvest = parcel$$5.readDouble();
        dataEntity$$10.arriveDate = parcel$$5.readLong();
        dataEntity$$10.showScore = parcel$$5.readString();
        dataEntity$$10.showAddRateType = parcel$$5.readString();
        return dataEntity$$10;
    }
}
