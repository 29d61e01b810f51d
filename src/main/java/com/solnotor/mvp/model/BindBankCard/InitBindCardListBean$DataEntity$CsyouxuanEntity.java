package com.solnotor.mvp.model.BindBankCard;

/**
 * Matches the principal entry field for field; a change to one does not carry to the other.
 */
public class InitBindCardListBean$DataEntity$CsyouxuanEntity {

    private String value;
    private double investMax;
    private String key;
    private String productCode;
    private double investMin;

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Nothing checks investMax against investMin.
     */
    public void setInvestMax(double investMax) {
        this.investMax = investMax;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getProductCode() {
        return productCode;
    }

    public double getInvestMin() {
        return investMin;
    }

}
