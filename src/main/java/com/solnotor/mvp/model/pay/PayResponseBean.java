/*
 * Holds a pay response: a DataEntity payload on top of the fields of BaseResponseInfo, with a list
 * of NavigationEntity items inside the payload. The Parceler library uses the @Parcel annotations
 * on the three classes to pair them with the $$Parcelable wrappers. Those wrappers read and write
 * the package-private fields directly rather than through the getters.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;
import java.util.List;

@Parcel
public class PayResponseBean extends BaseResponseInfo {
    /**
     * Package-private so the wrappers in this package can assign it directly while reading a
     * Parcel. Outside code only reads it through getData, which returns null when no payload was
     * set.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Relies on the default no-argument constructor, because the wrappers create it with new
     * DataEntity() before filling its fields.
     */
    @Parcel
    public static class DataEntity {
        /**
         * 理财期限
         */
        String financeMonth;
        /**
         * 起息日
         */
        long interestBeginDate;
        /**
         * 导航集合
         */
        List<NavigationEntity> navigation;
        /**
         * 返回信息
         */
        String resMsg;
        /**
         * 利息总额
         */
        String totalRate;
        /**
         * 交易金额
         */
        String transAmount;

        public String getFinanceMonth() {
            return financeMonth;
        }

        public long getInterestBeginDate() {
            return interestBeginDate;
        }

        public List<NavigationEntity> getNavigation() {
            return navigation;
        }

        public String getResMsg() {
            return resMsg;
        }

        public String getTotalRate() {
            return totalRate;
        }

        public String getTransAmount() {
            return transAmount;
        }

        /**
         * 导航信息
         */
        @Parcel
        public static class NavigationEntity {
            /**
             * 导航名称
             */
            String navigationName;
            /**
             * post Url
             */
            String postUrl;
            /**
             * 排序号
             */
            int sortIndex;
            /**
             * 导航文本
             */
            String navigationContent;
            /**
             * 图片地址
             */
            String pictureUrl;
            /**
             * 导航类型
             */
            int navigationType;

            public String getNavigationContent() {
                return navigationContent;
            }

            public String getNavigationName() {
                return navigationName;
            }

            public int getNavigationType() {
                return navigationType;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPostUrl() {
                return postUrl;
            }

            public int getSortIndex() {
                return sortIndex;
            }
        }
    }
}
