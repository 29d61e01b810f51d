/*
 * Lets a ProductsBean travel through an Android Parcel by flattening the bean, its DataEntity and
 * both entity lists into a stream of ints and strings, then rebuilding them in the same order.
 * writeToParcel writes a presence marker and descends through the private write helpers. The
 * Parcel constructor, reached through CREATOR, reads that marker and descends through the matching
 * read helpers. Writers and readers share one implicit layout, so changing the order of a field on
 * one side shifts every later read. getParcel hands the wrapped bean back to callers holding the
 * ParcelWrapper.
 */
package com.solnotor.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ProductsBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.solnotor.mvp.model.ProductsBean>
{

    /**
     * Keeps the reference as given; a null bean is allowed and is written as the -1 marker.
     */
    public ProductsBean$$Parcelable(com.solnotor.mvp.model.ProductsBean productsBean)
    {
        _productsBean = productsBean;
    }

    /**
     * Android looks this static field up by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
    /**
     * The wrapped bean; null when the wrapper was built from null or read back from a -1 marker.
     */
    private com.solnotor.mvp.model.ProductsBean _productsBean;

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.solnotor.mvp.model.ProductsBean getParcel()
    {
        return _productsBean;
    }

    /**
     * Writes 1 or -1 first so the reading constructor knows whether bean data follows; after -1
     * nothing more is written for this wrapper.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if(_productsBean == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_licai_mvp_model_ProductsBean(_productsBean, parcel, flags);
        }
    }

    /**
     * The four strings go out in a fixed order that the matching reader assigns back in the same
     * order, so swapping two lines here silently swaps fields on the other side.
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
     * Each list is written as its size followed by a marker per element, or as a single -1 when
     * the list is null. For example, a productList of two entries whose second is null, plus a
     * null titleUrls, becomes 2, 1, four strings, -1, then -1.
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
                // Null elements keep a -1 slot so the element count written above still matches
                // what the reader loops over.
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

    /**
     * The data marker and DataEntity block come first, then msg and flag, and the reader consumes
     * them in this same order.
     */
    private void writecom_licai_mvp_model_ProductsBean(com.solnotor.mvp.model.ProductsBean productsBean, Parcel parcel, int flags)
    {
        if(productsBean.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_licai_mvp_model_ProductsBean$DataEntity(productsBean.data, parcel, flags);
        }
        parcel.writeString(productsBean.msg);
        parcel.writeInt(productsBean.flag);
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
     * Lists come back as ArrayList whatever List type was written. A negative size gives a null
     * list, while 0 gives an empty non-null list, so null and empty stay distinct across the round
     * trip.
     */
    private com.solnotor.mvp.model.ProductsBean.DataEntity readcom_licai_mvp_model_ProductsBean$DataEntity(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean.DataEntity dataEntity = new com.solnotor.mvp.model.ProductsBean.DataEntity();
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
                // Only -1 means a null element; any other marker is taken as present and the four
                // strings after it are read.
                if(parcel.readInt() == -1)
                    productlistentity = null;
                else
                    productlistentity = readcom_licai_mvp_model_ProductsBean$DataEntity$ProductListEntity(parcel);
                productList.add(productlistentity);
            }

        }
        dataEntity.productList = productList;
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
        dataEntity.titleUrls = titleUrls;
        return dataEntity;
    }

    /**
     * Reads the same 1 or -1 marker that writeToParcel puts first.
     */
    public ProductsBean$$Parcelable(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean productsbean;
        if(parcel.readInt() == -1)
            productsbean = null;
        else
            productsbean = readcom_licai_mvp_model_ProductsBean(parcel);
        _productsBean = productsbean;
    }

    /**
     * msg and flag are read only after the whole DataEntity block, matching the write order;
     * reading them earlier would treat list sizes and markers as string data.
     */
    private com.solnotor.mvp.model.ProductsBean readcom_licai_mvp_model_ProductsBean(Parcel parcel)
    {
        com.solnotor.mvp.model.ProductsBean productsbean = new com.solnotor.mvp.model.ProductsBean();
        com.solnotor.mvp.model.ProductsBean.DataEntity dataentity;
        if(parcel.readInt() == -1)
            dataentity = null;
        else
            dataentity = readcom_licai_mvp_model_ProductsBean$DataEntity(parcel);
        productsbean.data = dataentity;
        productsbean.msg = parcel.readString();
        productsbean.flag = parcel.readInt();
        return productsbean;
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    private static final class Creator
        implements android.os.Parcelable.Creator<ProductsBean$$Parcelable>
    {

        public ProductsBean$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ProductsBean$$Parcelable(parcel);
        }

        public ProductsBean$$Parcelable[] newArray(int size)
        {
            return new ProductsBean$$Parcelable[size];
        }

    }

}
