/*
 * Place bean with address, name, thumbnail URL, coordinates and city that can be carried in a
 * Parcel and used as a map or set key. equals compares coordinates, name, address and city but
 * ignores thumbURL. hashCode draws on name and coordinates only, a subset that keeps equal places
 * hashing alike.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: a name and address with its coordinates and city.
 */
public class Poi implements Parcelable {
    private String address;
    private String name;
    private String thumbURL;
    private double latitude;
    private double longitude;
    private String city;

    /**
     * Leaves strings null and coordinates at 0.0 for the setters to fill.
     */
    public Poi() {
    }

    public Poi(String address, String name, String thumbURL, double latitude, double longitude, String city) {
        this.address = address;
        this.name = name;
        this.thumbURL = thumbURL;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /**
     * Reads in the order writeToParcel writes (address, name, thumbURL, latitude, longitude,
     * city); changing one side alone misreads every later value.
     */
    public Poi(Parcel in) {
        address = in.readString();
        name = in.readString();
        thumbURL = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
    }

    public static final Parcelable.Creator<Poi> CREATOR = new PoiCreator();

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Poi poi = (Poi) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(poi.latitude, latitude) == 0 && Double.compare(poi.longitude, longitude) == 0
                && equal(name, poi.name) && equal(address, poi.address) && equal(city, poi.city);
    }

    /**
     * Null-safe string match: two nulls are equal, but one null is not.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Double.valueOf(x).hashCode agrees with Double.compare, so coordinates equal under equals
        // hash the same; a null name adds 0.
        return (name != null ? name.hashCode() : 0) * 31 + Double.valueOf(latitude).hashCode() * 17
                + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        // thumbURL is left out of the text.
        return "Poi{name='" + name + "', address='" + address + "', city='" + city + "', lat=" + latitude
                + ", lng=" + longitude + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(thumbURL);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
    }
}
