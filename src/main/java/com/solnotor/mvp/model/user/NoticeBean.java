/*
 * Wraps a response whose data holds a list of notices. Each notice has a title, a brief content
 * string, an int id and a creation time held as a long.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class NoticeBean extends BaseResponseInfo {


    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, and NoticeListEntity is inner to it, so a notice needs a DataEntity,
     * which in turn needs a NoticeBean.
     */
    public class DataEntity {
        /**
         * Null until set. getNoticeList returns this same reference, so edits made through it
         * change this object.
         */
        private List<NoticeListEntity> noticeList;

        public List<NoticeListEntity> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListEntity> noticeList) {
            this.noticeList = noticeList;
        }

        public class NoticeListEntity {
            private String contentBrief;
            /**
             * Defaults to 0 when never set, and this class does not state its unit.
             */
            private long createdDate;
            /**
             * A primitive int that defaults to 0, so an unset id cannot be told from an id of 0.
             */
            private int noticeId;
            private String title;

            public String getContentBrief() {
                return contentBrief;
            }

            public void setContentBrief(String contentBrief) {
                this.contentBrief = contentBrief;
            }

            public long getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(long createdDate) {
                this.createdDate = createdDate;
            }

            public int getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(int noticeId) {
                this.noticeId = noticeId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
