package com.ralrovex.theme;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ThemeInfoModel.Preview objects from a parcel and sizes typed arrays for it.
 */
final class ThemeInfoPreviewCreator implements Parcelable.Creator {

    ThemeInfoPreviewCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return new ThemeInfoModel.Preview(parcel);
    }

    public final Object[] newArray(int size) {
        return new ThemeInfoModel.Preview[size];
    }

}
