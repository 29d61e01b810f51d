package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of user/initWelcomPage: whether the mobile number belongs to a user (isOldUser 1) and
 * whether registration shows the invite code row (activitySwitch 1).
 */
public class CheckUserTypeBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int isOldUser;
        private int activitySwitch;

        public int getIsOldUser() {
            return isOldUser;
        }

        public int getActivitySwitch() {
            return activitySwitch;
        }
    }
}
