/*
 * Carries a response payload whose DataEntity holds account fields such as a mobile number,
 * password, sessionId, userCode and several flags. Values only pass through setters and getters,
 * with no parsing or checks.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

public class LoginBean extends BaseResponseInfo {

    /**
     * Null until setData runs, so getData must be null-checked.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * isInvest is an int while isStudent and showAddRateType are Strings, so each must be
         * compared with a value of its own type; the int defaults to 0 and the Strings to null.
         */
        private int isInvest;
        private String isStudent;
        private String mobileNumber;
        private String password;
        private String sessionId;
        private String showAddRateType;
        private String userCode;
        /**
         * yesterdayInterest is a String, so any numeric use requires parsing by the caller.
         */
        private String yesterdayInterest;
        /**
         * Its accessors are declared at the end of the class rather than with the others, and it
         * reads back as null unless setOwnerActivityId is called.
         */
        private String ownerActivityId;

        public void setIsInvest(int isInvest) {
            this.isInvest = isInvest;
        }

        public void setIsStudent(String isStudent) {
            this.isStudent = isStudent;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setShowAddRateType(String showAddRateType) {
            this.showAddRateType = showAddRateType;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setYesterdayInterest(String yesterdayInterest) {
            this.yesterdayInterest = yesterdayInterest;
        }

        public int getIsInvest() {
            return isInvest;
        }

        public String getIsStudent() {
            return isStudent;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getPassword() {
            return password;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getShowAddRateType() {
            return showAddRateType;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getYesterdayInterest() {
            return yesterdayInterest;
        }

        public String getOwnerActivityId() {
            return ownerActivityId;
        }

        public void setOwnerActivityId(String ownerActivityId) {
            this.ownerActivityId = ownerActivityId;
        }
    }
}
