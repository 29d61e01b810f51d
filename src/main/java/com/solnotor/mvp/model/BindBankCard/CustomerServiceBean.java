package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;

public class CustomerServiceBean extends BaseResponseInfo {

    private CustomerServiceBean$DataEntity data;

    public void setData(CustomerServiceBean$DataEntity data) {
        this.data = data;
    }

    /**
     * Returns null if setData was never called.
     */
    public CustomerServiceBean$DataEntity getData() {
        return data;
    }
}
