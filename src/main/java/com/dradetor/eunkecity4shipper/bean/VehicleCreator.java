/*
 * Rebuilds Vehicle objects from a Parcel through Vehicle's Parcel constructor, and allocates typed
 * Vehicle arrays for Android's Parcelable machinery.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class VehicleCreator implements Parcelable.Creator<Vehicle> {
    public Vehicle createFromParcel(Parcel in) {
        return new Vehicle(in);
    }

    public Vehicle[] newArray(int size) {
        return new Vehicle[size];
    }
}
