package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of point/increasePointByLogin: the points (yuanbao) that the claim added, 0 when none.
 */
public class YuanBaoBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int award;

        public int getAward() {
            return award;
        }
    }
}
