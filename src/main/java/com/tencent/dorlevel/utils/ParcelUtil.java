/*
 * Deep-copies a Parcelable by writing it into a pooled Parcel and reading it back with the input
 * class's loader. The cast is unchecked, and the Parcel is recycled even on failure.
 */
package com.tencent.dorlevel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelUtil {
    public static final ParcelUtil INSTANCE = new ParcelUtil();

    private ParcelUtil() {
    }

    public final <T> T copy(Parcelable input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(input, 0);
            // Rewinding is required; otherwise the read starts after the written data.
            parcel.setDataPosition(0);
            Parcelable parcelable = parcel.readParcelable(input.getClass().getClassLoader());
            T result = (T) (parcelable instanceof Object ? parcelable : null);
            return result;
        } finally {
            parcel.recycle();
        }
    }
}
