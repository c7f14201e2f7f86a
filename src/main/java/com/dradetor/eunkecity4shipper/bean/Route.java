/*
 * Describes a trip as a start Poi, an ordered list of stop Pois, a destination Poi and a distance,
 * and passes it between Android components as a Parcelable. equals and hashCode look at start,
 * stops and destination but not distance, so two routes that differ only in distance are equal and
 * hash alike. writeToParcel and the Parcel constructor must keep the same order: start,
 * destination, stops, distance. RouteCreator rebuilds instances through that constructor.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradetor.eunkecity4shipper.api.BaseBean;

import java.util.ArrayList;

public class Route extends BaseBean implements Parcelable {
    private Poi start;
    private ArrayList<Poi> stops;
    private Poi destination;
    private float distance;

    public Route(){
    }

    /**
     * A null stops argument becomes an empty ArrayList, so routes built here never hold null
     * stops. The no-arg constructor and setStops can still leave stops null.
     */
    public Route(Poi start, Poi destination, ArrayList<Poi> stops) {
        this.start = start;
        this.stops = stops==null?new ArrayList<Poi>():stops;
        this.destination = destination;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Route route = (Route) o;

        // Each Poi is compared with Poi.equals, and null matches only null. The stop lists are
        // compared element by element, in order.
        if (destination != null ? !destination.equals(route.destination) : route.destination != null)
            return false;
        if (start != null ? !start.equals(route.start) : route.start != null) return false;
        if (stops != null ? !stops.equals(route.stops) : route.stops != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier of 31, leaving distance out to match
        // equals.
        int result = start != null ? start.hashCode() : 0;
        result = 31 * result + (stops != null ? stops.hashCode() : 0);
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        return result;
    }

    public Poi getStart() {
        return start;
    }

    public void setStart(Poi start) {
        this.start = start;
    }

    public ArrayList<Poi> getStops() {
        return stops;
    }

    public void setStops(ArrayList<Poi> stops) {
        this.stops = stops;
    }

    public Poi getDestination() {
        return destination;
    }

    public void setDestination(Poi destination) {
        this.destination = destination;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // distance is not printed.
        return "Route{" +
            "start='" + start + '\'' +
            ", stops=" + stops +
            ", destination='" + destination + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Parcel results in nothing being written.
        if (null != dest) {
            dest.writeParcelable(start, flags);
            dest.writeParcelable(destination, flags);
            // A null stops list is written so that readArrayList reads it back as null.
            dest.writeList(stops);
            dest.writeFloat(distance);
        }
    }

    public static final Parcelable.Creator<Route> CREATOR = new RouteCreator();

    public Route(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Poi's class loader lets the Parcel find
        // the Poi class when restoring the start, the destination and the stops.
        start = in.readParcelable(Poi.class.getClassLoader());
        destination = in.readParcelable(Poi.class.getClassLoader());
        stops = in.readArrayList(Poi.class.getClassLoader());
        distance = in.readFloat();
    }
}
