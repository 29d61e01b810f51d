/*
 * Lets a single ProductListEntity travel through an Android Parcel. writeToParcel writes a
 * presence marker followed by the entity's four strings. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.solnotor.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductsBean$DataEntity$ProductListEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity>
{

    /**
     * Stores the entity as given; a null entity is written as the -1 marker alone.
     */
    public ProductsBean$DataEntity$ProductListEntity$$Parcelable(com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity)
    {
        _productListEntity = productListEntity;
    }

    public static final Creator CREATOR = new Creator();
    private com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity _productListEntity;

    public int describeContents()
    {
        return 0;
    }

    public com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity getParcel()
    {
        return _productListEntity;
    }

    /**
     * The leading 1 or -1 tells the reading constructor whether four strings follow.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(_productListEntity == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(_productListEntity, parcel, flags);
        }
    }

    /**
     * The order productDetailUrl, rateUrl, productCode, productName must match the reader, or
     * values land in the wrong fields.
     */
    private void writecom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity, Parcel parcel, int flags)
    {
        parcel.writeString(productListEntity.productDetailUrl);
        parcel.writeString(productListEntity.rateUrl);
        parcel.writeString(productListEntity.productCode);
        parcel.writeString(productListEntity.productName);
    }

    /**
     * A new entity is always created here; null fields come back as whatever readString returns
     * for them.
     */
    private com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity readcom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity = new com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity();
        productListEntity.productDetailUrl = parcel.readString();
        productListEntity.rateUrl = parcel.readString();
        productListEntity.productCode = parcel.readString();
        productListEntity.productName = parcel.readString();
        return productListEntity;
    }

    /**
     * Only -1 leaves the entity null; any other marker reads the four strings.
     */
    public ProductsBean$DataEntity$ProductListEntity$$Parcelable(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productlistentity;
        if(parcel.readInt() == -1)
            productlistentity = null;
        else
            productlistentity = readcom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(parcel);
        _productListEntity = productlistentity;
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    private static final class Creator
        implements android.os.Parcelable.Creator<ProductsBean$DataEntity$ProductListEntity$$Parcelable>
    {

        public ProductsBean$DataEntity$ProductListEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ProductsBean$DataEntity$ProductListEntity$$Parcelable(parcel);
        }

        public ProductsBean$DataEntity$ProductListEntity$$Parcelable[] newArray(int size)
        {
            return new ProductsBean$DataEntity$ProductListEntity$$Parcelable[size];
        }

    }

}
