/*
 * Local city row with name, province, code, hot flag and a boxed id.
 */
package com.dradetor.eunkecity4shipper.dao;

/**
 * A city kept in the local database; hot cities are shown first in the picker.
 */
public class City {
    /**
     * A boxed Long, so the id is null until setId runs; the four-argument constructor never sets
     * it.
     */
    private Long id;
    private String name;
    private String province;
    private String cityCode;
    private boolean isHot;

    public City() {
    }

    public City(String name, String province, String cityCode, boolean isHot) {
        this.name = name;
        this.province = province;
        this.cityCode = cityCode;
        this.isHot = isHot;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Named getIsHot rather than isHot; the flag is fixed at construction since no setter exists.
     */
    public boolean getIsHot() {
        return isHot;
    }
}
