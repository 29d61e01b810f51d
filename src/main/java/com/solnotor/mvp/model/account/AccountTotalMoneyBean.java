/*
 * Maps an account totals response as a list of per-product lines, each with an amount, a product
 * code, a product name and a type text. The outer bean also declares its own responseCode field
 * with accessors, alongside whatever BaseResponseInfo provides. DataEntity and
 * AccountDetailListEntity are inner classes, and all methods are plain accessors.
 */
package com.solnotor.mvp.model.account;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AccountTotalMoneyBean extends BaseResponseInfo {
    /**
     * data : {"accountDetailList":[{"prodcutAmount":"201.20","productCode":"FP00000037","productName":"乐活","type":"活期"},{"prodcutAmount":"22554.28","productCode":"FP00000021","productName":"中级生活","type":"定期"}]}
     * responseCode : 000000
     */

    private DataEntity data;
    /**
     * The sample gives 000000. As a String it keeps all six zeros, which an int would reduce to 0.
     */
    private String responseCode;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public class DataEntity {
        /**
         * accountDetailList : [{"prodcutAmount":"201.20","productCode":"FP00000037","productName":"乐活","type":"活期"},{"prodcutAmount":"22554.28","productCode":"FP00000021","productName":"中级生活","type":"定期"}]
         */

        private List<AccountDetailListEntity> accountDetailList;

        /**
         * Returns the live list reference. No total across the lines is computed here.
         */
        public List<AccountDetailListEntity> getAccountDetailList() {
            return accountDetailList;
        }

        public void setAccountDetailList(List<AccountDetailListEntity> accountDetailList) {
            this.accountDetailList = accountDetailList;
        }

        public class AccountDetailListEntity {
            /**
             * prodcutAmount : 201.20
             * productCode : FP00000037
             * productName : 乐活
             * type : 活期
             */

            private String prodcutAmount;
            private String productCode;
            private String productName;
            private String type;

            /**
             * Spelled prodcutAmount, exactly like the key in the sample payload above, and both
             * accessors use the same spelling. Keep field, accessors and key identical when
             * changing any of them.
             */
            public String getProdcutAmount() {
                return prodcutAmount;
            }

            public void setProdcutAmount(String prodcutAmount) {
                this.prodcutAmount = prodcutAmount;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Free text; the sample has two different type values, and nothing here maps them to
             * constants.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
