/*
 * Models a home-page participation count response: the nested DataEntity holds xCount, yCount and
 * zCount, each given as a range such as "30-40" rather than as a number.
 */
package com.solnotor.mvp.model.stuActivity;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Describe:首页参与人数统计bean
 * 查看邀请人详情，校友邀请人数统计
 */
public class HomeJoinCountBean  extends BaseResponseInfo{

    /**
     * data : {"xCount":"30-40","yCount":"100-150","zCount":"100-350"}
     */

    private DataEntity  data;

    /**
     * Returns null when the response had no data object, so check it before reading the counts.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * xCount : 30-40
         * yCount : 100-150
         * zCount : 100-350
         */

        private String  xCount;
        /**
         * Range text like "100-150" cannot go through Integer.parseInt whole; split it on '-' to
         * get the bounds 100 and 150.
         */
        private String  yCount;
        private String  zCount;

        public String getXCount() {
            return xCount;
        }

        public String getYCount() {
            return yCount;
        }

        public String getZCount() {
            return zCount;
        }

        public void setXCount(String xCount) {
            this.xCount = xCount;
        }

        public void setYCount(String yCount) {
            this.yCount = yCount;
        }

        public void setZCount(String zCount) {
            this.zCount = zCount;
        }
    }
}
