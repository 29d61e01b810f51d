/*
 * Holds the parsed notice detail: one DataEntity whose content is HTML text, or null when the
 * answer lacks it.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of notice/getNoticeDetail: the notice's content as HTML.
 */
public class NoticeDetailBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
