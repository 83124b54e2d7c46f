/*
 * Parcelable creator that rebuilds ThemeInfoModel.Preview objects through their Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeInfoPreviewCreator implements Parcelable.Creator<ThemeInfoModel.Preview> {

    ThemeInfoPreviewCreator() {
    }

    public final ThemeInfoModel.Preview createFromParcel(Parcel parcel) {
        return new ThemeInfoModel.Preview(parcel);
    }

    public final ThemeInfoModel.Preview[] newArray(int size) {
        return new ThemeInfoModel.Preview[size];
    }

}
