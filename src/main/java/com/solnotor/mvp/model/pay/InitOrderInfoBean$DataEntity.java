package com.solnotor.mvp.model.pay;

import java.util.List;

/**
 * Payload of the order response. Objects and lists stay null until set, and the int flags default
 * to 0. Getters return the stored references themselves, not copies, so changing a returned list
 * changes this entity. Setters keep the caller's reference the same way.
 */
public class InitOrderInfoBean$DataEntity {
    private List<InitOrderInfoBean$DataEntity$BankListEntity> bankList;
    private List<InitOrderInfoBean$DataEntity$BindCardListEntity> bindCardList;
    private int isBetweenSalaryDate;
    private int isSetSalaryDay;
    /**
     * Only this entity and BankListEntity carry parcel wrappers, so the other nested types here
     * cannot be parcelled through them.
     */
    private InitOrderInfoBean$DataEntity$LimitExplainEntity limitExplain;
    private List<InitOrderInfoBean$DataEntity$MonthRatesEntity> monthRates;
    private String orderid;
    private InitOrderInfoBean$DataEntity$ProductRuleEntity productRule;
    private InitOrderInfoBean$DataEntity$UserDetailEntity userDetail;

    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public InitOrderInfoBean$DataEntity$UserDetailEntity getUserDetail() {
        return this.userDetail;
    }

    public void setUserDetail(InitOrderInfoBean$DataEntity$UserDetailEntity userDetail) {
        this.userDetail = userDetail;
    }

    public InitOrderInfoBean$DataEntity$ProductRuleEntity getProductRule() {
        return this.productRule;
    }

    public void setProductRule(InitOrderInfoBean$DataEntity$ProductRuleEntity productRule) {
        this.productRule = productRule;
    }

    public List<InitOrderInfoBean$DataEntity$MonthRatesEntity> getMonthRates() {
        return this.monthRates;
    }

    public void setMonthRates(List<InitOrderInfoBean$DataEntity$MonthRatesEntity> monthRates) {
        this.monthRates = monthRates;
    }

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

    public List<InitOrderInfoBean$DataEntity$BankListEntity> getBankList() {
        return this.bankList;
    }

    public void setBankList(List<InitOrderInfoBean$DataEntity$BankListEntity> bankList) {
        this.bankList = bankList;
    }

    public InitOrderInfoBean$DataEntity$LimitExplainEntity getLimitExplain() {
        return this.limitExplain;
    }

    public void setLimitExplain(InitOrderInfoBean$DataEntity$LimitExplainEntity limitExplain) {
        this.limitExplain = limitExplain;
    }

    public List<InitOrderInfoBean$DataEntity$BindCardListEntity> getBindCardList() {
        return this.bindCardList;
    }

    public void setBindCardList(List<InitOrderInfoBean$DataEntity$BindCardListEntity> bindCardList) {
        this.bindCardList = bindCardList;
    }
}
