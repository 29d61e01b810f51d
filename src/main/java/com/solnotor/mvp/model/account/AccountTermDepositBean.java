/*
 * Maps a term deposit response: a list of holdings, each with start and end time values, a text
 * status, an amount and a term description. The outer bean, DataEntity and TermListEntity are
 * chained inner (non-static) classes, so instances built by hand need their enclosing object. All
 * methods are plain accessors with no checks.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountTermDepositBean extends BaseResponseInfo {


    /**
     * data : {"termList":[{"investDate":1479880428507,"investEndDate":1482472428507,"status":"hold","investAmount":"50000.00","termDesc":"定期1个月"},{"investDate":1474852399539,"investEndDate":1490526000000,"status":"end","investAmount":"9289.24","termDesc":"定期6个月"}]}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        /**
         * termList : [{"investDate":1479880428507,"investEndDate":1482472428507,"status":"hold","investAmount":"50000.00","termDesc":"定期1个月"},{"investDate":1474852399539,"investEndDate":1490526000000,"status":"end","investAmount":"9289.24","termDesc":"定期6个月"}]
         */

        private List<TermListEntity> termList;

        /**
         * Returns the list reference itself, not a copy. It may be null or empty.
         */
        public List<TermListEntity> getTermList() {
            return termList;
        }

        public void setTermList(List<TermListEntity> termList) {
            this.termList = termList;
        }

        public class TermListEntity {
            /**
             * investDate : 1479880428507
             * investEndDate : 1482472428507
             * status : hold
             * investAmount : 50000.00
             * termDesc : 定期1个月
             */

            private long investDate;
            /**
             * Not derived from investDate or termDesc here. Both time values come from the
             * payload, and nothing checks that the end comes after the start.
             */
            private long investEndDate;
            /**
             * Free text; the sample shows hold and end. No enum or check restricts it, so callers
             * compare strings and must handle any other value.
             */
            private String status;
            /**
             * The amount is a String such as 50000.00 and is never parsed in this class.
             */
            private String investAmount;
            private String termDesc;

            public long getInvestDate() {
                return investDate;
            }

            public void setInvestDate(long investDate) {
                this.investDate = investDate;
            }

            public long getInvestEndDate() {
                return investEndDate;
            }

            public void setInvestEndDate(long investEndDate) {
                this.investEndDate = investEndDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInvestAmount() {
                return investAmount;
            }

            public void setInvestAmount(String investAmount) {
                this.investAmount = investAmount;
            }

            public String getTermDesc() {
                return termDesc;
            }

            public void setTermDesc(String termDesc) {
                this.termDesc = termDesc;
            }
        }
    }
}
