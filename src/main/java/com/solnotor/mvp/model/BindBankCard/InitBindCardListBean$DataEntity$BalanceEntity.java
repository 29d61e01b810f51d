package com.solnotor.mvp.model.BindBankCard;

/**
 * Same shape as the principal and csyouxuan entries but without productCode. Nothing checks that
 * investMin is at most investMax.
 */
public class InitBindCardListBean$DataEntity$BalanceEntity {

    private String value;
    private double investMax;
    private String key;
    private double investMin;

    public void setValue(String value) {
        this.value = value;
    }

    public void setInvestMax(double investMax) {
        this.investMax = investMax;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setInvestMin(double investMin) {
        this.investMin = investMin;
    }

    public String getValue() {
        return value;
    }

    public double getInvestMax() {
        return investMax;
    }

    public String getKey() {
        return key;
    }

    public double getInvestMin() {
        return investMin;
    }

}
