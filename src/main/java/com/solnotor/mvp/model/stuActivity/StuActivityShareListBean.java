/*
 * Models an invitation list response. The nested DataEntity holds a list of ListEntity rows, each
 * with an amount, a level and a Y/N isWithdraw flag, plus a withdrawNum count kept as text.
 * Callers walk getData().getList() and read each row, so both data and list need null checks when
 * the response omits them.
 */
package com.solnotor.mvp.model.stuActivity;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

/**
 * Describe:邀请列表
 */
public class StuActivityShareListBean  extends BaseResponseInfo{

    /**
     * data : {"list":[{"amount":"0.00","level":"一级","isWithdraw":"Y"},{"amount":"0.00","level":"一级","isWithdraw":"N"}],"withdrawNum":"0"}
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
         * list : [{"amount":"0.00","level":"一级","isWithdraw":"Y"},{"amount":"0.00","level":"一级","isWithdraw":"N"}]
         * withdrawNum : 0
         */

        private List<ListEntity> list;
        /**
         * Text such as "0", not an int, so parse it before comparing counts.
         */
        private String withdrawNum;

        /**
         * Returns the stored list itself, so edits made through it change this bean's state; it
         * may be null.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public String getWithdrawNum() {
            return withdrawNum;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setWithdrawNum(String withdrawNum) {
            this.withdrawNum = withdrawNum;
        }

        public static class ListEntity {
            /**
             * amount : 0.00
             * level : 一级
             * isWithdraw : Y
             */

            private String amount;
            /**
             * Y/N text, with both values in the sample; "Y".equals(...) treats null as not Y.
             */
            private String isWithdraw;
            private String level;
            /**
             * Not in the sample rows, so it stays null when the response leaves it out.
             */
            private String name;

            public String getAmount() {
                return amount;
            }

            public String getIsWithdraw() {
                return isWithdraw;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setIsWithdraw(String isWithdraw) {
                this.isWithdraw = isWithdraw;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
