/*
 * Driver bean that can travel between Android components as a Parcel. writeToParcel writes id,
 * name, the two head image strings, mobile, licence and the vehicle in that order, and the Parcel
 * constructor reads them back in the same order. The long-only constructor leaves every other
 * field null until the setters fill it.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Driver implements Parcelable {
    private long id;
    private String name;
    private String headImg;
    private String headImg300;
    private String mobile;
    private String driverLicence;
    private Vehicle car;

    public Driver(long id) {
        this.id = id;
    }

    /**
     * Reads must mirror writeToParcel exactly; a new field must be added at the same spot in both,
     * or every later value is read from the wrong bytes.
     */
    public Driver(Parcel in) {
        id = in.readLong();
        name = in.readString();
        headImg = in.readString();
        headImg300 = in.readString();
        mobile = in.readString();
        driverLicence = in.readString();
        car = in.readParcelable(Vehicle.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Driver from a Parcel.
     */
    public static final Parcelable.Creator<Driver> CREATOR = new DriverCreator();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg300() {
        return headImg300;
    }

    public void setHeadImg300(String headImg300) {
        this.headImg300 = headImg300;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public Vehicle getCar() {
        return car;
    }

    public void setCar(Vehicle car) {
        this.car = car;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeString(headImg300);
        dest.writeString(mobile);
        dest.writeString(driverLicence);
        dest.writeParcelable(car, flags);
    }
}
