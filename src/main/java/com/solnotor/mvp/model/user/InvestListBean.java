/*
 * Investment record response holding three lists of entries, for month, season and year. Each
 * entry trims its stored amount text before display.
 */
package com.solnotor.mvp.model.user;

import android.text.TextUtils;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

/**
 * 投资记录
 */
public class InvestListBean extends BaseResponseInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }


    public DataEntity getData() {
        return data;
    }


    /**
     * Non-static inner class, so instances depend on an InvestListBean; any of the three lists may
     * be null.
     */
    public class DataEntity {
        private List<InvestListEntity> investMonthList;
        private List<InvestListEntity> investSeasonList;
        private List<InvestListEntity> investYearList;

        public List<InvestListEntity> getInvestSeasonList() {
            return investSeasonList;
        }

        public List<InvestListEntity> getInvestYearList() {
            return investYearList;
        }

        public List<InvestListEntity> getInvestMonthList() {
            return investMonthList;
        }

        public class InvestListEntity {
            private String investAmount;
            /**
             * Kept as a raw long and returned unchanged.
             */
            private long investDate;
            private int type;

            public long getInvestDate() {
                return investDate;
            }

            public int getType() {
                return type;
            }

            // Drops the first character of the stored amount
            public String getInvestAmount() {
                // For example "X100.00" gives "100.00", null or "" gives "0.00", and a
                // one-character string gives "".
                return TextUtils.isEmpty(investAmount) ? "0.00" :investAmount.substring(1, investAmount.length());
            }
        }
    }
}
