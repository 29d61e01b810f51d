package com.solnotor.mvp.model;

/**
 * Answer of user/securityCheck: the session under which the new password may be set.
 */
public class SessionResponseBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }
}
