/*
 * Models a response that extends BaseResponseInfo and adds one data field. That field holds a
 * DataEntity with bank lists, bound cards, month rates, a product rule, user details, limit
 * explanations and an order id. The nested classes are plain holders with getters and, for many
 * fields, setters, and none of them converts values except MonthRatesEntity.getIncreaseRate.
 * LimitExplainEntity, its two recharge types and BankListEntity carry @Parcel and keep
 * package-private fields, which the $$Parcelable wrappers in this package read and assign
 * directly.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;
import org.parceler.Parcel;

public class InitOrderInfoBean extends BaseResponseInfo {
    /**
     * Stays null unless setData assigns it; getData does no null check.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The setter stores the given DataEntity without copying or validating it, so the caller and
     * this bean share one object.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every getter here returns the stored reference itself, so if a caller changes a list
     * obtained from getBankList, this DataEntity changes too. Lists and objects that were never
     * set are null, not empty.
     */
    public static class DataEntity {
        private List<BankListEntity> bankList;
        private List<BindCardListEntity> bindCardList;
        /**
         * Both flags are plain ints that default to 0 when never set; this class attaches no
         * meaning to particular values.
         */
        private int isBetweenSalaryDate;
        private int isSetSalaryDay;
        private LimitExplainEntity limitExplain;
        private List<MonthRatesEntity> monthRates;
        private String orderid;
        private ProductRuleEntity productRule;
        private UserDetailEntity userDetail;

        public String getOrderid() {
            return this.orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public UserDetailEntity getUserDetail() {
            return this.userDetail;
        }

        public void setUserDetail(UserDetailEntity userDetail) {
            this.userDetail = userDetail;
        }

        public ProductRuleEntity getProductRule() {
            return this.productRule;
        }

        public void setProductRule(ProductRuleEntity productRule) {
            this.productRule = productRule;
        }

        public List<MonthRatesEntity> getMonthRates() {
            return this.monthRates;
        }

        public void setMonthRates(List<MonthRatesEntity> monthRates) {
            this.monthRates = monthRates;
        }

        /**
         * Each int flag getter returns 0 when the flag was never set, which a caller cannot tell
         * apart from an explicit 0.
         */
        public int getIsSetSalaryDay() {
            return this.isSetSalaryDay;
        }

        public void setIsSetSalaryDay(int isSetSalaryDay) {
            this.isSetSalaryDay = isSetSalaryDay;
        }

        public int getIsBetweenSalaryDate() {
            return this.isBetweenSalaryDate;
        }

        public void setIsBetweenSalaryDate(int isBetweenSalaryDate) {
            this.isBetweenSalaryDate = isBetweenSalaryDate;
        }

        public List<BankListEntity> getBankList() {
            return this.bankList;
        }

        public void setBankList(List<BankListEntity> bankList) {
            this.bankList = bankList;
        }

        public LimitExplainEntity getLimitExplain() {
            return this.limitExplain;
        }

        public void setLimitExplain(LimitExplainEntity limitExplain) {
            this.limitExplain = limitExplain;
        }

        public List<BindCardListEntity> getBindCardList() {
            return this.bindCardList;
        }

        public void setBindCardList(List<BindCardListEntity> bindCardList) {
            this.bindCardList = bindCardList;
        }

        /**
         * Carries account fields as they were stored. Authentication and binding states are ints
         * and times are Strings, and this class does no parsing or checks on either.
         */
        public static class UserDetailEntity {
            private String certificateAuthenTime;
            private String certificateNumber;
            private String certificateType;
            private int hasPayPassword;
            private int isBindBankcard;
            private int isCertificateAuthen;
            private int isMobileAuthen;
            private String mobileAuthenTime;
            private String openid;
            private String operation;
            private String payPassword;
            private String realName;
            private String registerApproach;
            private String registerTime;
            private String userCode;

            /**
             * Every accessor in this class is a direct field read or write, and no field depends
             * on another, so setting isCertificateAuthen leaves certificateAuthenTime untouched.
             */
            public String getOpenid() {
                return this.openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getUserCode() {
                return this.userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getRealName() {
                return this.realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getCertificateNumber() {
                return this.certificateNumber;
            }

            public void setCertificateNumber(String certificateNumber) {
                this.certificateNumber = certificateNumber;
            }

            public int getHasPayPassword() {
                return this.hasPayPassword;
            }

            public void setHasPayPassword(int hasPayPassword) {
                this.hasPayPassword = hasPayPassword;
            }

            public String getPayPassword() {
                return this.payPassword;
            }

            public void setPayPassword(String payPassword) {
                this.payPassword = payPassword;
            }

            public int getIsBindBankcard() {
                return this.isBindBankcard;
            }

            public void setIsBindBankcard(int isBindBankcard) {
                this.isBindBankcard = isBindBankcard;
            }

            public int getIsCertificateAuthen() {
                return this.isCertificateAuthen;
            }

            public void setIsCertificateAuthen(int isCertificateAuthen) {
                this.isCertificateAuthen = isCertificateAuthen;
            }

            public String getCertificateType() {
                return this.certificateType;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            public String getCertificateAuthenTime() {
                return this.certificateAuthenTime;
            }

            public void setCertificateAuthenTime(String certificateAuthenTime) {
                this.certificateAuthenTime = certificateAuthenTime;
            }

            public int getIsMobileAuthen() {
                return this.isMobileAuthen;
            }

            public void setIsMobileAuthen(int isMobileAuthen) {
                this.isMobileAuthen = isMobileAuthen;
            }

            public String getMobileAuthenTime() {
                return this.mobileAuthenTime;
            }

            public void setMobileAuthenTime(String mobileAuthenTime) {
                this.mobileAuthenTime = mobileAuthenTime;
            }

            public String getRegisterTime() {
                return this.registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getRegisterApproach() {
                return this.registerApproach;
            }

            public void setRegisterApproach(String registerApproach) {
                this.registerApproach = registerApproach;
            }

            public String getOperation() {
                return this.operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }
        }

        /**
         * Amounts and dates are all Strings and nothing here converts them. A caller comparing
         * investAmountMin with investAmountMax must parse them first, because string comparison
         * puts "100" before "50".
         */
        public static class ProductRuleEntity {
            private String effectiveDate;
            private String investAmountMax;
            private String investAmountMin;
            private String invidateDate;
            private String perCopyAmount;
            private String productCode;

            public String getProductCode() {
                return this.productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getInvestAmountMin() {
                return this.investAmountMin;
            }

            public void setInvestAmountMin(String investAmountMin) {
                this.investAmountMin = investAmountMin;
            }

            public String getInvestAmountMax() {
                return this.investAmountMax;
            }

            public void setInvestAmountMax(String investAmountMax) {
                this.investAmountMax = investAmountMax;
            }

            public String getPerCopyAmount() {
                return this.perCopyAmount;
            }

            public void setPerCopyAmount(String perCopyAmount) {
                this.perCopyAmount = perCopyAmount;
            }

            public String getEffectiveDate() {
                return this.effectiveDate;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public String getInvidateDate() {
                return this.invidateDate;
            }

            public void setInvidateDate(String invidateDate) {
                this.invidateDate = invidateDate;
            }
        }

        /**
         * Only description has a setter; every other field is exposed through a getter alone.
         */
        public static class MonthRatesEntity {
            private int countDays;
            private String description;
            private String increaseRate;
            private double investAmountMax;
            private int isDisplay;
            private String monthName;
            private double monthRate;
            private double productRate;
            private String systemMonthRateId;

            /**
             * isDisplay is returned unchanged as an int; it is not turned into a boolean here.
             */
            public int getIsDisplay() {
                return this.isDisplay;
            }

            public String getDescription() {
                return this.description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSystemMonthRateId() {
                return this.systemMonthRateId;
            }

            /**
             * productRate and monthRate are separate doubles; nothing here derives one from the
             * other or from increaseRate.
             */
            public double getProductRate() {
                return this.productRate;
            }

            public double getMonthRate() {
                return this.monthRate;
            }

            /**
             * Parses the String field on every call with Double.valueOf. "2.5" gives 2.5 and
             * surrounding whitespace is trimmed, but a null field throws NullPointerException and
             * non-numeric text throws NumberFormatException. getIncreaseRateStr returns the raw
             * text instead.
             */
            public double getIncreaseRate() {
                return Double.valueOf(this.increaseRate).doubleValue();
            }

            public String getIncreaseRateStr() {
                return this.increaseRate;
            }

            public int getCountDays() {
                return this.countDays;
            }

            public String getMonthName() {
                return this.monthName;
            }

            /**
             * This investAmountMax is a double, unlike ProductRuleEntity's String field of the
             * same name, so the two cannot be compared without parsing.
             */
            public double getInvestAmountMax() {
                return this.investAmountMax;
            }
        }

        @Parcel
        public static class LimitExplainEntity {
            List<FirstRechargeEntity> firstRecharge;
            List<QuickRechargeEntity> quickRecharge;

            /**
             * Both getters return the lists as stored; after a parcel round trip each one is an
             * ArrayList or null.
             */
            public List<FirstRechargeEntity> getFirstRecharge() {
                return this.firstRecharge;
            }

            /**
             * Stores the list reference as given. A null list is written to a parcel as -1 and
             * comes back as null.
             */
            public void setFirstRecharge(List<FirstRechargeEntity> firstRecharge) {
                this.firstRecharge = firstRecharge;
            }

            public List<QuickRechargeEntity> getQuickRecharge() {
                return this.quickRecharge;
            }

            /**
             * Works like setFirstRecharge. An empty list survives a parcel round trip as an empty
             * ArrayList, not null.
             */
            public void setQuickRecharge(List<QuickRechargeEntity> quickRecharge) {
                this.quickRecharge = quickRecharge;
            }

            /**
             * A shared view over both recharge types, so a caller can walk items from
             * firstRecharge or quickRecharge through the same two getters.
             */
            public interface RechargeEntity {
                String getBankName();

                String getRechargeExplain();
            }

            /**
             * Has the same two String fields as FirstRechargeEntity, and its wrapper writes them
             * in the same order, rechargeExplain then bankName. The two types differ only in which
             * LimitExplainEntity list holds them.
             */
            @Parcel
            public static class QuickRechargeEntity implements LimitExplainEntity.RechargeEntity {
                /**
                 * Kept package-private because the wrappers in this package assign these fields
                 * directly, which private access would not allow.
                 */
                String bankName;
                String rechargeExplain;

                @Override // com.solnotor.mvp.model.pay.LimitExplainEntity.RechargeEntity
                public String getRechargeExplain() {
                    return this.rechargeExplain;
                }

                public void setRechargeExplain(String rechargeExplain) {
                    this.rechargeExplain = rechargeExplain;
                }

                @Override // com.solnotor.mvp.model.pay.LimitExplainEntity.RechargeEntity
                public String getBankName() {
                    return this.bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }

            /**
             * Structurally identical to QuickRechargeEntity and has its own wrapper. Inside the
             * LimitExplainEntity wrapper, elements of firstRecharge are written with
             * writeFirstRechargeEntity.
             */
            @Parcel
            public static class FirstRechargeEntity implements LimitExplainEntity.RechargeEntity {
                String bankName;
                String rechargeExplain;

                @Override // com.solnotor.mvp.model.pay.LimitExplainEntity.RechargeEntity
                public String getRechargeExplain() {
                    return this.rechargeExplain;
                }

                public void setRechargeExplain(String rechargeExplain) {
                    this.rechargeExplain = rechargeExplain;
                }

                @Override // com.solnotor.mvp.model.pay.LimitExplainEntity.RechargeEntity
                public String getBankName() {
                    return this.bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }
        }

        /**
         * A plain holder with a getter and setter for each of its six fields; rechargeLimit is a
         * double that reads 0.0 when never set.
         */
        public static class BindCardListEntity {
            private String bankCardNumber;
            private String bankCode;
            private String bankName;
            private double rechargeLimit;
            private String shortNumber;
            private String userCardCode;

            public String getUserCardCode() {
                return this.userCardCode;
            }

            public void setUserCardCode(String userCardCode) {
                this.userCardCode = userCardCode;
            }

            public String getBankCode() {
                return this.bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankName() {
                return this.bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCardNumber() {
                return this.bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public String getShortNumber() {
                return this.shortNumber;
            }

            public void setShortNumber(String shortNumber) {
                this.shortNumber = shortNumber;
            }

            public double getRechargeLimit() {
                return this.rechargeLimit;
            }

            public void setRechargeLimit(double rechargeLimit) {
                this.rechargeLimit = rechargeLimit;
            }
        }

        @Parcel
        public static class BankListEntity {
            /**
             * Package-private so the wrapper can fill these fields. The three limits and
             * avaliableBind have getters but no setters, so code outside this package cannot
             * assign them through this class.
             */
            int avaliableBind;
            String bankCode;
            String bankName;
            double firstRechargeDailyLimit;
            double firstRechargeMonthlyLimit;
            double firstRechargeSingleLimit;

            /**
             * bankCode and bankName are the only fields in this class with setters.
             */
            public String getBankCode() {
                return this.bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            /**
             * The limits are doubles that default to 0.0, and the getters return them unchanged
             * with no rounding.
             */
            public double getFirstRechargeDailyLimit() {
                return this.firstRechargeDailyLimit;
            }

            public double getFirstRechargeSingleLimit() {
                return this.firstRechargeSingleLimit;
            }

            public double getFirstRechargeMonthlyLimit() {
                return this.firstRechargeMonthlyLimit;
            }

            public String getBankName() {
                return this.bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            /**
             * Returned as the raw int; this class gives no meaning to particular values.
             */
            public int getAvaliableBind() {
                return this.avaliableBind;
            }
        }
    }
}
