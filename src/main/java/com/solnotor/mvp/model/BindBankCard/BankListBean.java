/*
 * Holds a tree of plain data: an order id, one user's details, and a list of per-bank quick
 * recharge entries with int limits, nested as DataEntity, UserDetailEntity, LimitExplainEntity and
 * QuickRechargeEntity. Each class is marked with Parceler's @Parcel, and the wrapper classes in
 * this package copy the package-private fields straight to and from an Android Parcel, without
 * going through the getters and setters. The top class extends BaseResponseInfo, whose msg and
 * flag the wrappers also carry. Any reference here may be null; the wrappers keep null objects,
 * null lists and null list entries.
 */
package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;
import java.util.List;

/**
 * Marks the class for Parceler; BankListBean$$Parcelable writes and reads this bean's fields
 * directly.
 */
@Parcel
public class BankListBean extends BaseResponseInfo {


    /**
     * Package-private so the wrappers in this package can assign it while reading a parcel; making
     * it private would break their direct access.
     */
    DataEntity data;

    /**
     * Stores the given reference without copying; null is allowed and is parcelled as -1.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * May return null, both when never set and after a parcel that carried a -1 marker here.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Can be parcelled alone through BankListBean$DataEntity$$Parcelable or as part of the outer
     * bean.
     */
    @Parcel
    public static class DataEntity {
        /**
         * Null is allowed; the wrappers write it as a -1 marker ahead of orderid.
         */
        LimitExplainEntity limitExplain;
        /**
         * Parcelled as a plain string between the two marked objects, so it needs no marker of its
         * own.
         */
        String orderid;
        UserDetailEntity userDetail;

        public LimitExplainEntity getLimitExplain() {
            return this.limitExplain;
        }

        public String getOrderid() {
            return this.orderid;
        }

        public UserDetailEntity getUserDetail() {
            return this.userDetail;
        }

        public void setLimitExplain(LimitExplainEntity limitExplain) {
            this.limitExplain = limitExplain;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setUserDetail(UserDetailEntity userDetail) {
            this.userDetail = userDetail;
        }

        /**
         * Every field is a String except userCode; the wrappers rely on that mix, so changing a
         * field's type means changing each wrapper's matching read and write.
         */
        @Parcel
        public static class UserDetailEntity {
            String certificateAuthenTime;
            String certificateNumber;
            String certificateType;
            String hasPayPassword;
            String isBindBankcard;
            String isCertificateAuthen;
            String isMobileAuthen;
            String mobileAuthenTime;
            String openid;
            String operation;
            String payPassword;
            String realName;
            String registerApproach;
            String registerTime;
            /**
             * Defaults to 0 when never set, and always travels as a parcel int.
             */
            int userCode;

            public String getCertificateAuthenTime() {
                return this.certificateAuthenTime;
            }

            public String getCertificateNumber() {
                return this.certificateNumber;
            }

            public String getCertificateType() {
                return this.certificateType;
            }

            public String getHasPayPassword() {
                return this.hasPayPassword;
            }

            public String getIsBindBankcard() {
                return this.isBindBankcard;
            }

            public String getIsCertificateAuthen() {
                return this.isCertificateAuthen;
            }

            public String getIsMobileAuthen() {
                return this.isMobileAuthen;
            }

            public String getMobileAuthenTime() {
                return this.mobileAuthenTime;
            }

            public String getOpenid() {
                return this.openid;
            }

            public String getOperation() {
                return this.operation;
            }

            public String getPayPassword() {
                return this.payPassword;
            }

            public String getRealName() {
                return this.realName;
            }

            public String getRegisterApproach() {
                return this.registerApproach;
            }

            public String getRegisterTime() {
                return this.registerTime;
            }

            public int getUserCode() {
                return this.userCode;
            }

            public void setCertificateAuthenTime(String certificateAuthenTime) {
                this.certificateAuthenTime = certificateAuthenTime;
            }

            public void setCertificateNumber(String certificateNumber) {
                this.certificateNumber = certificateNumber;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            public void setHasPayPassword(String hasPayPassword) {
                this.hasPayPassword = hasPayPassword;
            }

            public void setIsBindBankcard(String isBindBankcard) {
                this.isBindBankcard = isBindBankcard;
            }

            public void setIsCertificateAuthen(String isCertificateAuthen) {
                this.isCertificateAuthen = isCertificateAuthen;
            }

            public void setIsMobileAuthen(String isMobileAuthen) {
                this.isMobileAuthen = isMobileAuthen;
            }

            public void setMobileAuthenTime(String mobileAuthenTime) {
                this.mobileAuthenTime = mobileAuthenTime;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public void setPayPassword(String payPassword) {
                this.payPassword = payPassword;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setRegisterApproach(String registerApproach) {
                this.registerApproach = registerApproach;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public void setUserCode(int userCode) {
                this.userCode = userCode;
            }
        }

        /**
         * Its only state is the quickRecharge list.
         */
        @Parcel
        public static class LimitExplainEntity {
            /**
             * Null, empty and lists with null entries all stay distinct through parcelling, since
             * a null list is written as size -1 and each element has its own marker.
             */
            List<QuickRechargeEntity> quickRecharge;

            /**
             * Returns the list itself, so changes made through it show up in the entity.
             */
            public List<QuickRechargeEntity> getQuickRecharge() {
                return this.quickRecharge;
            }

            /**
             * Stores the list reference without copying; later changes to the list are what gets
             * parcelled.
             */
            public void setQuickRecharge(List<QuickRechargeEntity> quickRecharge) {
                this.quickRecharge = quickRecharge;
            }

            /**
             * Parcelled through its own wrapper or as an entry of quickRecharge; in a list each
             * entry is preceded by a marker.
             */
            @Parcel
            public static class QuickRechargeEntity {
                String avaliableBind;
                String bankCode;
                String bankName;
                /**
                 * The three limits are plain ints and default to 0 when never set.
                 */
                int dailyLimit;
                int monthlyLimit;
                String rechargeExplain;
                int singleLimit;

                public String getAvaliableBind() {
                    return this.avaliableBind;
                }

                public String getBankCode() {
                    return this.bankCode;
                }

                public String getBankName() {
                    return this.bankName;
                }

                public int getDailyLimit() {
                    return this.dailyLimit;
                }

                public int getMonthlyLimit() {
                    return this.monthlyLimit;
                }

                public String getRechargeExplain() {
                    return this.rechargeExplain;
                }

                public int getSingleLimit() {
                    return this.singleLimit;
                }

                /**
                 * This setter, named setAvaliableBinde, is the only one that assigns
                 * avaliableBind, so callers must use this exact name.
                 */
                public void setAvaliableBinde(String avaliableBind) {
                    this.avaliableBind = avaliableBind;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }

                public void setDailyLimit(int dailyLimit) {
                    this.dailyLimit = dailyLimit;
                }

                public void setMonthlyLimit(int monthlyLimit) {
                    this.monthlyLimit = monthlyLimit;
                }

                public void setRechargeExplain(String rechargeExplain) {
                    this.rechargeExplain = rechargeExplain;
                }

                public void setSingleLimit(int singleLimit) {
                    this.singleLimit = singleLimit;
                }
            }
        }
    }
}
