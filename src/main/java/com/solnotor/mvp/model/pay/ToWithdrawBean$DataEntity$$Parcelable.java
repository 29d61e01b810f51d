/*
 * Carries a ToWithdrawBean.DataEntity through an Android Parcel without its enclosing
 * ToWithdrawBean. It writes a presence marker, then orderid, isBindCard, the product list and the
 * bound-card list. Each list is written as a count, or -1 for null, followed by its elements, each
 * with its own marker. The Parcel constructor reads these back through read methods that follow
 * the identical order. This class holds its own copy of the entity, product and card logic, so a
 * field change must be made to both its read and its write methods.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ToWithdrawBean$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<ToWithdrawBean.DataEntity> {

	/**
	 * Android looks up this public static field by name to recreate the wrapper.
	 */
	public static final ToWithdrawBean$DataEntity$$Parcelable$Creator$$18 CREATOR = new ToWithdrawBean$DataEntity$$Parcelable$Creator$$18();
	/**
	 * Wrapped entity, possibly null; getParcel hands back this reference unchanged.
	 */
	private ToWithdrawBean.DataEntity dataEntity$$0;

	public ToWithdrawBean$DataEntity$$Parcelable(Parcel parcel) {
		// The leading marker decides between null (-1) and reading a full entity (any other
		// value).
		dataEntity$$0 = parcel.readInt() == -1 ? null : readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(parcel);
	}

	/**
	 * Stores the given entity by reference for a later writeToParcel.
	 */
	public ToWithdrawBean$DataEntity$$Parcelable(ToWithdrawBean.DataEntity entity) {
		dataEntity$$0 = entity;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (dataEntity$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(dataEntity$$0, parcel, flags);
		}
	}

	private ToWithdrawBean.DataEntity readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(Parcel parcel) {
		ToWithdrawBean.DataEntity entity;
		entity = new ToWithdrawBean.DataEntity();
		entity.orderid = parcel.readString();
		entity.isBindCard = parcel.readString();
		// A negative count restores a null product list, and zero restores an empty one.
		int productCount = parcel.readInt();
		ArrayList<ToWithdrawBean.DataEntity.ProductEntityEntity> productList;
		if (productCount < 0) {
			productList = null;
		} else {
			productList = new ArrayList<ToWithdrawBean.DataEntity.ProductEntityEntity>();
			for (int i = 0; i < productCount; i++) {
				ToWithdrawBean.DataEntity.ProductEntityEntity product;
				// A -1 marker restores a null element in place, so list positions and size match
				// what was written.
				product = (parcel.readInt() == -1) ? null : readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(parcel);
				productList.add(product);
			}
		}
		entity.productEntity = productList;
		// This count is only valid to read once the product loop has consumed every product entry
		// before it.
		int cardCount = parcel.readInt();
		ArrayList<BindCardListEntity> cardList;
		if (cardCount < 0) {
			cardList = null;
		} else {
			cardList = new ArrayList<BindCardListEntity>();
			for (int i = 0; i < cardCount; i++) {
				BindCardListEntity card;
				// Example: a written card count of 1 followed by marker -1 reads back as a
				// one-element list holding null.
				card = (parcel.readInt() == -1) ? null : readcom_licai_mvp_model_pay_BindCardListEntity(parcel);
				cardList.add(card);
			}
		}
		entity.bindCardList = cardList;
		return entity;
	}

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

	/**
	 * The ten card values must be read in the order of
	 * writecom_licai_mvp_model_pay_BindCardListEntity. Otherwise strings and ints fall out of
	 * step.
	 */
	private BindCardListEntity readcom_licai_mvp_model_pay_BindCardListEntity(Parcel parcel) {
		BindCardListEntity card;
		card = new BindCardListEntity();
		card.reserveMobile = parcel.readString();
		card.shortNumber = parcel.readString();
		card.bankCode = parcel.readString();
		card.bankCardNumber = parcel.readString();
		card.totalRechargeAmount = parcel.readInt();
		card.totalDepositAmount = parcel.readString();
		card.bankName = parcel.readString();
		card.isAvaliable = parcel.readString();
		card.userCardCode = parcel.readString();
		card.userCode = parcel.readInt();
		return card;
	}

	/**
	 * orderid and isBindCard go first, then the two lists. The read method depends on this order.
	 */
	private void writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(ToWithdrawBean.DataEntity entity, Parcel parcel, int flags) {
		parcel.writeString(entity.orderid);
		parcel.writeString(entity.isBindCard);
		// -1 rather than 0 lets the reader tell a null list from an empty one.
		if (entity.productEntity == null) {
			parcel.writeInt(-1);
		} else {
			// The reader uses this size as the exact number of marker-plus-element pairs to read.
			parcel.writeInt(entity.productEntity.size());
			for (ToWithdrawBean.DataEntity.ProductEntityEntity product : entity.productEntity) {
				if (product == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(product, parcel, flags);
				}
			}
		}
		if (entity.bindCardList == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(entity.bindCardList.size());
			for (BindCardListEntity card : entity.bindCardList) {
				if (card == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_licai_mvp_model_pay_BindCardListEntity(card, parcel, flags);
				}
			}
		}
	}

	/**
	 * Six values in declaration order, with ints at the first and fifth positions.
	 */
	private void writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(ToWithdrawBean.DataEntity.ProductEntityEntity product, Parcel parcel, int flags) {
		parcel.writeInt(product.isAvailable);
		parcel.writeString(product.productCode);
		parcel.writeString(product.availableAmount);
		parcel.writeString(product.description);
		parcel.writeInt(product.withdrawCount);
		parcel.writeString(product.productName);
	}

	private void writecom_licai_mvp_model_pay_BindCardListEntity(BindCardListEntity card, Parcel parcel, int flags) {
		parcel.writeString(card.reserveMobile);
		parcel.writeString(card.shortNumber);
		parcel.writeString(card.bankCode);
		parcel.writeString(card.bankCardNumber);
		parcel.writeInt(card.totalRechargeAmount);
		parcel.writeString(card.totalDepositAmount);
		parcel.writeString(card.bankName);
		parcel.writeString(card.isAvaliable);
		parcel.writeString(card.userCardCode);
		parcel.writeInt(card.userCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ToWithdrawBean.DataEntity getParcel() {
		return dataEntity$$0;
	}

}
