package com.solnotor.mvp.model.pay;

import java.util.List;

import org.parceler.Parcel;

/**
 * Fields are package-private so the wrappers can assign them. Parcel order differs from the order
 * declared here.
 */
@Parcel
public class PayResponseBean$DataEntity {
    /**
     * 理财期限
     */
    String financeMonth;
    /**
     * 起息日
     */
    long interestBeginDate;
    /**
     * 导航集合
     */
    List<PayResponseBean$DataEntity$NavigationEntity> navigation;
    /**
     * 返回信息
     */
    String resMsg;
    /**
     * 利息总额
     */
    String totalRate;
    /**
     * 交易金额
     */
    String transAmount;

    public String getFinanceMonth() {
        return financeMonth;
    }

    public long getInterestBeginDate() {
        return interestBeginDate;
    }

    /**
     * Returns the stored list itself, which is null when the parcel carried -1.
     */
    public List<PayResponseBean$DataEntity$NavigationEntity> getNavigation() {
        return navigation;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public String getTransAmount() {
        return transAmount;
    }
}
