/*
 * Models a response whose data object holds a credit amount as an int and a warning as a text
 * string.
 */
package com.solnotor.mvp.model.stuActivity;

import com.solnotor.mvp.model.BaseResponseInfo;

public class StuAuthSpecial extends BaseResponseInfo{

    /**
     * data : {"creditAmount":1000,"warning":"借款10K给xxx，签署协议并在我钱出纳所认证过的有效期内。签名之时，授权xxx学杂费实际支出显示，随机抽取认证通过的我钱出纳用户借款人，签名协议签名且合格。签名通过且合格。"}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * creditAmount : 1000
         * warning : 借款10K给xxx，签署协议并在我钱出纳所认证过的有效期内。签名之时，授权xxx学杂费实际支出显示，随机抽取认证通过的我钱出纳用户借款人，签名协议签名且合格。签名通过且合格。
         */

        private int creditAmount;
        private String warning;

        /**
         * An int, so it cannot hold fractional amounts; the sample gives 1000, and it reads 0 when
         * never set, so a missing amount looks like zero.
         */
        public int getCreditAmount() {
            return creditAmount;
        }

        /**
         * Returns the stored string, or null when no warning was sent.
         */
        public String getWarning() {
            return warning;
        }

        public void setCreditAmount(int creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }
}
