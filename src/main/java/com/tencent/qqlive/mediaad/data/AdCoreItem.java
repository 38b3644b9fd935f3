/*
 * Makes an empty item passable through an Android Parcel and through Java serialization. It
 * declares no fields, the parcel constructor reads nothing and writeToParcel writes nothing, so a
 * round trip through a Parcel yields a new, equally empty instance.
 */
package com.tencent.qqlive.mediaad.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 广告上报的辅助类.
 *
 */
public class AdCoreItem implements Parcelable, Serializable {
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdCoreItem> CREATOR = new Creator<AdCoreItem>() {

        @Override
        public AdCoreItem createFromParcel(Parcel source) {
            return new AdCoreItem(source);
        }

        @Override
        public AdCoreItem[] newArray(int size) {
            return new AdCoreItem[size];
        }
    };
    AdCoreItem(Parcel source) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
