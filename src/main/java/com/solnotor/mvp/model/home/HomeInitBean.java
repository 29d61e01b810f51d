/*
 * Holds the parsed answer of the home tab's init request: one DataEntity with banner and share
 * lists, the latest notice, the user's extra rate and three product entries, each a nested type
 * with getters only. No code here sets a field or checks a value, so every value is whatever the
 * answer carried. A key the answer lacks leaves its field null, or 0 for an int.
 */
package com.solnotor.mvp.model.home;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

/**
 * Answer of indexInfo/initIndex: the home tab's banners, latest notice, share links, the user's
 * extra rate (a fraction, e.g. "0.015") and the three products it shows (the demand product
 * NN0005, the second product NN00011 and the deposit product NN0012).
 */
public class HomeInitBean extends BaseResponseInfo {

    /**
     * Null when the answer carries no data object.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<BannerInfoListEntity> bannerInfoList;
        private List<ShareItemsEntity> shareItems;
        private LastestNoticeEntity lastestNotice;
        /**
         * The extra rate is a fraction, while ProductEntity rates are in percent. "0.015" is
         * therefore 1.5 percent, which equals a rate of "1.5", so the two are on scales that
         * differ by a factor of 100.
         */
        private String extrate;
        /**
         * Each product comes under its own key, so a product the answer leaves out is null while
         * the others still hold values.
         */
        private ProductEntity productNN0005;
        private ProductEntity productNN00011;
        private ProductEntity productNN0012;

        /**
         * The lists are kept as the answer sent them, so either may be empty or null.
         */
        public List<BannerInfoListEntity> getBannerInfoList() {
            return bannerInfoList;
        }

        public List<ShareItemsEntity> getShareItems() {
            return shareItems;
        }

        public LastestNoticeEntity getLastestNotice() {
            return lastestNotice;
        }

        public String getExtrate() {
            return extrate;
        }

        public ProductEntity getProductNN0005() {
            return productNN0005;
        }

        public ProductEntity getProductNN00011() {
            return productNN00011;
        }

        public ProductEntity getProductNN0012() {
            return productNN0012;
        }

        /** sessionStaus "1": the page wants the session id after a '#'. */
        public static class BannerInfoListEntity {
            /**
             * Both links are kept as text and are not checked or changed here.
             */
            private String imageUrl;
            private String newsUrl;
            private String sessionStaus;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public String getSessionStaus() {
                return sessionStaus;
            }
        }

        /**
         * The text, link and picture of one share; type is the only field that tells the entries
         * of shareItems apart.
         */
        public static class ShareItemsEntity {
            private String type;
            private String shareUrl;
            private String shareTitle;
            private String shareContent;
            private String pictureUrl;

            public String getType() {
                return type;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }
        }

        public static class LastestNoticeEntity {
            /**
             * This is an int, so an answer without an id gives 0 rather than null.
             */
            private int noticeId;
            private String title;

            public int getNoticeId() {
                return noticeId;
            }

            public String getTitle() {
                return title;
            }
        }

        /** status "0": open to invest; msg is the text of its invest button. Rates in percent. */
        public static class ProductEntity {
            /**
             * Every value is text, including numbers such as rate, balance, cardRate and addRate.
             * Status is compared as the string "0", not as a number.
             */
            private String product_code;
            private String product_detail_name;
            private String rate;
            private String status;
            private String msg;
            private String balance;
            private String hide;
            private String cardRate;
            private String addRate;

            public String getProduct_code() {
                return product_code;
            }

            public String getProduct_detail_name() {
                return product_detail_name;
            }

            public String getRate() {
                return rate;
            }

            public String getStatus() {
                return status;
            }

            public String getMsg() {
                return msg;
            }

            public String getBalance() {
                return balance;
            }

            public String getHide() {
                return hide;
            }

            public String getCardRate() {
                return cardRate;
            }

            public String getAddRate() {
                return addRate;
            }
        }
    }
}
