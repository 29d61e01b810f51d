/*
 * Models a response whose only payload is a nested DataEntity holding one text flag, isOpen, which
 * the sample shows as "Y".
 */
package com.solnotor.mvp.model.product;

import com.solnotor.mvp.model.BaseResponseInfo;

public class GoldActivityBean extends BaseResponseInfo{


    /**
     * data : {"isOpen":"Y"}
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
         * isOpen : Y
         */

        private String isOpen;

        /**
         * Returns the raw text, or null if never set, so "Y".equals(getIsOpen()) checks the flag
         * without risking a NullPointerException.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }
    }

}
