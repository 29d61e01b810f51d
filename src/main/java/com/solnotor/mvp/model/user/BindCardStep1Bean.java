/*
 * Wraps a response whose data holds an id number, a certificate flag and a real name, all as
 * strings stored and returned unchanged; unset fields read as null.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class BindCardStep1Bean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private String idNo;

        /**
         * The flag is text, not a boolean, so callers compare it against the sent value and must
         * treat null as absent.
         */
        private String isCertificate;

        private String realName;

        public String getIdNo() {
            return idNo;
        }

        public String getIsCertificate() {
            return isCertificate;
        }

        public String getRealName() {
            return realName;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIsCertificate(String isCertificate) {
            this.isCertificate = isCertificate;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
