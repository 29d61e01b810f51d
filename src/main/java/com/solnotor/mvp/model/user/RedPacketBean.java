/*
 * Holds the parsed red-packet answer: a total, and a list of entries that each have a value as
 * text and a date as a long.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

/**
 * The user's other rewards (red packets): their total and one entry per reward.
 */
public class RedPacketBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private double amount;
        private List<DetailEntity> detail;

        public double getAmount() {
            return amount;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        /**
         * Shows the total and only the number of entries, with a null list counting as 0. For
         * example, amount 12.5 with three entries gives "amount=12.5, detail=3".
         */
        @Override
        public String toString() {
            return "amount=" + amount + ", detail=" + (detail == null ? 0 : detail.size());
        }

        public static class DetailEntity {
            private String value;
            private long date;

            public String getValue() {
                return value;
            }

            public long getDate() {
                return date;
            }
        }
    }
}
