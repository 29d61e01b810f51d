/*
 * Holds the reply to placing an order: base response fields plus a data object with the new order
 * id, a pay-password flag kept as a string, and a product contract made of a title and a URL. The
 * nested types are static plain holders with getters and setters and no checks, so anything never
 * set stays null.
 */
package com.solnotor.mvp.model.invest;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * 下单
 */
public class InvestOrderIdBean extends BaseResponseInfo {
    /**
     * Null until setData runs, so callers must check it before reading the order id.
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
         * A String here, while AddOrderBean's user detail holds hasPayPassword as an int, so the
         * two cannot be assigned to each other without conversion.
         */
        private String hasPayPassword;
        private String orderid;
        /**
         * Null when no contract was set, so check getProductContract before reading the title or
         * URL.
         */
        private ProductContractEntity productContract;

        public String getHasPayPassword() {
            return hasPayPassword;
        }

        public String getOrderid() {
            return orderid;
        }

        public ProductContractEntity getProductContract() {
            return productContract;
        }

        public void setHasPayPassword(String hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setProductContract(ProductContractEntity productContract) {
            this.productContract = productContract;
        }

        public static class ProductContractEntity {
            private String contractTitle;
            /**
             * Stored exactly as given, with no parsing or validation.
             */
            private String contractUrl;

            public String getContractTitle() {
                return contractTitle;
            }

            public String getContractUrl() {
                return contractUrl;
            }

            public void setContractTitle(String contractTitle) {
                this.contractTitle = contractTitle;
            }

            public void setContractUrl(String contractUrl) {
                this.contractUrl = contractUrl;
            }
        }
    }
}
