/*
 * Carries a response whose data holds an image string and a sign_key string, each stored and
 * returned unchanged.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class GetRandomCodeBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, so each instance is tied to an enclosing GetRandomCodeBean and is created
     * with outer.new DataEntity().
     */
    public class DataEntity {
        private String image;
        private String sign_key;

        public String getImage() {
            return image;
        }

        public String getSign_key() {
            return sign_key;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSign_key(String sign_key) {
            this.sign_key = sign_key;
        }
    }
}
