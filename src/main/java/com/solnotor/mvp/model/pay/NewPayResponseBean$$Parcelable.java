/*
 * Wraps a NewPayResponseBean so it can travel through an Android Parcel. writeToParcel writes a
 * presence marker, then uses two private writers to write the bean's data entity, msg and flag.
 * The Parcel constructor, reached through CREATOR, reverses this with two private readers that
 * build a fresh bean field by field. getParcel returns the held bean, either the one passed in or
 * the one rebuilt. The layout carries no field names or version tag, so the reads must follow the
 * writes exactly.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Generated code from Parcel plugin. Do not modify!
 */
public class NewPayResponseBean$$Parcelable implements Parcelable, ParcelWrapper<NewPayResponseBean> {

    /**
     * The wrapped bean. It may be null, in which case only a single -1 marker is written.
     */
    private NewPayResponseBean newPayResponseBean$$0;

    public NewPayResponseBean$$Parcelable(NewPayResponseBean newPayResponseBean$$3) {
        newPayResponseBean$$0 = newPayResponseBean$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A marker of -1 means null and 1 means a bean follows; the reader checks only for -1, so
        // any other value counts as present.
        if (newPayResponseBean$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writecom_licai_mvp_model_pay_NewPayResponseBean(newPayResponseBean$$0, parcel$$1, flags);
        }
    }

    /**
     * Writes data with its own -1/1 marker, then msg, then flag, which is the order
     * readcom_licai_mvp_model_pay_NewPayResponseBean reads them back.
     */
    private void writecom_licai_mvp_model_pay_NewPayResponseBean(NewPayResponseBean newPayResponseBean$$1, Parcel parcel$$1, int flags) {
        if (newPayResponseBean$$1.data == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writecom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(newPayResponseBean$$1.data, parcel$$1, flags);
        }
        parcel$$1.writeString(newPayResponseBean$$1.msg);
        parcel$$1.writeInt(newPayResponseBean$$1.flag);
    }

    /**
     * Writes the eight DataEntity fields in declaration order. A null string goes through
     * writeString and comes back as null from readString.
     */
    private void writecom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(NewPayResponseBean.DataEntity dataEntity$$1, Parcel parcel$$2, int flags) {
        parcel$$2.writeInt(dataEntity$$1.transAmount);
        parcel$$2.writeLong(dataEntity$$1.investDate);
        parcel$$2.writeString(dataEntity$$1.usedRewardAmount);
        parcel$$2.writeString(dataEntity$$1.isFirstInvest);
        parcel$$2.writeDouble(dataEntity$$1.dayInvest);
        parcel$$2.writeLong(dataEntity$$1.arriveDate);
        parcel$$2.writeString(dataEntity$$1.showScore);
        parcel$$2.writeString(dataEntity$$1.showAddRateType);
    }

    @Override
    public int describeContents() {
        // Only primitives and strings are written, with no file descriptors, so no content flags
        // are reported.
        return 0;
    }

    @Override
    public NewPayResponseBean getParcel() {
        return newPayResponseBean$$0;
    }

    /**
     * Android finds this field by its name when unparcelling and calls its createFromParcel, which
     * leads to the Parcel constructor below.
     */
    public static final NewPayResponseBean$$Parcelable$Creator$$10 CREATOR = new NewPayResponseBean$$Parcelable$Creator$$10();

    /**
     * Reads the presence marker first. For a null bean nothing else was written, so nothing else
     * is read.
     */
    public NewPayResponseBean$$Parcelable(Parcel parcel$$4) {
        if (parcel$$4.readInt() == -1) {
            newPayResponseBean$$0 = null;
        } else {
            newPayResponseBean$$0 = readcom_licai_mvp_model_pay_NewPayResponseBean(parcel$$4);
        }
    }

    /**
     * Creates a bean with the no-argument constructor and fills data, msg and flag in write order.
     * A nested -1 marker leaves data null.
     */
    private NewPayResponseBean readcom_licai_mvp_model_pay_NewPayResponseBean(Parcel parcel$$5) {
        NewPayResponseBean newPayResponseBean$$2 = new NewPayResponseBean();
        newPayResponseBean$$2.data = (parcel$$5.readInt() == -1) ? null : readcom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(parcel$$5);
        newPayResponseBean$$2.msg = parcel$$5.readString();
        newPayResponseBean$$2.flag = parcel$$5.readInt();
        return newPayResponseBean$$2;
    }

    /**
     * Reads in the same sequence the entity writer used: int, long, string, string, double, long,
     * string, string. Swapping any two reads would assign wrong values or misread every field
     * after them.
     */
    private NewPayResponseBean.DataEntity readcom_licai_mvp_model_pay_NewPayResponseBean$DataEntity(Parcel parcel$$6) {
        NewPayResponseBean.DataEntity dataEntity$$2 = new NewPayResponseBean.DataEntity();
        dataEntity$$2.transAmount = parcel$$6.readInt();
        dataEntity$$2.investDate = parcel$$6.readLong();
        dataEntity$$2.usedRewardAmount = parcel$$6.readString();
        dataEntity$$2.isFirstInvest = parcel$$6.readString();
        dataEntity$$2.dayInvest = parcel$$6.readDouble();
        dataEntity$$2.arriveDate = parcel$$6.readLong();
        dataEntity$$2.showScore = parcel$$6.readString();
        dataEntity$$2.showAddRateType = parcel$$6.readString();
        return dataEntity$$2;
    }
}
