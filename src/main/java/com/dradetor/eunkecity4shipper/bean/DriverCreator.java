/*
 * Rebuilds Driver objects from a Parcel through Driver's Parcel constructor, and allocates typed
 * Driver arrays for Android's Parcelable machinery.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DriverCreator implements Parcelable.Creator<Driver> {
    public Driver createFromParcel(Parcel in) {
        return new Driver(in);
    }

    public Driver[] newArray(int size) {
        return new Driver[size];
    }
}
