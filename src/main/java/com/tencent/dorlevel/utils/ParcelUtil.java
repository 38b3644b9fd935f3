package com.tencent.dorlevel.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001b\u0010\u0003\u001a\u0004\u0018\u0001H\u0004\"\u0004\b\0\u0010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/utils/ParcelUtil;",
        "", "()V", "copy", "T", "input", "Landroid/os/Parcelable;", "(Landroid/os/Parcelable;)Ljava/lang/Object;",
        "app_release"})
public final class ParcelUtil {
    public static final ParcelUtil INSTANCE = new ParcelUtil();

    private ParcelUtil() {
    }

    public final <T> T copy(Parcelable input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(input, 0);
            parcel.setDataPosition(0);
            Parcelable parcelable = parcel.readParcelable(input.getClass().getClassLoader());
            T result = (T) (parcelable instanceof Object ? parcelable : null);
            return result;
        } finally {
            parcel.recycle();
        }
    }
}
