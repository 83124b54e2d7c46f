/*
 * Parcelable theme record holding an id, name, image URL, description, author and count. Parcel
 * data is positional, so the Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: five strings, then the int. CREATOR is a ThemeModelCreator, which
 * calls that constructor.
 */
package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeModel implements Parcelable {
    public static final Creator<ThemeModel> CREATOR = new ThemeModelCreator();

    private int count;
    private String name;
    private String description;
    private String id;
    private String imageUrl;
    private String author;

    public ThemeModel() {
    }

    public ThemeModel(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        imageUrl = parcel.readString();
        description = parcel.readString();
        author = parcel.readString();
        count = parcel.readInt();
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(imageUrl);
        parcel.writeString(description);
        parcel.writeString(author);
        parcel.writeInt(count);
    }
}
