/*
 * Rebuilds Poi objects from a Parcel through Poi's Parcel constructor, and allocates typed Poi
 * arrays for Android's Parcelable machinery.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiCreator implements Parcelable.Creator<Poi> {
    public Poi createFromParcel(Parcel in) {
        return new Poi(in);
    }

    public Poi[] newArray(int size) {
        return new Poi[size];
    }
}
