package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;

public class InitBindCardListBean extends BaseResponseInfo {

    private InitBindCardListBean$DataEntity data;

    public void setData(InitBindCardListBean$DataEntity data) {
        this.data = data;
    }

    /**
     * Null until setData is called.
     */
    public InitBindCardListBean$DataEntity getData() {
        return data;
    }
}
