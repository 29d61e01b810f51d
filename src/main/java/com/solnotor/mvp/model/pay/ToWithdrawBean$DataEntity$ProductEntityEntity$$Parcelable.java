/*
 * Carries a single ToWithdrawBean.DataEntity.ProductEntityEntity through an Android Parcel.
 * writeToParcel writes a presence marker followed by the product's six values. The Parcel
 * constructor reads the marker and then the values in the same order.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable implements Parcelable, ParcelWrapper<ToWithdrawBean.DataEntity.ProductEntityEntity> {

	public static final ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable$Creator$$19 CREATOR = new ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable$Creator$$19();
	/**
	 * Wrapped product, or null. getParcel returns this same reference.
	 */
	private ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity$$0;

	public ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable(Parcel parcel) {
		// The -1 marker means null; any other marker value leads to reading the six product
		// values.
		productEntityEntity$$0 = parcel.readInt() == -1 ? null : readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(parcel);
	}

	public ToWithdrawBean$DataEntity$ProductEntityEntity$$Parcelable(ToWithdrawBean.DataEntity.ProductEntityEntity product) {
		productEntityEntity$$0 = product;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A null product is written as a lone -1, with no values after it.
		if (productEntityEntity$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(productEntityEntity$$0, parcel, flags);
		}
	}

	/**
	 * Reads isAvailable, productCode, availableAmount, description, withdrawCount and productName
	 * in that order. Only the first and fifth are ints, so this order must match the write method
	 * exactly.
	 */
	private ToWithdrawBean.DataEntity.ProductEntityEntity readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(Parcel parcel) {
		ToWithdrawBean.DataEntity.ProductEntityEntity product;
		product = new ToWithdrawBean.DataEntity.ProductEntityEntity();
		product.isAvailable = parcel.readInt();
		product.productCode = parcel.readString();
		product.availableAmount = parcel.readString();
		product.description = parcel.readString();
		product.withdrawCount = parcel.readInt();
		product.productName = parcel.readString();
		return product;
	}

	private void writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(ToWithdrawBean.DataEntity.ProductEntityEntity product, Parcel parcel, int flags) {
		// availableAmount is written from the raw field, not from the getter's TextUtil.formatMoney result.
		parcel.writeInt(product.isAvailable);
		parcel.writeString(product.productCode);
		parcel.writeString(product.availableAmount);
		parcel.writeString(product.description);
		parcel.writeInt(product.withdrawCount);
		parcel.writeString(product.productName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ToWithdrawBean.DataEntity.ProductEntityEntity getParcel() {
		return productEntityEntity$$0;
	}

}
