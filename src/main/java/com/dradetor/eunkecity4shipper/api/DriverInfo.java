/*
 * Read-only holder for the driver attached to an order (id, name, head image, mobile, licence and
 * vehicle), with getters only.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.Vehicle;

/**
 * The driver of an order as the server sends him.
 */
public class DriverInfo {
    private long userId;
    private String userName;
    private String headImg;
    private String mobile;
    private String licence;
    /**
     * Vehicle is the same bean type that Driver keeps in its car field.
     */
    private Vehicle car;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLicence() {
        return licence;
    }

    public Vehicle getCar() {
        return car;
    }
}
