/*
 * Rebuilds Route objects from a Parcel through Route's Parcel constructor, and allocates typed
 * Route arrays for Android's Parcelable machinery.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteCreator implements Parcelable.Creator<Route> {
    public Route createFromParcel(Parcel in) {
        return new Route(in);
    }

    public Route[] newArray(int size) {
        return new Route[size];
    }
}
