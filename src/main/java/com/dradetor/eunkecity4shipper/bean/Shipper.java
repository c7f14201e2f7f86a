/*
 * Read-only account bean for the shipper, filled reflectively: id, name, mobile and two head image
 * strings.
 */
package com.dradetor.eunkecity4shipper.bean;

/**
 * The logged-in shipper as the server describes him.
 */
public class Shipper {
    /**
     * userId is an int here, while DriverInfo keeps its userId as a long.
     */
    private int userId;
    private String userName;
    private String mobile;
    private String headImg;
    private String headImgSmall;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }
}
