package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Response wrapper holding a data payload and a requestForm; each stays null until set or filled.
 */
public class ToBindPayBean extends BaseResponseInfo {

    private ToBindPayBean$DataEntity data;
    private ToBindPayBean$RequestFormEntity requestForm;

    public ToBindPayBean$DataEntity getData() {
        return data;
    }

    public ToBindPayBean$RequestFormEntity getRequestForm() {
        return requestForm;
    }

    public void setData(ToBindPayBean$DataEntity data) {
        this.data = data;
    }

    public void setRequestForm(ToBindPayBean$RequestFormEntity requestForm) {
        this.requestForm = requestForm;
    }
}
