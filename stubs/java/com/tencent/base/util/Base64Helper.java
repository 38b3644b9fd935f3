// Stand-in for the WNS SDK base library's Base64Helper (not in the tree; outside code): the
// byte-array read and write that the SDK's Parcelables (B2Ticket, CustomizeServer) call.
package com.tencent.base.util;

import android.os.Parcel;

public final class Base64Helper {
    private Base64Helper() {
    }

    public static void writeBytes(Parcel out, byte[] bytes) {
        ParcelUtils.writeBytes(out, bytes);
    }

    public static byte[] readBytes(Parcel in) {
        return ParcelUtils.readBytes(in);
    }
}
