/*
 * Holds a response whose data block carries a list of product entries with four strings each and a
 * list of title entries with two strings each. Every value is exposed through getters only.
 */
package com.solnotor.mvp.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductsBean extends BaseResponseInfo {
    /**
     * Package-private with no setters, so the Parcelable wrappers in this package read and assign
     * it directly.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }
    /**
     * Either list may be null or hold null entries, and the wrappers preserve both cases.
     */
    @Parcel
    public static class DataEntity {
        List<ProductListEntity> productList;
        List<TitleUrlsEntity> titleUrls;

        public List<ProductListEntity> getProductList() {
            return productList;
        }

        public List<TitleUrlsEntity> getTitleUrls() {
            return titleUrls;
        }
        /**
         * Package-private fields are filled directly by the wrappers, with newsUrl and imageUrl
         * kept in that parcel order.
         */
        @Parcel
        public static class TitleUrlsEntity {
            String newsUrl;
            String imageUrl;

            public String getNewsUrl() {
                return newsUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
        /**
         * Its four fields are parcelled in declaration order.
         */
        @Parcel
        public static class ProductListEntity {
            String productDetailUrl;
            String rateUrl;
            String productCode;
            String productName;

            public String getProductDetailUrl() {
                return productDetailUrl;
            }

            public String getRateUrl() {
                return rateUrl;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
