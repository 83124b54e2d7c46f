/*
 * Carries a theme's preview list across a Parcel: writeToParcel writes the list with
 * writeTypedList and the Parcel constructor rebuilds it with createTypedArrayList, each element
 * passing through Preview.CREATOR, which reads back the one image URL string that Preview wrote.
 */
package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme's details with its preview images; the previews go through the parcel as a typed list.
 */
public class ThemeInfoModel implements Parcelable {
    public static final Creator<ThemeInfoModel> CREATOR = new ThemeInfoModelCreator();

    /**
     * Starts empty, so a model from the no-argument constructor writes an empty list.
     */
    private List<Preview> previews = new ArrayList<>();

    public ThemeInfoModel() {
    }

    public ThemeInfoModel(Parcel parcel) {
        previews = parcel.createTypedArrayList(Preview.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(previews);
    }

    /**
     * One preview image of a theme.
     */
    public static class Preview implements Parcelable {
        public static final Creator<Preview> CREATOR = new ThemeInfoPreviewCreator();

        private String imageUrl;

        public Preview() {
        }

        public Preview(Parcel parcel) {
            imageUrl = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(imageUrl);
        }
    }
}
