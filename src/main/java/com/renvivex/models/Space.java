/*
 * Describes one space inside a building as six strings that can be parcelled. The id is parcelled
 * but has no getter. writeToParcel writes id, name, description, photo, photo360, video360, and
 * the Parcel constructor reads them back through the main constructor in the same order. Here
 * photo comes before photo360, the reverse of where Building places them.
 */
package com.renvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One space (interior) of a building. It travels to the space screen as the "space" extra.
 */
public class Space implements Parcelable {

    private String id;
    private String name;
    private String description;
    private String photo;
    private String photo360;
    private String video360;

    public Space(String id, String name, String description, String photo, String photo360, String video360) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.photo = photo;
        this.photo360 = photo360;
        this.video360 = video360;
    }

    protected Space(Parcel in) {
        // All six fields are strings, so a mismatch with writeToParcel's order would raise no
        // error. It would silently move, say, the photo URL into photo360.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android finds this field by name when reading the "space" extra back.
     */
    public static final Creator<Space> CREATOR = new Creator<Space>() {
        @Override
        public Space createFromParcel(Parcel in) {
            return new Space(in);
        }

        @Override
        public Space[] newArray(int size) {
            return new Space[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(photo);
        dest.writeString(photo360);
        dest.writeString(video360);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto360() {
        return photo360;
    }

    public String getVideo360() {
        return video360;
    }
}
