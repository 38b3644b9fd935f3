// Stand-in for the WNS SDK's base library ParcelUtils (not in the tree; outside code): the byte-array
// read and write that the SDK's Parcelables (A2Ticket) call. A null array is written as length -1.
package com.tencent.base.util;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeBytes(Parcel dest, byte[] bytes) {
        if (bytes == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        }
    }

    public static byte[] readBytes(Parcel in) {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readByteArray(bytes);
        return bytes;
    }
}
