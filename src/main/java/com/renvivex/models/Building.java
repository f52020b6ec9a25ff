/*
 * Holds a campus building's identity, text, media links, coordinates and number, with getters and
 * no setters. For parcelling, writeToParcel writes all twelve fields in turn, and the Parcel
 * constructor reads them back through the main constructor in that same order. CREATOR is the
 * entry point Android uses to rebuild a Building, or an array of them, from a Parcel, for example
 * when getParcelableExtra reads the "building" extra.
 */
package com.renvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One building of a campus. It travels between screens as a Parcelable intent extra.
 */
public class Building implements Parcelable {

    private String id;
    private String name;
    private String description;
    private String photo360;
    private String video360;
    private String isometric;
    private String icon;
    private double latitude;
    private double longitude;
    private String vr;
    private String photo;
    private int number;

    public Building(String id, String name, String description, String photo360, String video360, String isometric,
                    String icon, double latitude, double longitude, String vr, String photo, int number) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.photo360 = photo360;
        this.video360 = video360;
        this.isometric = isometric;
        this.icon = icon;
        this.latitude = latitude;
        this.longitude = longitude;
        this.vr = vr;
        this.photo = photo;
        this.number = number;
    }

    protected Building(Parcel in) {
        // Java evaluates arguments left to right, so these reads run in writeToParcel's order.
        // Reordering either side, or adding a field to only one of them, would shift every later
        // value into the wrong field or misread the doubles and int.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readInt());
    }

    /**
     * Android looks up this public static field by name when unparcelling, so it must keep the
     * name CREATOR.
     */
    public static final Creator<Building> CREATOR = new Creator<Building>() {
        @Override
        public Building createFromParcel(Parcel in) {
            return new Building(in);
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the constructor's order, which is the order Building(Parcel) reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(photo360);
        dest.writeString(video360);
        dest.writeString(isometric);
        dest.writeString(icon);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(vr);
        dest.writeString(photo);
        dest.writeInt(number);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto360() {
        return photo360;
    }

    public String getVideo360() {
        return video360;
    }

    public String getIsometric() {
        return isometric;
    }

    public String getIcon() {
        return icon;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getVr() {
        return vr;
    }

    public String getPhoto() {
        return photo;
    }

    public int getNumber() {
        return number;
    }
}
