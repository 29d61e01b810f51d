package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class NewPayResponseBean extends BaseResponseInfo {
    /**
     * Package-private so the same-package wrapper can assign it directly.
     */
    NewPayResponseBean$DataEntity data;

    public NewPayResponseBean$DataEntity getData() {
        return data;
    }

    public void setData(NewPayResponseBean$DataEntity data) {
        this.data = data;
    }


}
