// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's operator kinds with their codes.
package com.tencent.wns.config;

public enum ApnType {
    Unknown(0), CMCC(1), Unicom(2), CMCT(3), WIFI(4);

    private final byte code;

    ApnType(int code) {
        this.code = (byte) code;
    }

    public byte getCode() {
        return code;
    }

    public byte getValue() {
        return code;
    }
}
