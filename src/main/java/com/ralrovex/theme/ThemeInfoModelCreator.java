/*
 * Parcelable creator that rebuilds ThemeInfoModel objects through their Parcel constructor and
 * allocates ThemeInfoModel arrays of the requested size.
 */
package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeInfoModelCreator implements Parcelable.Creator<ThemeInfoModel> {

    ThemeInfoModelCreator() {
    }

    public final ThemeInfoModel createFromParcel(Parcel parcel) {
        return new ThemeInfoModel(parcel);
    }

    public final ThemeInfoModel[] newArray(int size) {
        return new ThemeInfoModel[size];
    }

}
