/*
 * Holds a response whose data carries a list of per-product interest entries, each with principal,
 * rate, product name and rate amount, all kept as text. The wrapper adds one data field to the
 * fields it inherits from BaseResponseInfo. The nested classes only carry values, and nothing here
 * parses or computes them.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.io.Serializable;
import java.util.List;

public class YesterdayInComeBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every DataEntity is tied to an enclosing
     * YesterdayInComeBean instance and cannot be created without one.
     */
    public class DataEntity implements Serializable {

        private List<InterestListEntity> interestList;

        public List<InterestListEntity> getInterestList() {
            return interestList;
        }

        public void setInterestList(List<InterestListEntity> interestList) {
            this.interestList = interestList;
        }

        /**
         * Also non-static, so each entry is tied to a DataEntity instance. The amounts and the
         * rate stay strings, so any arithmetic on them must parse them first.
         */
        public class InterestListEntity implements Serializable {
            private String principleAmount;
            private String productRate;
            private String productName;
            private String rateAmount;

            public String getPrincipleAmount() {
                return principleAmount;
            }

            public void setPrincipleAmount(String principleAmount) {
                this.principleAmount = principleAmount;
            }

            public String getProductRate() {
                return productRate;
            }

            public void setProductRate(String productRate) {
                this.productRate = productRate;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getRateAmount() {
                return rateAmount;
            }

            public void setRateAmount(String rateAmount) {
                this.rateAmount = rateAmount;
            }
        }
    }
}
