/*
 * Maps the three focus kinds to their protobuf enum numbers 0, 1 and 2, with ADAPTER encoding a
 * constant as its number and fromValue doing the reverse lookup.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdFocusType implements WireEnum {
    AD_FOCUS_TYPE_UNKNOWN(0),
    AD_FOCUS_TYPE_IMAGE(1),
    AD_FOCUS_TYPE_VIDEO(2);
    
    public static final ProtoAdapter<AdFocusType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(AdFocusType.class);
    }

    private AdFocusType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, and the decoder in AdFocusPoster catches
     * the failure this causes as an unknown field.
     */
    public static AdFocusType fromValue(int value) {
        switch (value) {
            case 0:
                return AD_FOCUS_TYPE_UNKNOWN;
            case 1:
                return AD_FOCUS_TYPE_IMAGE;
            case 2:
                return AD_FOCUS_TYPE_VIDEO;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
