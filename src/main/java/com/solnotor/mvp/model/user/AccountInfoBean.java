/*
 * Holds the parsed summary of the older account tab: the amounts, the rate and yesterday's
 * interest as the server formatted them, plus the reward page link and an activity share. It only
 * stores and returns values; no code here sets or converts them.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * The older account tab's summary: amounts as text, yesterday's interest and the reward page.
 */
public class AccountInfoBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Every amount and the rate are strings, so they show as sent and must be parsed before
         * any sum. A missing value stays null.
         */
        private String totalInterest;
        private String totalAssetAmount;
        private String totalTermAssetAmount;
        private String totalDemandAssetAmount;
        private String totalRewardAmount;
        private String demandRate;
        private String yesterdayInterest;
        private String rewardUrl;
        /**
         * Null when the answer has no share object; its three values are one share's title, text
         * and link.
         */
        private ActivityShareUrlEntity activityShareUrl;

        public String getTotalInterest() {
            return totalInterest;
        }

        public String getTotalAssetAmount() {
            return totalAssetAmount;
        }

        public String getTotalTermAssetAmount() {
            return totalTermAssetAmount;
        }

        public String getTotalDemandAssetAmount() {
            return totalDemandAssetAmount;
        }

        public String getTotalRewardAmount() {
            return totalRewardAmount;
        }

        public String getDemandRate() {
            return demandRate;
        }

        public String getYesterdayInterest() {
            return yesterdayInterest;
        }

        public String getRewardUrl() {
            return rewardUrl;
        }

        public ActivityShareUrlEntity getActivityShareUrl() {
            return activityShareUrl;
        }

        public static class ActivityShareUrlEntity {
            private String title;
            private String content;
            private String activityUrl;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getActivityUrl() {
                return activityUrl;
            }
        }
    }
}
