package com.solnotor.mvp.model.pay;

/**
 * Values are held as received; only increaseRate is converted, and only on request.
 */
public class InitOrderInfoBean$DataEntity$MonthRatesEntity {
    private int countDays;
    private String description;
    private String increaseRate;
    private double investAmountMax;
    private int isDisplay;
    private String monthName;
    private double monthRate;
    private double productRate;
    private String systemMonthRateId;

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

    public double getProductRate() {
        return this.productRate;
    }

    public double getMonthRate() {
        return this.monthRate;
    }

    /**
     * Parses the stored string on every call. This throws NullPointerException when increaseRate
     * is null and NumberFormatException when it is not numeric; for example, "0.5" gives 0.5.
     */
    public double getIncreaseRate() {
        return Double.valueOf(this.increaseRate).doubleValue();
    }

    /**
     * Returns the raw string unchanged and never throws, even when the value is null.
     */
    public String getIncreaseRateStr() {
        return this.increaseRate;
    }

    public int getCountDays() {
        return this.countDays;
    }

    public String getMonthName() {
        return this.monthName;
    }

    public double getInvestAmountMax() {
        return this.investAmountMax;
    }
}
