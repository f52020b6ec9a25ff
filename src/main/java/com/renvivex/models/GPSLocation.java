/*
 * Carries a name and coordinates as a Parcelable. The name is parcelled but has no getter, so
 * readers get back only the latitude and longitude. writeToParcel writes name, latitude,
 * longitude, and the Parcel constructor reads them in that order.
 */
package com.renvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named point that the map screen navigates to. It travels as the "location" extra.
 */
public class GPSLocation implements Parcelable {

    private String name;
    private double latitude;
    private double longitude;

    public GPSLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected GPSLocation(Parcel in) {
        // Argument order matters: the string must be read before the two doubles, matching
        // writeToParcel.
        this(in.readString(), in.readDouble(), in.readDouble());
    }

    public static final Creator<GPSLocation> CREATOR = new Creator<GPSLocation>() {
        @Override
        public GPSLocation createFromParcel(Parcel in) {
            return new GPSLocation(in);
        }

        @Override
        public GPSLocation[] newArray(int size) {
            return new GPSLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
