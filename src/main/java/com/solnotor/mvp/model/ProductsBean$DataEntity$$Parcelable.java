/*
 * Lets a ProductsBean.DataEntity travel on its own through an Android Parcel, using the same
 * layout the ProductsBean wrapper writes for its data block. That layout is a presence marker,
 * then each list as its size or -1, with a marker before each entry's strings. writeToParcel and
 * the Parcel constructor are the two entry points, and each walks its private helpers in one
 * shared order. CREATOR connects Android's unmarshalling to that constructor. The helpers repeat
 * those in the ProductsBean wrapper, so both produce the same bytes for a DataEntity.
 */
package com.solnotor.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ProductsBean$DataEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.solnotor.mvp.model.ProductsBean.DataEntity>
{

    /**
     * Stores the entity as given; null is allowed and is written as the -1 marker.
     */
    public ProductsBean$DataEntity$$Parcelable(com.solnotor.mvp.model.ProductsBean.DataEntity dataEntity)
    {
        _dataEntity = dataEntity;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper.
     */
    public static final Creator CREATOR = new Creator();
    private com.solnotor.mvp.model.ProductsBean.DataEntity _dataEntity;

    /**
     * Returns 0 because only ints and strings are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.solnotor.mvp.model.ProductsBean.DataEntity getParcel()
    {
        return _dataEntity;
    }

    /**
     * The leading 1 or -1 tells the Parcel constructor whether a DataEntity block follows.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(_dataEntity == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_licai_mvp_model_ProductsBean$DataEntity(_dataEntity, parcel, flags);
        }
    }

    /**
     * The string order here must match the reader below, or fields swap after the round trip.
     */
    private void writecom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity, Parcel parcel, int flags)
    {
        parcel.writeString(productListEntity.productDetailUrl);
        parcel.writeString(productListEntity.rateUrl);
        parcel.writeString(productListEntity.productCode);
        parcel.writeString(productListEntity.productName);
    }

    private void writecom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity, Parcel parcel, int flags)
    {
        parcel.writeString(titleUrlsEntity.newsUrl);
        parcel.writeString(titleUrlsEntity.imageUrl);
    }

    /**
     * productList is written in full before titleUrls. For example, an empty productList and a
     * titleUrls holding one entry become 0, then 1, 1, newsUrl, imageUrl.
     */
    private void writecom_licai_mvp_model_ProductsBean$DataEntity(com.solnotor.mvp.model.ProductsBean.DataEntity dataEntity, Parcel parcel, int flags)
    {
        if(dataEntity.productList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(dataEntity.productList.size());
            for(com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity : dataEntity.productList)
            {
                // A null element still takes a -1 slot, so the reader's loop over the written size
                // stays aligned.
                if(productListEntity == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(productListEntity, parcel, flags);
                }
            }

        }
        if(dataEntity.titleUrls == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(dataEntity.titleUrls.size());
            for(com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity : dataEntity.titleUrls)
            {
                if(titleUrlsEntity == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(titleUrlsEntity, parcel, flags);
                }
            }

        }
    }

    private com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity readcom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productListEntity = new com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity();
        productListEntity.productDetailUrl = parcel.readString();
        productListEntity.rateUrl = parcel.readString();
        productListEntity.productCode = parcel.readString();
        productListEntity.productName = parcel.readString();
        return productListEntity;
    }

    private com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity readcom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleUrlsEntity = new com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity();
        titleUrlsEntity.newsUrl = parcel.readString();
        titleUrlsEntity.imageUrl = parcel.readString();
        return titleUrlsEntity;
    }

    /**
     * A negative size yields a null list and 0 yields an empty ArrayList. Each element is read
     * only after its own marker.
     */
    private com.solnotor.mvp.model.ProductsBean.DataEntity readcom_licai_mvp_model_ProductsBean$DataEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity dataentity = new com.solnotor.mvp.model.ProductsBean.DataEntity();
        int productListSize = parcel.readInt();
        ArrayList<com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity> productList;
        int titleUrlsSize;
        ArrayList<com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity> titleUrls;
        if(productListSize < 0)
        {
            productList = null;
        } else
        {
            productList = new ArrayList<>();
            for(int index = 0; index < productListSize; index++)
            {
                com.solnotor.mvp.model.ProductsBean.DataEntity.ProductListEntity productlistentity;
                // Only -1 means null; any other marker value leads to reading the entry's four
                // strings.
                if(parcel.readInt() == -1)
                    productlistentity = null;
                else
                    productlistentity = readcom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(parcel);
                productList.add(productlistentity);
            }

        }
        dataentity.productList = productList;
        // This size is read only after every productList element has been consumed, matching the
        // write order.
        titleUrlsSize = parcel.readInt();
        if(titleUrlsSize < 0)
        {
            titleUrls = null;
        } else
        {
            titleUrls = new ArrayList<>();
            for(int index = 0; index < titleUrlsSize; index++)
            {
                com.solnotor.mvp.model.ProductsBean.DataEntity.TitleUrlsEntity titleurlsentity;
                if(parcel.readInt() == -1)
                    titleurlsentity = null;
                else
                    titleurlsentity = readcom_licai_mvp_model_ProductsBean$DataEntity$TitleUrlsEntity(parcel);
                titleUrls.add(titleurlsentity);
            }

        }
        dataentity.titleUrls = titleUrls;
        return dataentity;
    }

    /**
     * Reads the presence marker written first by writeToParcel; on -1 the wrapped entity stays
     * null.
     */
    public ProductsBean$DataEntity$$Parcelable(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity dataentity;
        if(parcel.readInt() == -1)
            dataentity = null;
        else
            dataentity = readcom_licai_mvp_model_ProductsBean$DataEntity(parcel);
        _dataEntity = dataentity;
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    private static final class Creator
        implements android.os.Parcelable.Creator<ProductsBean$DataEntity$$Parcelable>
    {

        public ProductsBean$DataEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ProductsBean$DataEntity$$Parcelable(parcel);
        }

        public ProductsBean$DataEntity$$Parcelable[] newArray(int size)
        {
            return new ProductsBean$DataEntity$$Parcelable[size];
        }

    }

}
