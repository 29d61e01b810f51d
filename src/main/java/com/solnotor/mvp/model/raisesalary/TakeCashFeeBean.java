/*
 * Models a cash-out fee response: a nested DataEntity carries amounts, counts and a display title,
 * and every one of them is a String. In the sample the money fields are two-decimal text and the
 * counts are digits, so callers must parse them before comparing or doing arithmetic. The
 * showTitle value carries <font> and <b> tags rather than plain text.
 */
package com.solnotor.mvp.model.raisesalary;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Describe:提现费用bean
 */
public class TakeCashFeeBean extends BaseResponseInfo{

    /**
     * data : {"actualMoney":"8555.00","csyyMoney":"9000.00","isShow":"Y","lessMoney":"445.00","limitCount":"1","limitMoney":"2599.00","showTitle":"<font>今日可提现</font><font><b>0笔</b></font><font>,剩下额度</font><font color=\"#FF0000\">8555.00</font><font>元</font>","totalCount":"1","totalMoney":"9000.00"}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Not static, so each instance is tied to an enclosing TakeCashFeeBean, and direct
     * construction needs outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * actualMoney : 8555.00
         * csyyMoney : 9000.00
         * isShow : Y
         * lessMoney : 445.00
         * limitCount : 1
         * limitMoney : 2599.00
         * showTitle : <font>今日可提现</font><font><b>0笔</b></font><font>,剩下额度</font><font color="#FF0000">8555.00</font><font>元</font>
         * totalCount : 1
         * totalMoney : 9000.00
         */

        private String actualMoney;
        private String csyyMoney;
        /**
         * Y/N text in the sample; compare with "Y".equals(...) so that a null value reads as not
         * Y.
         */
        private String isShow;
        /**
         * In the sample, actualMoney equals totalMoney minus lessMoney: 9000.00 − 445.00 =
         * 8555.00, and the same 8555.00 appears inside showTitle.
         */
        private String lessMoney;
        /**
         * Counts arrive as text such as "1", so Integer.parseInt is needed, and it throws
         * NumberFormatException on empty or non-numeric values.
         */
        private String limitCount;
        private String limitMoney;
        private String showTitle;
        private String totalCount;
        private String totalMoney;

        public String getActualMoney() {
            return actualMoney;
        }

        public String getCsyyMoney() {
            return csyyMoney;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getLessMoney() {
            return lessMoney;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public String getLimitMoney() {
            return limitMoney;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public void setCsyyMoney(String csyyMoney) {
            this.csyyMoney = csyyMoney;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setLessMoney(String lessMoney) {
            this.lessMoney = lessMoney;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public void setLimitMoney(String limitMoney) {
            this.limitMoney = limitMoney;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
