/*
 * Lists the style codes a pay bar block can carry on the wire, 0 for unspecified and 1 for float,
 * and maps between numbers and constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VNPugcPayBarStyleType implements WireEnum {
    VN_PUGC_PAY_BAR_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    VN_PUGC_PAY_BAR_BLOCK_STYLE_TYPE_FLOAT(1);
    
    public static final ProtoAdapter<VNPugcPayBarStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(VNPugcPayBarStyleType.class);
    private final int value;

    private VNPugcPayBarStyleType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0 or 1, so callers must handle codes they do not
     * recognize.
     */
    public static VNPugcPayBarStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return VN_PUGC_PAY_BAR_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return VN_PUGC_PAY_BAR_BLOCK_STYLE_TYPE_FLOAT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
