/*
 * Holds a detected city's name and code, set once in the constructor and only read back
 * afterwards.
 */
package com.dradetor.eunkecity4shipper.model;

/**
 * The city the device was found in.
 */
public class CityDetectEvent {
    private String cityName;
    private String cityCode;

    public CityDetectEvent(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
