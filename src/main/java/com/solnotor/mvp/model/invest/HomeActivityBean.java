/*
 * Carries an activity-page response: the base response fields plus a data object with a user
 * count, an info message, an invite code, a page type and a real name. All values are read and
 * written through getters and setters with no checks or conversions. Unset strings stay null and
 * the count stays 0.
 */
package com.solnotor.mvp.model.invest;

import com.solnotor.mvp.model.BaseResponseInfo;

public class HomeActivityBean extends BaseResponseInfo {
    /**
     * Null until setData runs, so getData can return null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int activityUserCount;
        private String infoMsg;
        private String inviteCode;
        /**
         * A free string whose allowed values are not defined in this code, so comparisons against
         * it are up to the caller.
         */
        private String pageType;
        private String realName;

        public int getActivityUserCount() {
            return activityUserCount;
        }

        public String getInfoMsg() {
            return infoMsg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getPageType() {
            return pageType;
        }

        public String getRealName() {
            return realName;
        }

        public void setActivityUserCount(int activityUserCount) {
            this.activityUserCount = activityUserCount;
        }

        public void setInfoMsg(String infoMsg) {
            this.infoMsg = infoMsg;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
