package com.tencent.wns.data;

/**
 * Stand-in for the WNS SDK's push packet (the SDK's push classes are not in the tree): the raw
 * bytes of one pushed message, as the push services of the app read them (getData()).
 */
public class PushData {
    private final byte[] data;

    public PushData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }
}
