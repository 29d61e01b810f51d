/*
 * Holds an account-balance response: a top-level response code plus a DataEntity with a total
 * amount as text and a list of detail rows. Each detail row has display amount, name, time and
 * status strings. Nothing here parses or validates, so callers read the strings exactly as given.
 * DataEntity and AccountDetailListEntity are non-static inner classes, so each instance is tied to
 * an enclosing instance and must be created through it, e.g. bean.new DataEntity().
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountBalanceBean extends BaseResponseInfo {

    private DataEntity data;
    private String responseCode;

    public DataEntity getData() {
        return data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public class DataEntity {

        private String accountAmount;

        /**
         * The list is stored and returned by reference with no copy, so a caller's later changes
         * to it are seen by every reader; it is null until set, not an empty list.
         */
        private List<AccountDetailListEntity> accountDetailList;

        public String getAccountAmount() {
            return accountAmount;
        }

        public List<AccountDetailListEntity> getAccountDetailList() {
            return accountDetailList;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public void setAccountDetailList(List<AccountDetailListEntity> accountDetailList) {
            this.accountDetailList = accountDetailList;
        }

        public class AccountDetailListEntity {
            private String showAmount;

            private String showName;

            private String showTime;

            private String status;

            public String getShowAmount() {
                return showAmount;
            }

            public String getShowName() {
                return showName;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getStatus() {
                return status;
            }

            public void setShowAmount(String showAmount) {
                this.showAmount = showAmount;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
