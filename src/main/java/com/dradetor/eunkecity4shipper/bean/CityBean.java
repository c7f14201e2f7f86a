/*
 * City entry from the district list (province, name and code), where only the province can change
 * after construction.
 */
package com.dradetor.eunkecity4shipper.bean;

public class CityBean {
    private String province;
    private String name;
    private String code;

    public CityBean(String province, String name, String code) {
        this.province = province;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The sole setter, so the province text can be rewritten while name and code stay fixed.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCode() {
        return code;
    }
}
