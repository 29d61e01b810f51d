package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class PayResponseBean extends BaseResponseInfo {
    /**
     * Package-private so the wrapper classes in this package can read and assign it directly.
     */
    PayResponseBean$DataEntity data;

    public PayResponseBean$DataEntity getData() {
        return data;
    }
}
