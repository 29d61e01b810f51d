/*
 * Describes the response to adding an order: base response fields plus a data object with the
 * bound cards, an order id, the product's investment rules and the user's account details. The
 * nested types have getters only, except setRealName on the user detail. Their other private
 * fields can be assigned only by code inside AddOrderBean or by reflection.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AddOrderBean extends BaseResponseInfo {

    /**
     * Null until setData runs.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }
    /**
     * An inner class, so instances exist only through an enclosing AddOrderBean.
     */
    public   class DataEntity {
        /**
         * Resolves to the same package's BindCardListEntity, which can be passed through its
         * BindCardListEntity$$Parcelable wrapper.
         */
        private List<BindCardListEntity> bindCardList;
        private String orderid;
        private ProductRuleEntity productRule;
        private UserDetailEntity userDetail;

        public List<BindCardListEntity> getBindCardList() {
            return bindCardList;
        }

        public String getOrderid() {
            return orderid;
        }

        public ProductRuleEntity getProductRule() {
            return productRule;
        }

        public UserDetailEntity getUserDetail() {
            return userDetail;
        }

        /**
         * Every rule value, amounts and dates included, is a String. A caller checking an amount
         * against investAmountMin or perCopyAmount must parse it first, and parsing fails when the
         * value is null or not numeric.
         */
        public class ProductRuleEntity {
            private String effectiveDate;
            private String investAmountMax;
            private String investAmountMin;
            private String invidateDate;
            private String perCopyAmount;
            private String productCode;

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public String getInvestAmountMax() {
                return investAmountMax;
            }

            public String getInvestAmountMin() {
                return investAmountMin;
            }

            public String getInvidateDate() {
                return invidateDate;
            }

            public String getPerCopyAmount() {
                return perCopyAmount;
            }

            public String getProductCode() {
                return productCode;
            }
        }

        /**
         * The authentication and binding flags are ints whose meanings this code does not define,
         * and the times are unparsed strings.
         */
        public class UserDetailEntity {
            private String certificateAuthenTime;
            private String certificateNumber;
            private String certificateType;
            /**
             * An int here, though InvestOrderIdBean and InvestInitBean carry hasPayPassword as a
             * String.
             */
            private int hasPayPassword;
            private int isBindBankcard;
            private int isCertificateAuthen;
            private int isMobileAuthen;
            private String mobileAuthenTime;
            private String payPassword;
            private String realName;
            private String registerTime;
            private String userCode;

            public String getCertificateAuthenTime() {
                return certificateAuthenTime;
            }

            public String getCertificateNumber() {
                return certificateNumber;
            }

            public String getCertificateType() {
                return certificateType;
            }

            public int getHasPayPassword() {
                return hasPayPassword;
            }

            public int getIsBindBankcard() {
                return isBindBankcard;
            }

            public int getIsCertificateAuthen() {
                return isCertificateAuthen;
            }

            public int getIsMobileAuthen() {
                return isMobileAuthen;
            }

            public String getMobileAuthenTime() {
                return mobileAuthenTime;
            }

            public String getPayPassword() {
                return payPassword;
            }

            public String getRealName() {
                return realName;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public String getUserCode() {
                return userCode;
            }

            /**
             * The only mutator in the nested types; every other field keeps whatever value it was
             * filled with.
             */
            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
