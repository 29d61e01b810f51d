/*
 * Wraps a response whose data holds a single sessionId string, stored and returned unchanged.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class LoginCodeBean extends BaseResponseInfo{


    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, so it needs an enclosing LoginCodeBean instance to exist.
     */
    public class DataEntity {
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
