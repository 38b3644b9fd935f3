/*
 * Maps ad insertion points to fixed protobuf enum numbers 0 through 4, and ADAPTER reads and
 * writes those numbers on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdInsideType implements WireEnum {
    AD_INSIDE_TYPE_UNKNOWN(0),
    AD_INSIDE_TYPE_PREROLL(1),
    AD_INSIDE_TYPE_MIDROLL(2),
    AD_INSIDE_TYPE_POSTROLL(3),
    AD_INSIDE_TYPE_PAUSE(4);

    public static final ProtoAdapter<AdInsideType> ADAPTER = ProtoAdapter.newEnumAdapter(AdInsideType.class);
    private final int value;

    private AdInsideType(int value) {
        this.value = value;
    }

    /**
     * Reverses getValue; any number outside 0 to 4 returns null rather than throwing, so callers
     * must check the result.
     */
    public static AdInsideType fromValue(int value) {
        switch (value) {
            case 0:
                return AD_INSIDE_TYPE_UNKNOWN;
            case 1:
                return AD_INSIDE_TYPE_PREROLL;
            case 2:
                return AD_INSIDE_TYPE_MIDROLL;
            case 3:
                return AD_INSIDE_TYPE_POSTROLL;
            case 4:
                return AD_INSIDE_TYPE_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Returns the number that encoding writes for this constant.
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
