/*
 * Holds a product code and a list of navigation entries under one data object, beside the
 * inherited flag and message. Each DataEntity keeps a final link back to an IndexInfoBean, and
 * each NavigationEntity keeps one back to a DataEntity. Both links are set only through their
 * one-argument constructors. Neither nested class has setters, so only the constructors assign
 * fields here.
 */
package com.solnotor.mvp.model;

import java.util.List;

public class IndexInfoBean extends BaseResponseInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        final IndexInfoBean               indexInfoBean;
        private String                                      productCode;
        private List<NavigationEntity> navigation;

        public DataEntity(IndexInfoBean indexInfoBean) {
            this.indexInfoBean = indexInfoBean;
        }

        /**
         * Returns the stored list itself; no method in this class assigns it.
         */
        public List<NavigationEntity> getNavigation() {
            return navigation;
        }

        public String getProductCode() {
            return productCode;
        }

        public static class NavigationEntity implements Comparable<NavigationEntity> {
            final DataEntity dataEntity;

            private String navigationName;
            private String navigationContent;
            private int    navigationType;
            private String newNavigationId;
            private int    sortIndex;
            private String pictureUrl;
            private String postUrl;

            public NavigationEntity(DataEntity indexInfoBeanDataEntity) {
                this.dataEntity = indexInfoBeanDataEntity;
            }

            /**
             * Orders entries by ascending sortIndex: sortIndex 3 against 5 gives 3 - 5 = -2, so
             * the first sorts ahead; equal indices give 0.
             */
            @Override
            public int compareTo(NavigationEntity another) {
                return getSortIndex() - another.getSortIndex();
            }

            public String getNavigationName() {
                return navigationName;
            }

            public String getNavigationContent() {
                return navigationContent;
            }

            public int getNavigationType() {
                return navigationType;
            }

            public String getNewNavigationId() {
                return newNavigationId;
            }

            public int getSortIndex() {
                return sortIndex;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPostUrl() {
                return postUrl;
            }


        }
    }
}
