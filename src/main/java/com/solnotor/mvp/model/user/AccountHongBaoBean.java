/*
 * Wraps one response whose DataEntity carries eight string fields: an activity flag, a next-page
 * value, a pack amount and status, and share title, text, image and link. Each setter stores its
 * argument unchanged and each getter returns it, so unset fields read as null. DataEntity is a
 * non-static inner class and needs an enclosing AccountHongBaoBean to be created.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class AccountHongBaoBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        /**
         * The flag is kept as raw text with no parsing here, so a caller must compare it against
         * the values the source sends and handle null when it is absent.
         */
        private String is_activity;

        private String next_page;

        /**
         * Money is held as a string, so a caller converting it to a number must handle null or
         * non-numeric text.
         */
        private String pack_money;

        private String pack_status;

        private String share_content;

        private String share_img;

        private String share_title;

        private String share_url;

        public String getIs_activity() {
            return is_activity;
        }

        public String getNext_page() {
            return next_page;
        }

        public String getPack_money() {
            return pack_money;
        }

        public String getPack_status() {
            return pack_status;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setIs_activity(String is_activity) {
            this.is_activity = is_activity;
        }

        public void setNext_page(String next_page) {
            this.next_page = next_page;
        }

        public void setPack_money(String pack_money) {
            this.pack_money = pack_money;
        }

        public void setPack_status(String pack_status) {
            this.pack_status = pack_status;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
