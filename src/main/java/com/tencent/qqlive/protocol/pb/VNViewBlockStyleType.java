/*
 * Maps the five view-block style codes, 0 through 4, to enum constants for protobuf messages.
 * getValue gives the number that is written, and fromValue does the reverse lookup.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VNViewBlockStyleType implements WireEnum {
    VN_VIEW_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    VN_VIEW_BLOCK_STYLE_TYPE_FULL_ROW(1),
    VN_VIEW_BLOCK_STYLE_TYPE_ONE_BIG(2),
    VN_VIEW_BLOCK_STYLE_TYPE_MULTI_SMALL(3),
    VN_VIEW_BLOCK_STYLE_TYPE_SHORT_STRIP_LONG(4);
    
    /**
     * Wire enum adapter built from this class; it encodes a constant as its getValue number.
     */
    public static final ProtoAdapter<VNViewBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(VNViewBlockStyleType.class);
    private final int value;

    private VNViewBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Inverse of getValue for 0 to 4. Any other number, negatives included, yields null rather
     * than an exception.
     */
    public static VNViewBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return VN_VIEW_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return VN_VIEW_BLOCK_STYLE_TYPE_FULL_ROW;
            case 2:
                return VN_VIEW_BLOCK_STYLE_TYPE_ONE_BIG;
            case 3:
                return VN_VIEW_BLOCK_STYLE_TYPE_MULTI_SMALL;
            case 4:
                return VN_VIEW_BLOCK_STYLE_TYPE_SHORT_STRIP_LONG;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
