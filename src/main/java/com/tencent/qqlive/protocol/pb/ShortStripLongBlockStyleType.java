/*
 * Enum of style types for a long short-strip block, used as a protobuf enum through WireEnum, with
 * a single constant whose wire value is 0.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ShortStripLongBlockStyleType implements WireEnum {
    HORT_STRIP_LONG_BLOCK_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<ShortStripLongBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ShortStripLongBlockStyleType.class);
    private final int value;

    private ShortStripLongBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Only 0 maps to a constant. Any other number, for example 3, returns null, so callers must
     * check for null.
     */
    public static ShortStripLongBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return HORT_STRIP_LONG_BLOCK_STYLE_TYPE_DEFAULT;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
