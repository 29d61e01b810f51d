/*
 * Carries a response whose data holds an extra rate as a double and a text value named
 * showAddRateType, added to the fields inherited from BaseResponseInfo.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class extralRateInfoBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static, unlike the nested types in YesterdayInComeBean, so it can be created without an
     * enclosing bean instance.
     */
    public static class DataEntity {
        private double extralRate;
        private String showAddRateType;

        public double getExtralRate() {
            return extralRate;
        }

        public void setExtralRate(double extralRate) {
            this.extralRate = extralRate;
        }

        public String getShowAddRateType() {
            return showAddRateType;
        }

        public void setShowAddRateType(String showAddRateType) {
            this.showAddRateType = showAddRateType;
        }
    }
}
