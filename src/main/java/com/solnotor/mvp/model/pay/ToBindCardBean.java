package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Response wrapper with one data payload; data stays null until setData is called or the field is
 * filled.
 */
public class ToBindCardBean extends BaseResponseInfo {

    private ToBindCardBean$DataEntity data;

    public ToBindCardBean$DataEntity getData() {
        return data;
    }

    public void setData(ToBindCardBean$DataEntity data) {
        this.data = data;
    }
}
