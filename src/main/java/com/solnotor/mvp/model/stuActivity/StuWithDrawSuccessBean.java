/*
 * Models a withdrawal-success response whose data object carries only the isFirstWithdraw flag.
 */
package com.solnotor.mvp.model.stuActivity;

import com.solnotor.mvp.model.BaseResponseInfo;

public class StuWithDrawSuccessBean extends BaseResponseInfo{

    /**
     * data : {"isFirstWithdraw":0}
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
         * isFirstWithdraw : 0
         */

        private int isFirstWithdraw;

        /**
         * An int flag, 0 in the sample, rather than a boolean; 0 is also what it reads when never
         * set, so absent and 0 look the same.
         */
        public int getIsFirstWithdraw() {
            return isFirstWithdraw;
        }

        public void setIsFirstWithdraw(int isFirstWithdraw) {
            this.isFirstWithdraw = isFirstWithdraw;
        }
    }
}
