package com.tencent.tads.util;

import android.os.Parcel;

/** Stand-in (missing from the tree): a Parcel holding the given bytes, read from its start. */
public class ParcelUtil {
    public static Parcel obtainParcel(byte[] data) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
