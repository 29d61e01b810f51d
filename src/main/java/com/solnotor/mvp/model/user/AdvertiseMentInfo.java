/*
 * Carries a response code and a DataEntity holding a list of advertisement entries. Each entry has
 * thirteen string fields: start and end times, creation and update dates, a page link, an image
 * link, manager id and type, a share flag, share text and icon, status and title. The classes only
 * store and return values, so all checks and conversions belong to callers. Both nested types are
 * non-static inner classes, so an entry can be created only through a DataEntity, which in turn
 * needs an enclosing AdvertiseMentInfo.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AdvertiseMentInfo extends BaseResponseInfo {

    private DataEntity data;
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

    public class DataEntity {
        /**
         * Null until set; the setter keeps the caller's list reference rather than copying it.
         */
        private List<AdvertiseMentListEntity> advertiseMentList;

        public List<AdvertiseMentListEntity> getAdvertiseMentList() {
            return advertiseMentList;
        }

        public void setAdvertiseMentList(List<AdvertiseMentListEntity> advertiseMentList) {
            this.advertiseMentList = advertiseMentList;
        }

        public class AdvertiseMentListEntity {
            /**
             * Times are text, so String comparison orders them character by character: "9" sorts
             * after "10". Convert to a number or date before comparing.
             */
            private String adEndTime;

            private String adStartTime;

            private String createDate;

            private String h5Url;

            private String imageUrl;

            /**
             * Kept as text even though it is an id, so comparing two ids needs equals rather than
             * ==, since they are String objects.
             */
            private String managerId;

            private String managerType;

            /**
             * A string rather than a boolean, so a caller decides which text means shareable; an
             * absent value reads as null, not false.
             */
            private String shareAble;

            private String shareContent;

            private String shareIcon;

            /**
             * Status is free text here; no set of allowed values is enforced.
             */
            private String status;

            private String title;

            private String updateDate;

            public String getAdEndTime() {
                return adEndTime;
            }

            public String getAdStartTime() {
                return adStartTime;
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

            public String getManagerId() {
                return managerId;
            }

            public String getManagerType() {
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

            public String getStatus() {
                return status;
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

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setManagerId(String managerId) {
                this.managerId = managerId;
            }

            public void setManagerType(String managerType) {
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
