package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class BankListBean extends BaseResponseInfo {


    /**
     * Package-private so BankListBean$$Parcelable can read and write it directly.
     */
    BankListBean$DataEntity data;

    public void setData(BankListBean$DataEntity data) {
        this.data = data;
    }


    public BankListBean$DataEntity getData() {
        return data;
    }


}
