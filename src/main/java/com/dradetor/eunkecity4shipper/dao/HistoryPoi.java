/*
 * Holds one previously chosen place: name, address, city, coordinates and pick time. The id stays
 * null until HistoryPoiDao inserts the row and writes the row id back. Only the id can change
 * after construction.
 */
package com.dradetor.eunkecity4shipper.dao;

/**
 * A place the shipper picked before, with the time it was picked.
 */
public class HistoryPoi {
    private Long id;
    private String name;
    private String address;
    private String city;
    private double lat;
    private double lng;
    private long time;

    /**
     * Longitude comes before latitude here.
     */
    public HistoryPoi(String name, String address, String city, double lng, double lat, long time) {
        this.name = name;
        this.address = address;
        this.city = city;
        // The arguments arrive as lng then lat, so each field is assigned by name.
        this.lat = lat;
        this.lng = lng;
        this.time = time;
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

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
