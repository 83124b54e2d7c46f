/*
 * Parcelable creator that rebuilds ThemeModel objects through their Parcel constructor and
 * allocates ThemeModel arrays of the requested size.
 */
package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeModelCreator implements Parcelable.Creator<ThemeModel> {

    ThemeModelCreator() {
    }

    public final ThemeModel createFromParcel(Parcel parcel) {
        return new ThemeModel(parcel);
    }

    public final ThemeModel[] newArray(int size) {
        return new ThemeModel[size];
    }

}
