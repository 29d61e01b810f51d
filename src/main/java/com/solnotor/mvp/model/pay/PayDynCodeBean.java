package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

public class PayDynCodeBean extends BaseResponseInfo
{
    private PayDynCodeBean$DataEntity data;

    public PayDynCodeBean$DataEntity getData() {
        return data;
    }

    public void setData(PayDynCodeBean$DataEntity data) {
        this.data = data;
    }

}
