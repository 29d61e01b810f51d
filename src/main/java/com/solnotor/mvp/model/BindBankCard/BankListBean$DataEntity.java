package com.solnotor.mvp.model.BindBankCard;

import org.parceler.Parcel;

/**
 * Either nested object may be null. The wrappers encode each with its own -1/1 marker.
 */
@Parcel
public class BankListBean$DataEntity {
    BankListBean$DataEntity$LimitExplainEntity limitExplain;
    /**
     * Written without a marker; Parcel.writeString carries null itself.
     */
    String orderid;
    BankListBean$DataEntity$UserDetailEntity userDetail;

    public BankListBean$DataEntity$LimitExplainEntity getLimitExplain() {
        return this.limitExplain;
    }

    public String getOrderid() {
        return this.orderid;
    }

    public BankListBean$DataEntity$UserDetailEntity getUserDetail() {
        return this.userDetail;
    }

    public void setLimitExplain(BankListBean$DataEntity$LimitExplainEntity limitExplain) {
        this.limitExplain = limitExplain;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setUserDetail(BankListBean$DataEntity$UserDetailEntity userDetail) {
        this.userDetail = userDetail;
    }
}
