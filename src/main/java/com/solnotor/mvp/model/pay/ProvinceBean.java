/*
 * Pairs a province id with its name and orders instances by ptovinceName through String.compareTo.
 * That method compares UTF-16 char values, not locale rules.
 */
package com.solnotor.mvp.model.pay;

public class ProvinceBean implements Comparable<ProvinceBean> {
    private String provinceId;
    private String ptovinceName;

    public ProvinceBean(String provinceId, String ptovinceName) {
        this.provinceId = provinceId;
        this.ptovinceName = ptovinceName;
    }

    @Override
    public int compareTo(ProvinceBean another) {
        return this.getPtovinceName().compareTo(another.getPtovinceName());
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getPtovinceName() {
        return ptovinceName;
    }
}
