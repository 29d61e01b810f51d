/*
 * Carries a ToWithdrawBean through an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel walks the object graph top-down: the bean, then its DataEntity, then each product
 * and each bound card. The Parcel constructor replays that sequence through the matching read
 * methods. The two sides share nothing but this wire layout, so each read method must consume
 * values in exactly the order and type its write method produced. A nullable object is preceded by
 * an int marker (-1 absent, 1 present), and a list by its size, or -1 when the list is null.
 */
package com.solnotor.mvp.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ToWithdrawBean$$Parcelable implements Parcelable, ParcelWrapper<ToWithdrawBean> {

	/**
	 * Android finds this public static field by name when it unmarshals the wrapper, so renaming
	 * or removing it breaks reading.
	 */
	public static final ToWithdrawBean$$Parcelable$Creator$$17 CREATOR = new ToWithdrawBean$$Parcelable$Creator$$17();
	/**
	 * The wrapped bean, which may be null; getParcel returns this same reference.
	 */
	private ToWithdrawBean toWithdrawBean$$0;

	public ToWithdrawBean$$Parcelable(Parcel parcel) {
		// Reads the presence marker that writeToParcel put first. -1 gives a null bean, and any
		// other value makes the constructor read the full bean.
		toWithdrawBean$$0 = parcel.readInt() == -1 ? null : readcom_licai_mvp_model_pay_ToWithdrawBean(parcel);
	}

	/**
	 * Keeps the caller's bean by reference; nothing is read until writeToParcel runs.
	 */
	public ToWithdrawBean$$Parcelable(ToWithdrawBean bean) {
		toWithdrawBean$$0 = bean;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (toWithdrawBean$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_licai_mvp_model_pay_ToWithdrawBean(toWithdrawBean$$0, parcel, flags);
		}
	}

	/**
	 * The order here is data marker and entity, then the msg string, then the flag int, mirroring
	 * the write method. msg and flag are not declared in ToWithdrawBean, so they come from its
	 * BaseResponseInfo superclass chain.
	 */
	private ToWithdrawBean readcom_licai_mvp_model_pay_ToWithdrawBean(Parcel parcel) {
		ToWithdrawBean bean;
		bean = new ToWithdrawBean();
		bean.data = parcel.readInt() == -1 ? null : readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(parcel);
		bean.msg = parcel.readString();
		bean.flag = parcel.readInt();
		return bean;
	}

	private ToWithdrawBean.DataEntity readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(Parcel parcel) {
		ToWithdrawBean.DataEntity entity;
		entity = new ToWithdrawBean.DataEntity();
		entity.orderid = parcel.readString();
		entity.isBindCard = parcel.readString();
		// A negative count means the list was null when written, so null is restored. A count of
		// zero gives an empty ArrayList, which keeps null and empty distinct across the round
		// trip.
		int productCount = parcel.readInt();
		ArrayList<ToWithdrawBean.DataEntity.ProductEntityEntity> productList;
		if (productCount < 0) {
			productList = null;
		} else {
			productList = new ArrayList<ToWithdrawBean.DataEntity.ProductEntityEntity>();
			for (int i = 0; i < productCount; i++) {
				ToWithdrawBean.DataEntity.ProductEntityEntity product;
				// Each element carries its own marker. Example: the list [p, null] is written as
				// 2, 1, p's six values, -1, and reads back as a two-element list whose second slot
				// is null.
				product = (parcel.readInt() == -1) ? null : readcom_licai_mvp_model_pay_ToWithdrawBean$DataEntity$ProductEntityEntity(parcel);
				productList.add(product);
			}
		}
		entity.productEntity = productList;
		// The card count comes only after every product entry has been consumed, because the card
		// list follows the product list in the stream.
		int cardCount = parcel.readInt();
		ArrayList<BindCardListEntity> cardList;
		if (cardCount < 0) {
			cardList = null;
		} else {
			cardList = new ArrayList<BindCardListEntity>();
			for (int i = 0; i < cardCount; i++) {
				BindCardListEntity card;
				card = (parcel.readInt() == -1) ? null : readcom_licai_mvp_model_pay_BindCardListEntity(parcel);
				cardList.add(card);
			}
		}
		entity.bindCardList = cardList;
		return entity;
	}

	/**
	 * Reads the six product values in declaration order. Only isAvailable and withdrawCount are
	 * ints; the other four are strings.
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

	/**
	 * Reads ten values, with ints only for totalRechargeAmount and userCode. Parcel values carry
	 * no type tags, so a single mismatch with the write order shifts every later field.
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
	 * Writes the data marker and entity, then msg, then flag, the exact order the read method
	 * expects.
	 */
	private void writecom_licai_mvp_model_pay_ToWithdrawBean(ToWithdrawBean bean, Parcel parcel, int flags) {
		if (bean.data == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(bean.data, parcel, flags);
		}
		parcel.writeString(bean.msg);
		parcel.writeInt(bean.flag);
	}

	private void writecom_licai_mvp_model_pay_ToWithdrawBean$DataEntity(ToWithdrawBean.DataEntity entity, Parcel parcel, int flags) {
		parcel.writeString(entity.orderid);
		parcel.writeString(entity.isBindCard);
		// A null list is written as -1 rather than 0 so the reader can restore null instead of an
		// empty list.
		if (entity.productEntity == null) {
			parcel.writeInt(-1);
		} else {
			// The reader treats this size as the exact number of marker-plus-element entries to
			// consume.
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

	/**
	 * 0 declares that the parceled data holds no special contents such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped bean itself. After construction from a Parcel, this is the new object
	 * graph built by the read methods.
	 */
	@Override
	public ToWithdrawBean getParcel() {
		return toWithdrawBean$$0;
	}

}
