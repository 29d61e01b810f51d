package com.solnotor.mvp.model;

public class IndexInfoBean extends BaseResponseInfo {

    /**
     * Stays null until setData is called; getData then returns null.
     */
    private IndexInfoBean$DataEntity data;

    public void setData(IndexInfoBean$DataEntity data) {
        this.data = data;
    }

    public IndexInfoBean$DataEntity getData() {
        return data;
    }


}
