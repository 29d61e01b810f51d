/*
 * Immutable carrier of a picked province and the city that comes with it. The four values are set
 * once by the constructor and only read back, with no check, so any of them may be null.
 */
package com.solnotor.support.eventbus;

/**
 * A province was picked; it carries the province's first city as the default city.
 */
public class LoadProvinceEvent {

    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;

    /**
     * Argument order is province name, province id, city name, city id. The two name/id pairs
     * share a type, so a swap compiles unnoticed.
     */
    public LoadProvinceEvent(String provinceName, String provinceId, String cityName, String cityId) {
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }
}
