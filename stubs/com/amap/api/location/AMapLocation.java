/*
 * Stand-in for the AMap location SDK (not served by any registry): a fix, or error code 1 when
 * there is no city (no fix).
 */
package com.amap.api.location;

public class AMapLocation {
    private final String city;
    private final String cityCode;

    AMapLocation(String city, String cityCode) {
        this.city = city;
        this.cityCode = cityCode;
    }

    public int getErrorCode() {
        return city == null ? 1 : 0;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
