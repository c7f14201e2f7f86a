/*
 * Province bean from the district list, holding a name and its CityBean list, with getters only.
 */
package com.dradetor.eunkecity4shipper.bean;

import java.util.List;

public class Province {
    private String name;
    private List<CityBean> cities;

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
