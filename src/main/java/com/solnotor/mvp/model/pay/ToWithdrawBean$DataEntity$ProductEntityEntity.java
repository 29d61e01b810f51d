package com.solnotor.mvp.model.pay;

import com.solnotor.utils.TextUtil;

import org.parceler.Parcel;

/**
 * Fields stay package-private so the wrappers in this package can read and assign them directly.
 */
@Parcel
public class ToWithdrawBean$DataEntity$ProductEntityEntity {
    int isAvailable;
    String productCode;
    String availableAmount;
    String description;
    int withdrawCount;
    String productName;

    /**
     * Returns TextUtil.a applied to the stored value, while the setter and the parcel use the raw
     * string.
     */
    public String getAvailableAmount() {
        return TextUtil.a(availableAmount);
    }

    public String getDescription() {
        return description;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }
}
