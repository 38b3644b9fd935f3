/*
 * Names three ways to open an ad focus item as a Wire protobuf enum, each constant bound to the
 * integer that is sent on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdFocusOpenType implements WireEnum {
    AD_FOCUS_OPEN_TYPE_UNKNOWN(0),
    AD_FOCUS_OPEN_TYPE_IMMERSIVE(1),
    AD_FOCUS_OPEN_TYPE_DO_ACTION(2);
    
    public static final ProtoAdapter<AdFocusOpenType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(AdFocusOpenType.class);
    }

    private AdFocusOpenType(int i) {
        this.value = i;
    }

    /**
     * Maps a wire integer to its constant; any value other than 0, 1 or 2 returns null, so an
     * unknown code reaches the caller as null.
     */
    public static AdFocusOpenType fromValue(int i) {
        if (i == 0) {
            return AD_FOCUS_OPEN_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return AD_FOCUS_OPEN_TYPE_IMMERSIVE;
        }
        if (i != 2) {
            return null;
        }
        return AD_FOCUS_OPEN_TYPE_DO_ACTION;
    }

    public int getValue() {
        return this.value;
    }
}
