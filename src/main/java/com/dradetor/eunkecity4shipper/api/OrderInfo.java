/*
 * Flat order record as received: start and end as text plus coordinates, up to three pass-by stops
 * in fixed fields, status and type codes, times, prices, distance and the assigned DriverInfo.
 * Only getters exist, so the fields are written reflectively. bean.Order keeps a parallel set of
 * these values under other names and types.
 */
package com.dradetor.eunkecity4shipper.api;

import java.math.BigDecimal;

/**
 * An order as the server sends it.
 */
public class OrderInfo {
    private String orderId;
    private String startLocation;
    private double startLat;
    private double startLng;
    private String endLocation;
    private double endLat;
    private double endLng;
    /**
     * Stops live in three fixed slots rather than a list, so a fourth stop has no place; unused
     * slots hold whatever the payload left, possibly null.
     */
    private String passby1;
    private String passby2;
    private String passby3;
    /**
     * status is a bare int; Order.getStatusResId maps codes -2 to 8 to labels and any other code
     * to the invalid label.
     */
    private int status;
    private int personCount;
    private int payChannel;
    private int serviceType;
    private int carType;
    /**
     * expectPickupTime, createTime and updateTime are longs with no unit stated in this class.
     */
    private long expectPickupTime;
    private long createTime;
    private long updateTime;
    private float price;
    /**
     * BigDecimal here, whereas Order.dealPrice is an int; price is a float in both classes.
     */
    private BigDecimal dealPrice;
    private String cityCode;
    private float maxPrice;
    private float minPrice;
    private float distance;
    private DriverInfo driverBaseInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public String getPassby1() {
        return passby1;
    }

    public String getPassby2() {
        return passby2;
    }

    public String getPassby3() {
        return passby3;
    }

    public int getStatus() {
        return status;
    }

    public int getPersonCount() {
        return personCount;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getCarType() {
        return carType;
    }

    public long getExpectPickupTime() {
        return expectPickupTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getPrice() {
        return price;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public String getCityCode() {
        return cityCode;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getDistance() {
        return distance;
    }

    public DriverInfo getDriverBaseInfo() {
        return driverBaseInfo;
    }
}
