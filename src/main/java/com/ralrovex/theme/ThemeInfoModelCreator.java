package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ThemeInfoModel objects from a parcel and sizes typed arrays for it.
 */
final class ThemeInfoModelCreator implements Parcelable.Creator {

    ThemeInfoModelCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return new ThemeInfoModel(parcel);
    }

    public final Object[] newArray(int size) {
        return new ThemeInfoModel[size];
    }

}
