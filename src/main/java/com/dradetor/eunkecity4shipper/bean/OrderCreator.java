/*
 * Rebuilds Order objects from a Parcel through Order's Parcel constructor, and allocates typed
 * Order arrays for Android's Parcelable machinery.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderCreator implements Parcelable.Creator<Order> {
    public Order createFromParcel(Parcel in) {
        return new Order(in);
    }

    public Order[] newArray(int size) {
        return new Order[size];
    }
}
