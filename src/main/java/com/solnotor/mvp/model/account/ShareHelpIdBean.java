/*
 * Wraps a single int helpId inside a DataEntity that the bean's data field points to; both levels
 * only store and return values.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * 分享帮助信息－返回数据
 */
public class ShareHelpIdBean extends BaseResponseInfo {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * An unset helpId reads as 0.
         */
        private int helpId;

        public int getHelpId() {
            return helpId;
        }

        public void setHelpId(int helpId) {
            this.helpId = helpId;
        }
    }
}
