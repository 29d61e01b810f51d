/*
 * Response model for account and sharing data: a DataEntity holds an activity URL, share-link
 * details and the user's investment totals. Each nested entity is a non-static inner class, so an
 * instance exists only within an enclosing instance of the class around it. Values arrive mostly
 * through private fields that have only getters.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * 分享数据
 */
public class AccountDataBean extends BaseResponseInfo {

    /**
     * Null until setData is called or the field is filled some other way; getData then returns
     * null.
     */
    private DataEntity data;


    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * msg is inherited from BaseResponseInfo; this setter and getMsg act on that shared field.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Non-static, so creating one requires an AccountDataBean instance.
     */
    public class DataEntity {
        private String activityUrl;
        private ActivityShareUrlEntity activityShareUrl;
        private String ownerActivityId;
        private AccountDataEntity accountData;

        public String getActivityUrl() {
            return activityUrl;
        }

        public ActivityShareUrlEntity getActivityShareUrl() {
            return activityShareUrl;
        }

        public String getOwnerActivityId() {
            return ownerActivityId;
        }

        public AccountDataEntity getAccountData() {
            return accountData;
        }

        /**
         * Only content and title can be changed after construction; every other field is read-only
         * here.
         */
        public class ActivityShareUrlEntity {
            private int status;
            private String activityName;
            private int activityUrlid;
            private String content;
            private String activityUrl;
            private String title;

            /**
             * Lets callers replace the share text before use without touching the other share
             * fields.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getActivityUrlid() {
                return activityUrlid;
            }

            public int getStatus() {
                return status;
            }

            public String getActivityName() {
                return activityName;
            }
        }

        /**
         * Amounts are kept as strings and returned unchanged; only investTimes is numeric.
         */
        public class AccountDataEntity {
            private String currentInvestAmount;
            private String validRewardAmount;
            private String totalInterest;
            private String totalInvestAmount;
            private int investTimes;
            private String mobileNumber;
            private String yesterdayInterest;


            public String getValidRewardAmount() {
                return validRewardAmount;
            }

            public int getInvestTimes() {
                return investTimes;
            }

            public String getTotalInterest() {
                return totalInterest;
            }

            public String getYesterdayInterest() {
                return yesterdayInterest;
            }

            public String getTotalInvestAmount() {
                return totalInvestAmount;
            }

            public String getCurrentInvestAmount() {
                return currentInvestAmount;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }
        }
    }
}
