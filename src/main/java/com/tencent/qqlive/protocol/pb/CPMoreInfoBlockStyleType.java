/*
 * Two enum constants carry the protobuf numbers 0 and 1. fromValue maps a wire number back to its
 * constant and returns null for any other number, and getValue gives the number that is written
 * out. ADAPTER reads and writes the enum through Wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CPMoreInfoBlockStyleType implements WireEnum {
    CP_MORE_INFO_BLOCK_STYLE_TYPE_DEFAULT(0),
    CP_MORE_INFO_BLOCK_STYLE_TYPE_NORMAL(1);
    
    public static final ProtoAdapter<CPMoreInfoBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(CPMoreInfoBlockStyleType.class);
    private final int value;

    private CPMoreInfoBlockStyleType(int i) {
        this.value = i;
    }

    public static CPMoreInfoBlockStyleType fromValue(int i) {
        if (i == 0) {
            return CP_MORE_INFO_BLOCK_STYLE_TYPE_DEFAULT;
        }
        if (i != 1) {
            return null;
        }
        return CP_MORE_INFO_BLOCK_STYLE_TYPE_NORMAL;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
