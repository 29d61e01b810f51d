package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Response wrapper whose only payload is data; getData returns null until setData is called.
 */
public class InitOrderInfoBean extends BaseResponseInfo {
    private InitOrderInfoBean$DataEntity data;

    public InitOrderInfoBean$DataEntity getData() {
        return data;
    }

    public void setData(InitOrderInfoBean$DataEntity data) {
        this.data = data;
    }
}
