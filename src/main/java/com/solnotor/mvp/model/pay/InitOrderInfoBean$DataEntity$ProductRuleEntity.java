package com.solnotor.mvp.model.pay;

/**
 * All amounts and dates are kept as strings. Nothing here parses or checks them, so callers must
 * handle null or non-numeric values themselves.
 */
public class InitOrderInfoBean$DataEntity$ProductRuleEntity {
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
