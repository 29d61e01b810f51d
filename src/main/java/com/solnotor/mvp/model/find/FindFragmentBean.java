/*
 * Holds a response whose payload pairs a top-level h5Url with a list of PageListEntity entries,
 * each a flat set of Strings and ints. The outer class adds a responseCode String alongside
 * whatever BaseResponseInfo declares. Nothing here reads or interprets any field, so every rule
 * about their meaning lives with the callers. Values are stored and returned by reference, with no
 * checks.
 */
package com.solnotor.mvp.model.find;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class FindFragmentBean extends BaseResponseInfo {

    private DataEntity data;
    /**
     * Declared in this subclass on top of anything inherited; if BaseResponseInfo also declares a
     * field of this name, this one hides it.
     */
    private String responseCode;

    public DataEntity getData() {
        return data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public static class DataEntity {

        /**
         * DataEntity and each PageListEntity carry separate h5Url fields, and setting one never
         * changes the other.
         */
        private String h5Url;
        /**
         * Null until set; the getter returns this exact list, so edits through it change the bean.
         */
        private List<PageListEntity> pageList;

        public String getH5Url() {
            return h5Url;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setPageList(List<PageListEntity> pageList) {
            this.pageList = pageList;
        }

        public static class PageListEntity {

            /**
             * adEndTime and adStartTime are Strings with no parsing or ordering check, so
             * comparing them, or testing whether a moment falls between them, needs the caller to
             * parse both first.
             */
            private String adEndTime;
            private String adStartTime;
            private String clientType;
            private String createDate;
            private String h5Url;
            private String imageUrl;
            /**
             * isNative, managerId, managerType and status are primitive ints, so each reads 0 when
             * unset and a 0 cannot be told apart from a missing value.
             */
            private int isNative;
            private int managerId;
            private int managerType;
            /**
             * A String rather than a boolean, so any yes/no test on it has to compare text, and it
             * is null when unset.
             */
            private String shareAble;
            private String shareContent;
            private String shareIcon;
            private int status;
            /**
             * str1 to str4 carry no behaviour in this class; each is a plain String stored and
             * returned unchanged.
             */
            private String str1;
            private String str2;
            private String str3;
            private String str4;
            private String title;
            private String updateDate;

            public String getAdEndTime() {
                return adEndTime;
            }

            public String getAdStartTime() {
                return adStartTime;
            }

            public String getClientType() {
                return clientType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * Returns the raw int; this class gives no meaning to particular values.
             */
            public int getIsNative() {
                return isNative;
            }

            public int getManagerId() {
                return managerId;
            }

            public int getManagerType() {
                return managerType;
            }

            public String getShareAble() {
                return shareAble;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getShareIcon() {
                return shareIcon;
            }

            /**
             * Same as the other int getters: a never-set status comes back as 0.
             */
            public int getStatus() {
                return status;
            }

            public String getStr1() {
                return str1;
            }

            public String getStr2() {
                return str2;
            }

            public String getStr3() {
                return str3;
            }

            public String getStr4() {
                return str4;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setAdEndTime(String adEndTime) {
                this.adEndTime = adEndTime;
            }

            public void setAdStartTime(String adStartTime) {
                this.adStartTime = adStartTime;
            }

            public void setClientType(String clientType) {
                this.clientType = clientType;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsNative(int isNative) {
                this.isNative = isNative;
            }

            public void setManagerId(int managerId) {
                this.managerId = managerId;
            }

            public void setManagerType(int managerType) {
                this.managerType = managerType;
            }

            public void setShareAble(String shareAble) {
                this.shareAble = shareAble;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public void setShareIcon(String shareIcon) {
                this.shareIcon = shareIcon;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStr1(String str1) {
                this.str1 = str1;
            }

            public void setStr2(String str2) {
                this.str2 = str2;
            }

            public void setStr3(String str3) {
                this.str3 = str3;
            }

            public void setStr4(String str4) {
                this.str4 = str4;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Setters may be called in any order and do not depend on one another; none validates
             * its argument.
             */
            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
