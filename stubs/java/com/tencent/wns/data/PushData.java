package com.tencent.wns.data;

/**
 * Stand-in for the WNS SDK's push packet (the SDK's push classes are not in the tree): the raw
 * bytes of one pushed message, as the push services of the app read them (getData()), and the tag the
 * sender gave it (getMsgTag(), null if none; the debug platform's push service picks its messages by tag).
 */
public class PushData {
    private final byte[] data;
    private final String msgTag;

    public PushData(byte[] data) {
        this(data, null);
    }

    public PushData(byte[] data, String msgTag) {
        this.data = data == null ? new byte[0] : data;
        this.msgTag = msgTag;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public byte[] getData() {
        return data;
    }
}
