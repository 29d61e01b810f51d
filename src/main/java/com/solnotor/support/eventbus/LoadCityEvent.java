/*
 * EventBus event carrying a chosen city's name and code.
 */
package com.solnotor.support.eventbus;

public class LoadCityEvent {

    private String cityCode;
    private String cityName;

    /**
     * Takes the name first and then the code, the reverse of the field order.
     */
    public LoadCityEvent(String cityName,String cityCode) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
