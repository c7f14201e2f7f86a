/*
 * Holds the data shown for one candidate driver: id, name, avatar URL, vehicle type code, rating,
 * like percentage, distance, estimated time and price. Values go in through setters, and toString
 * prints all nine fields on one line.
 */
package com.dradetor.eunkecity4shipper.bean;

public class CandidateDriver{
    private long driverId;
    private String name;
    private String headImgURL;
    private int vehicleType;
    /**
     * starLevel and likePercentage have no getter or setter in this class, and toString is the
     * only member here that reads them.
     */
    private float starLevel;
    private float likePercentage;
    /**
     * distance and estimateTime have setters but no getters, so outside code sees them only
     * through toString.
     */
    private float distance;
    private int estimateTime;
    private float price;

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEstimateTime(int estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getHeadImgURL() {
        return headImgURL;
    }

    public void setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * The string fields are wrapped in single quotes, so a null name or URL prints as 'null'.
     */
    @Override
    public String toString() {
        return "CandidateDriver{" +
                "headImgURL='" + headImgURL + '\'' +
                ", name='" + name + '\'' +
                ", starLevel=" + starLevel +
                ", likePercentage=" + likePercentage +
                ", vehicleType=" + vehicleType +
                ", distance=" + distance +
                ", estimateTime=" + estimateTime +
                ", driverId=" + driverId +
                ", price=" + price +
                '}';
    }
}
