/*
 * Wraps a response whose data holds a qq string and a nested user record. The record has a bank
 * card list, four int status values, a mobile number, a real name and a salary day. Most fields
 * have getters only, and only hasPayPassword and realName can be changed through a method.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class UserDataBean extends BaseResponseInfo {


    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, three levels deep: a BankListEntity needs a UserDataEntity, which needs a
     * DataEntity, which needs a UserDataBean.
     */
    public class DataEntity {
        private String qq;
        private UserDataEntity userData;

        public String getQq() {
            return qq;
        }

        public UserDataEntity getUserData() {
            return userData;
        }

        public class UserDataEntity {
            private List<BankListEntity> bankList;
            /**
             * The four has/is values are ints that default to 0 when unset, and this class gives
             * them no fixed meaning.
             */
            private int hasBindBankCard;
            private int hasLoginPassword;
            private int hasPayPassword;
            private int isCertificateAuthen;
            private String mobileNumber;
            private String realName;
            private String salaryDay;

            /**
             * Returns the stored list reference itself, so edits made through it change this
             * object, and it is null if never set.
             */
            public List<BankListEntity> getBankList() {
                return bankList;
            }

            public int getHasBindBankCard() {
                return hasBindBankCard;
            }

            public int getHasLoginPassword() {
                return hasLoginPassword;
            }

            public int getHasPayPassword() {
                return hasPayPassword;
            }

            /**
             * One of only two setters in this record, so the pay-password status can be changed on
             * an existing instance.
             */
            public void setHasPayPassword(int hasPayPassword) {
                this.hasPayPassword = hasPayPassword;
            }

            public int getIsCertificateAuthen() {
                return isCertificateAuthen;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSalaryDay() {
                return salaryDay;
            }

            /**
             * Holds a bank name and card code with getters only.
             */
            public class BankListEntity {
                private String bankName;
                private String cardCode;

                public String getBankName() {
                    return bankName;
                }

                public String getCardCode() {
                    return cardCode;
                }
            }
        }
    }
}
