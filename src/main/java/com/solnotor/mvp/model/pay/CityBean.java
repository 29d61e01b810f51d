package com.solnotor.mvp.model.pay;

/**
 * A city of the bundled area list (assets/m2.xml), ordered by name like ProvinceBean.
 */
public class CityBean implements Comparable<CityBean> {
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int compareTo(CityBean another) {
        return cityName.compareTo(another.cityName);
    }
}
