package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of message/sendCheckCode: the session under which the SMS code was sent, which the next
 * request (security check, login by code, register) sends back.
 */
public class CheckCodeBean extends BaseResponseInfo {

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
