/*
 * Lets a single TitleUrlsEntity travel through an Android Parcel. writeToParcel writes a presence
 * marker then newsUrl and imageUrl. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.solnotor.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity>
{

    /**
     * Stores the entity as given; null is written as the -1 marker alone.
     */
    public ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable(com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity)
    {
        _titleUrlsEntity = titleUrlsEntity;
    }

    public static final Creator CREATOR = new Creator();
    private com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity _titleUrlsEntity;

    public int describeContents()
    {
        return 0;
    }

    public com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity getParcel()
    {
        return _titleUrlsEntity;
    }

    /**
     * The leading 1 or -1 tells the reading constructor whether two strings follow.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(_titleUrlsEntity == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(_titleUrlsEntity, parcel, flags);
        }
    }

    /**
     * newsUrl is written before imageUrl, and the reader must keep this order.
     */
    private void writecom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity, Parcel parcel, int flags)
    {
        parcel.writeString(titleUrlsEntity.newsUrl);
        parcel.writeString(titleUrlsEntity.imageUrl);
    }

    /**
     * Always creates a new entity and fills both strings in write order.
     */
    private com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity readcom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity = new com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity();
        titleUrlsEntity.newsUrl = parcel.readString();
        titleUrlsEntity.imageUrl = parcel.readString();
        return titleUrlsEntity;
    }

    /**
     * Only -1 leaves the entity null; any other marker reads the two strings.
     */
    public ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleurlsentity;
        if(parcel.readInt() == -1)
            titleurlsentity = null;
        else
            titleurlsentity = readcom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(parcel);
        _titleUrlsEntity = titleurlsentity;
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    private static final class Creator
        implements android.os.Parcelable.Creator<ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable>
    {

        public ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable(parcel);
        }

        public ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable[] newArray(int size)
        {
            return new ProductsBean$DataEntity$TitleUrlsEntity$$Parcelable[size];
        }

    }

}
