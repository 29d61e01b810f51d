/*
 * Models the response returned when a cash-out is started. It holds the amounts, bank details,
 * expected arrival time and a display title directly on the bean rather than in a nested data
 * object.
 */
package com.solnotor.mvp.model.raisesalary;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Describe:提现发起成功bean(到账时间)
 */
public class TakeCashSuccessBean extends BaseResponseInfo{


    /**
     * actualMoney : 1388.00
     * arriveDate : 1514793699000
     * bankName : 招商银行
     * lessMoney : 12.00
     * showTitle : <font>本次提现</font><font><b>1002.00</b></font><font>元,本金</font><font color="#FF0000">1400.00</font><font>元</font>
     * timeText : 12.22 15:00前可到
     */

    private String actualMoney;
    /**
     * amount and bankCardNo are absent from the sample, so each stays null when a response leaves
     * it out.
     */
    private String amount;
    /**
     * A long because values like the sample 1514793699000 exceed the int maximum of 2147483647; it
     * reads 0 when never set.
     */
    private long arriveDate;
    private String bankCardNo;
    private String bankName;
    /**
     * In the sample, actualMoney plus lessMoney gives 1388.00 + 12.00 = 1400.00, the figure
     * highlighted in showTitle.
     */
    private String lessMoney;
    private String showTitle;
    /**
     * Preformatted text in the sample, alongside the numeric arriveDate; nothing here derives one
     * from the other.
     */
    private String timeText;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getAmount() {
        return amount;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLessMoney() {
        return lessMoney;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLessMoney(String lessMoney) {
        this.lessMoney = lessMoney;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
