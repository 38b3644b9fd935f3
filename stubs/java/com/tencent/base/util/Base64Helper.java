// Stand-in for the WNS SDK base library's Base64Helper (not in the tree; outside code): the
// byte-array read and write that the SDK's Parcelables (B2Ticket, CustomizeServer) call.
package com.tencent.base.util;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class Base64Helper {
    private Base64Helper() {
    }

    public static void writeBytes(Parcel out, byte[] bytes) {
        ParcelUtils.writeBytes(out, bytes);
    }

    /** The config map with each value as text, the form the settings stores keep. */
    public static Map<String, Map<String, Object>> encodeMap(Map<String, Map<String, Object>> map) {
        Map<String, Map<String, Object>> out = new HashMap<String, Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> section : map.entrySet()) {
            Map<String, Object> values = new HashMap<String, Object>();
            if (section.getValue() != null) {
                for (Map.Entry<String, Object> e : section.getValue().entrySet()) {
                    values.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            out.put(section.getKey(), values);
        }
        return out;
    }

    public static byte[] readBytes(Parcel in) {
        return ParcelUtils.readBytes(in);
    }
}
