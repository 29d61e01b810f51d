package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class ToWithdrawBean extends BaseResponseInfo {
    /**
     * May be null; the parcel wrapper writes a -1 marker in its place.
     */
    ToWithdrawBean$DataEntity data;

    public ToWithdrawBean$DataEntity getData() {
        return data;
    }

    public void setData(ToWithdrawBean$DataEntity data) {
        this.data = data;
    }
}
